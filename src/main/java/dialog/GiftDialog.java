package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.brivivia.sdk.common.entity.GiftInfo;

/**
 * The gift pack that comes with joining a game's group.
 */
public class GiftDialog extends AlertDialog {

    public final GiftInfo giftInfo;

    public GiftDialog(Activity activity, GiftInfo giftInfo) {
        super(activity);
        this.giftInfo = giftInfo;
        setTitle("入群礼包");
        setMessage("入群礼包已送达");
        setButton(BUTTON_POSITIVE, "知道了", (d, w) -> dismiss());
    }
}
