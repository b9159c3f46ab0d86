/*
 * An alert dialog that shows the message being reported as nickname, sender id and text, or a
 * media placeholder when the message has no text. On confirm it passes that same string to
 * GroupActionHelper.startReport.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;

import java.util.List;

import model.GroupMember;

/**
 * Asks whether to report a message of a group, and reports it.
 */
public class ComplaintDialog extends AlertDialog {

    public ComplaintDialog(Activity activity, String groupId, IMMessageInfo message, List<GroupMember> members) {
        super(activity);
        String what = message.getNickName() + "(" + message.getSenderId() + "): "
                + (message.getTextMsgContent() != null ? message.getTextMsgContent() : "[图片/视频]");
        setTitle("投诉该消息");
        setMessage(what);
        // AlertDialog closes itself after a button's listener runs, so the report needs no
        // explicit dismiss.
        setButton(BUTTON_POSITIVE, "投诉", (d, w) -> GroupActionHelper.startReport(activity, groupId, what));
        setButton(BUTTON_NEGATIVE, "取消", (d, w) -> dismiss());
    }
}
