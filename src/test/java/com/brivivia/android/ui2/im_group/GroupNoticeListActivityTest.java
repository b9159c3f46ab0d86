/*
 * Checks g1001's notice list. Three notices load with 群规 first. Opening one clears its unread dot
 * and shows its detail. The title-bar action marks every notice read, so the chat's notice red
 * point stays hidden. Both tests reach the list through AppNavigator.openGroupNotice and build the
 * screen from the Intent it started.
 */
package com.brivivia.android.ui2.im_group;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brivivia.android.R;

import org.junit.Test;

import app.core.AppNavigator;

public class GroupNoticeListActivityTest extends ImTest {

    @Test
    public void aGroupsNoticesListPinnedFirstAndOpen() throws Exception {
        login("1", 1);
        AppNavigator.openGroupNotice("g1001", 0);
        GroupNoticeListActivity list = startedScreen(GroupNoticeListActivity.class);
        waitUntil(() -> list.adapter.getItemCount() == 3);
        assertEquals("群规", rowText(list.recyclerView, 0));
        assertEquals("维护公告", rowText(list.recyclerView, 1));
        assertEquals("开服活动", rowText(list.recyclerView, 2));

        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The dot is read through row, which idles the looper first, so the rebind after the tap
        // is what gets checked.
        assertEquals(View.GONE, row(list.recyclerView, 1).findViewById(R.id.view_dot).getVisibility());
        GroupNoticeDetailActivity detail = startedScreen(GroupNoticeDetailActivity.class);
        assertEquals("维护公告", detail.binding.tvTitle.getText().toString());
        assertEquals("明早八点维护两小时", detail.binding.tvContent.getText().toString());
        // The opened notice is not shown as pinned and offers no action, so both the pin label and
        // the action button are hidden.
        assertEquals(View.GONE, detail.binding.tvTop.getVisibility());
        assertEquals(View.GONE, detail.binding.btnAction.getVisibility());
    }

    @Test
    public void markingAllReadClearsTheChatsNoticeRedPoint() throws Exception {
        login("1", 1);
        AppNavigator.openGroupNotice("g1001", 0);
        GroupNoticeListActivity list = startedScreen(GroupNoticeListActivity.class);
        waitUntil(() -> list.adapter.getItemCount() == 3);
        list.binding.titleBar.ivAction.performClick();
        // Row 2 was never opened, so a hidden dot there shows the title-bar action covered every
        // row.
        assertEquals(View.GONE, row(list.recyclerView, 2).findViewById(R.id.view_dot).getVisibility());

        AppNavigator.openGroupChat("g1001", "Sky Saga 玩家群");
        GroupChatActivity chat = startedScreen(GroupChatActivity.class);
        // The test waits until the shortcut bar's unreadIds exist. Otherwise a hidden red point
        // could only mean the unread state had not loaded yet.
        waitUntil(() -> chat.fragment != null && chat.fragment.shortcutBar != null && chat.fragment.shortcutBar.unreadIds != null);
        assertEquals(View.GONE, chat.findViewById(R.id.view_red_point).getVisibility());
    }
}
