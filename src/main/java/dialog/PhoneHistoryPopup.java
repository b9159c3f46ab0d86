/*
 * Shows a full-width white popup whose content is one vertical list, rebuilt on every setUsers
 * call. Each row holds a label and a delete label. Taps on either go to the single Listener, with
 * the row's index and account. The popup takes focus and closes on outside touches. The click
 * handlers read the listener field when tapped, so setListener must have run before any row is
 * tapped, but it may come after setUsers.
 */
package dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivivia.sdk.common.user.UserInfo;

import java.util.List;

/**
 * Dropdown of the accounts used on this device under a login field: type 1 lists their phone
 * numbers, type 2 their user names; a row picks one, its "删除" removes it.
 */
public class PhoneHistoryPopup extends PopupWindow {

    public interface Listener {
        void onPhoneSelected(int position, UserInfo userInfo);

        void onUserDeleted(int position, UserInfo userInfo);
    }

    private final Activity activity;
    /**
     * Only the value 1 shows phone numbers. Any other value shows user names.
     */
    private final int type;
    private final LinearLayout list;
    private Listener listener;

    public PhoneHistoryPopup(Activity activity, int type) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        this.type = type;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setUsers(List<UserInfo> users) {
        // Clearing first makes each call replace the rows instead of appending to them. An empty
        // list leaves the popup with no rows.
        list.removeAllViews();
        for (int i = 0; i < users.size(); i++) {
            // Positions index the list passed to this call. After a deletion they stay as they
            // were until setUsers runs again with the new list.
            final int position = i;
            final UserInfo user = users.get(i);
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView name = new TextView(activity);
            name.setText(type == 1 ? user.getBindPhoneNum() : user.getUserName());
            name.setPadding(24, 24, 24, 24);
            // A zero width with weight 1 lets the label take all the space the delete label does
            // not, which keeps "删除" at the row's right end.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView delete = new TextView(activity);
            delete.setText("删除");
            delete.setPadding(24, 24, 24, 24);
            row.addView(delete);
            name.setOnClickListener(v -> listener.onPhoneSelected(position, user));
            delete.setOnClickListener(v -> listener.onUserDeleted(position, user));
            list.addView(row);
        }
    }
}
