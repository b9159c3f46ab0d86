/*
 * Checks the comment detail screen, opened the way the app opens it. A praise counts once per user
 * and is still counted after reopening, and the praise button stays disabled. The reply list, its
 * count header and the reply action are also checked. Praising while logged out sends the user to
 * phone login. After logging in, tapping comment starts a reply to the comment's writer.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import app.core.AppNavigator;
import server.ScreenTest;

public class CommentDetailActivityTest extends ScreenTest {

    /**
     * Asks AppNavigator to open the comment, then builds the screen from the intent it started,
     * and waits for the comment to load before returning.
     */
    private CommentDetailActivity openComment(String commentId) throws Exception {
        AppNavigator.openCommentDetail(commentId);
        CommentDetailActivity activity = open(CommentDetailActivity.class, nextStarted());
        waitUntil(() -> activity.comment != null);
        return activity;
    }

    @Test
    public void aPraiseCountsOnce() throws Exception {
        login("1");
        CommentDetailActivity activity = openComment("2");
        assertEquals("0", activity.mTvPraiseNum.getText().toString());
        assertEquals("Sky Saga", activity.appTitle);

        activity.mBtnPraise.performClick();
        waitUntil(() -> "1".equals(activity.mTvPraiseNum.getText().toString()));
        assertFalse(activity.mBtnPraise.isEnabled());

        // A second screen opened on the same comment shows the stored count, so the praise was
        // saved on the server and not only in the view.
        CommentDetailActivity again = openComment("2");
        assertEquals("1", again.mTvPraiseNum.getText().toString());
        assertFalse(again.mBtnPraise.isEnabled());
    }

    @Test
    public void showsTheRepliesByFloorAndRepliesToTheWriter() throws Exception {
        CommentDetailActivity activity = openComment("1");
        waitUntil(() -> activity.adapter.getItemCount() == 2);
        assertEquals("全部回复（2）", activity.commentNumView.getText().toString());
        assertEquals(2, activity.adapter.getItem(0).getFloorNum());

        activity.mBtnPraise.performClick();
        assertEquals("com.brivivia.android.ui.activity.LoginByPhoneActivity", nextStarted().getComponent().getClassName());

        login("2");
        // Idling the main looper lets the screen react to the new login before the comment tap.
        shadowOf(activity.getMainLooper()).idle();
        activity.mTvComment.performClick();
        android.content.Intent reply = nextStarted();
        assertEquals("1", reply.getStringExtra("KEY_TO_COMMENT_ID"));
        assertEquals("请教楼主", reply.getStringExtra("KEY_REPLY_HINT"));
    }
}
