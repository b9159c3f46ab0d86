/*
 * Drives the message center from start to finish against the server fixture of ServerTest. User
 * "1" sees a badge of one on the mine page, and opening the center clears it and lists two system
 * messages. Taps on a system row, a customer-service row and a comment row each start their target
 * screen. Each step builds the next activity from the intent the previous tap started, read
 * through nextStarted, so the taps must happen in this order. A second test logs in user "2" and
 * expects one system message and an empty comment list.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.SettingActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivia.android.ui.fragment.CommentMsgFragment;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.HomeMineNewFragmentTest;
import com.brivivia.android.ui.fragment.MsgFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.core.RedDotManager;
import server.ServerTest;
import common.PayConfig;

public class MessageCenterActivityTest extends ServerTest {

    /**
     * Pops the next intent from the application's started-activity queue through Robolectric's
     * shadow, or returns null when the queue is empty, so each call consumes one start.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listsTheUsersMessagesAndClearsTheBadge() throws Exception {
        HomeMineNewFragmentTest.logIn("1");
        HomeMineNewFragment mine = HomeMineNewFragmentTest.show();
        // The badge count comes from this request, and the wait below depends on it making the
        // badge visible.
        RedDotManager.getInstance().requestRedDotInfos();
        waitUntil(() -> mine.binding.viewMsgNum.getVisibility() == View.VISIBLE);
        assertEquals("1", mine.binding.viewMsgNum.getText().toString());

        click(mine.binding.ivMsg);
        // The center is built from the intent the badge tap started, not from a fresh one, so any
        // extras that tap set are kept.
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, nextStarted()).setup().get();
        MsgFragment system = (MsgFragment) center.tabs[0];
        waitUntil(() -> system.adapter != null && system.adapter.getItemCount() == 2);
        assertEquals("预约提醒", system.adapter.getItem(0).getTitle());
        // Checked after the list has loaded: opening the center is what hides the badge.
        assertEquals(View.GONE, mine.binding.viewMsgNum.getVisibility());

        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // relies on the wait above having filled the list.
        click(system.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("com.brivivia.android.ui.activity.SubscribeGamesActivity", nextStarted().getComponent().getClassName());

        // the header's 客服消息: customer service's messages, whose jumps lead on
        java.util.ArrayList<View> entry = new java.util.ArrayList<>();
        // The entry is found by its visible text; if that text changes, entry stays empty and
        // get(0) throws.
        system.getView().findViewsWithText(entry, "客服消息", View.FIND_VIEWS_WITH_TEXT);
        click(entry.get(0));
        AppServiceMsgActivity service = Robolectric.buildActivity(AppServiceMsgActivity.class, nextStarted()).setup().get();
        waitUntil(() -> service.adapter.getItemCount() == 2);
        assertEquals("活动通知", service.adapter.getItem(0).getTitle());
        click(service.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("https://example.com/event", nextStarted().getDataString());

        // Switching to tab 1 lets the comment fragment load. Reading getReadCommentId after its
        // list arrives checks that loading the comments stored "c11".
        center.viewPager.setCurrentItem(1);
        CommentMsgFragment comments = (CommentMsgFragment) center.tabs[1];
        waitUntil(() -> comments.adapter != null && comments.adapter.getItemCount() == 2);
        assertEquals("c11", PayConfig.getInstance().getReadCommentId());
        click(comments.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        // A comment row opens a game and passes its app id under key_app_id.
        assertEquals("1002", nextStarted().getStringExtra("key_app_id"));
    }

    @Test
    public void anotherUserSeesOnlyTheirOwn() throws Exception {
        HomeMineNewFragmentTest.logIn("2");
        // Opens the center through the navigator rather than the badge, so no mine page is needed.
        app.core.AppNavigator.openMessageCenter();
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, nextStarted()).setup().get();
        MsgFragment system = (MsgFragment) center.tabs[0];
        waitUntil(() -> system.adapter != null && system.adapter.getItemCount() == 1);
        center.viewPager.setCurrentItem(1);
        CommentMsgFragment comments = (CommentMsgFragment) center.tabs[1];
        // The empty view must be both present in listView and shown, so the wait ends only once
        // the empty state is drawn, not merely when the adapter exists.
        waitUntil(() -> comments.adapter != null && comments.listView.findViewById(com.brivivia.sdk.R.id.tv_empty) != null
                && comments.listView.findViewById(com.brivivia.sdk.R.id.tv_empty).isShown());
        assertEquals(0, comments.adapter.getItemCount());
    }
}
