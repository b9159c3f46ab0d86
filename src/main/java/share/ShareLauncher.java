package share;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.sdk.common.entity.ShareInfo;

/**
 * Shares through the phone's own share sheet (channels without the share SDKs).
 */
public class ShareLauncher {

    public static void share(Activity activity, ShareInfo info, int type) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, info.getTitle())
                .putExtra(Intent.EXTRA_TEXT, info.getTitle() + "\n" + info.getContent() + "\n" + info.getLinkUrl());
        activity.startActivity(Intent.createChooser(send, info.getTitle()));
    }
}
