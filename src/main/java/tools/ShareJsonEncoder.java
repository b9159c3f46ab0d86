package tools;

import com.brivivia.sdk.common.entity.ShareInfo;
import com.google.gson.Gson;

/**
 * A share as JSON, for an H5 page.
 */
public class ShareJsonEncoder {

    public static String encode(ShareInfo shareInfo) {
        return new Gson().toJson(shareInfo);
    }
}
