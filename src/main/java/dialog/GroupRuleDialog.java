/*
 * Shows a group's rule text under a fixed title, with a single button whose only action is closing
 * the dialog.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A group's rules.
 */
public class GroupRuleDialog extends AlertDialog {

    public GroupRuleDialog(Activity activity, String ruleText) {
        super(activity);
        setTitle("群规说明");
        setMessage(ruleText);
        setButton(BUTTON_POSITIVE, "知道了", (d, w) -> dismiss());
    }
}
