package share;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.sdk.common.entity.ShareInfo;

/**
 * Shares through the system: the title, text and link go to the target's app (1/2 WeChat,
 * 3 Weibo, 4/5 QQ) when it is installed, else to the system's chooser.
 */
public class ShareLauncher {

    public static void share(Activity activity, ShareInfo info, int type) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, info.getTitle())
                .putExtra(Intent.EXTRA_TEXT, info.getTitle() + "\n" + info.getContent() + "\n" + info.getUrl());
        send.setPackage(type == 1 || type == 2 ? "com.tencent.mm" : type == 3 ? "com.sina.weibo" : "com.tencent.mobileqq");
        if (send.resolveActivity(activity.getPackageManager()) == null) {
            send.setPackage(null);
            send = Intent.createChooser(send, "分享到");
        }
        activity.startActivity(send);
    }
}
