/*
 * Stores, on the device, a per-notice read flag for group notices in one private preferences file,
 * keyed by group and notice id.
 */
package imcore;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;

/**
 * Which of a group's notices the user has read, kept on the device.
 */
public class UnreadMessageStore {

    private static final UnreadMessageStore INSTANCE = new UnreadMessageStore();

    public static UnreadMessageStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // The preferences are looked up on each call instead of being held in a field.
        return BaseApplication.getAppContext().getSharedPreferences("group_notice_read", Context.MODE_PRIVATE);
    }

    public void setRead(String groupId, String id, boolean read) {
        // The key joins the two ids, so group "g1" with notice "n7" is stored under "g1/n7".
        prefs().edit().putBoolean(groupId + "/" + id, read).apply();
    }

    public boolean isRead(String groupId, String id) {
        // A notice that was never marked counts as unread.
        return prefs().getBoolean(groupId + "/" + id, false);
    }
}
