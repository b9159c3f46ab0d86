package params;

import android.net.Uri;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import account.UserManager;
import util.AppUtils;

/**
 * The parameters every request to the app's own pages carries (platform, app version, channel,
 * phone model, user), as JSON and as a URL query.
 */
public class CommonParamsBuilder {

    /** The parameters as a JSON object text. */
    public static String build() {
        JSONObject params = new JSONObject();
        try {
            params.put("platform", 1);
            params.put("vn", AppUtils.getVersionName());
            params.put("chl", AppUtils.getChannelId());
            params.put("model", Build.MODEL);
            params.put("userid", UserManager.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    /** The parameters of json as a query to add to a URL: "?a=1&b=2" when first, else "&a=1&b=2". */
    public static String append(boolean first, String json) {
        StringBuilder query = new StringBuilder();
        try {
            JSONObject params = new JSONObject(json);
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                query.append(query.length() == 0 && first ? '?' : '&')
                        .append(Uri.encode(key)).append('=').append(Uri.encode(params.optString(key)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return query.toString();
    }
}
