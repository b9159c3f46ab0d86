/*
 * Tests the user's group list screen and the mine tab's group-chat unread count. A member of g1001
 * sees that group with Lin's last message. The mine tab counts Lin's unread messages once the user
 * logs in and hides the count after the chat opens. A user in no group sees recommended groups,
 * and joining one switches to the group list and opens that group's chat.
 */
package com.brivivia.android.ui2.im_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.HomeMineNewFragmentTest;

import org.junit.Test;

import app.core.AppNavigator;
import chatjump.ChatJumpParam;

public class MyGroupListActivityTest extends ImTest {

    @Test
    public void afterLoginTheUsersGroupsAreListed() throws Exception {
        login("1", 1);
        // at(0, 0) is midnight today, so this is the group's latest message whatever time the test
        // runs.
        say("g1001", "7", "今晚开黑", at(0, 0));
        AppNavigator.openMyGroupList();
        MyGroupListActivity activity = startedScreen(MyGroupListActivity.class);

        waitUntil(() -> activity.groupListFragment.mConversationLayout != null
                && activity.groupListFragment.mConversationLayout.getConversations().size() == 1);
        RecyclerView list = activity.groupListFragment.mConversationLayout.getConversationList();
        // The row text puts the group name on one line and the sender and message preview on the
        // next.
        assertEquals("Sky Saga 玩家群\nLin: 今晚开黑", rowText(list, 0));
        // currentTab 0 is the joined-groups tab.
        assertEquals(0, activity.currentTab);
    }

    /** The mine tab's 我的群聊 row's unread count. */
    private static TextView unread(HomeMineNewFragment mine) {
        // Row 0 of the mine tab's second module list, or null while that row is not laid out,
        // which the waits below allow for.
        android.view.View row = mine.binding.recyclerModule2.getLayoutManager().findViewByPosition(0);
        return row == null ? null : row.findViewById(R.id.tv_unread);
    }

    @Test
    public void othersMessagesShowAsUnreadOnTheMineTabUntilTheChatIsRead() throws Exception {
        // Both messages are imported before login, so both count as unread once the user's groups
        // load.
        say("g1001", "7", "今晚开黑", at(0, 0));
        say("g1001", "7", "八点", at(0, 1));
        HomeMineNewFragment mine = HomeMineNewFragmentTest.show();
        // Logging in after the tab is shown requires the count to appear in response to login
        // rather than on first display.
        login("1", 1);
        waitUntil(() -> unread(mine) != null && unread(mine).getVisibility() == android.view.View.VISIBLE);
        // The count is "2", one for each imported message.
        assertEquals("2", unread(mine).getText().toString());

        openChat("g1001", "Sky Saga 玩家群");
        waitUntil(() -> unread(mine).getVisibility() == android.view.View.GONE);
    }

    @Test
    public void aUserInNoGroupSeesTheRecommendedOnesAndJoiningOneAddsIt() throws Exception {
        // User 2 belongs to no seeded group, so the screen shows recommendations instead of a
        // list.
        login("2", 1);
        AppNavigator.openMyGroupList();
        MyGroupListActivity activity = startedScreen(MyGroupListActivity.class);
        waitUntil(() -> activity.recommendFragment != null && activity.recommendFragment.adapter != null
                && activity.recommendFragment.adapter.getItemCount() == 3);
        // Only the recommend fragment is attached at this point.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        RecyclerView list = activity.recommendFragment.recyclerView;
        assertEquals("Sea Run 玩家群", rowText(list, 1));

        // Position 1 is Sea Run (g1002), and its action button joins the group.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_action).performClick();
        waitUntil(() -> activity.currentTab == 0 && activity.groupListFragment.mConversationLayout != null
                && activity.groupListFragment.mConversationLayout.getConversations().size() == 1);
        assertEquals("g1002", activity.groupListFragment.mConversationLayout.getConversations().get(0).getId());
        // Still one fragment after switching tabs, so the group list replaces the recommend
        // fragment instead of stacking on it.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        GroupChatActivity chat = startedScreen(GroupChatActivity.class);
        ChatJumpParam param = (ChatJumpParam) chat.getIntent().getSerializableExtra("INTENT_CHAT_JUMP_PARAM");
        assertEquals("g1002", param.getGroupId());
        assertEquals("Sea Run 玩家群", param.getGroupName());
        // The IM's logged-in user follows the app user passed to login.
        assertTrue(im.getLoginUser().equals("2"));
    }
}
