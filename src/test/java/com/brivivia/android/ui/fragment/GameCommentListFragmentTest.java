/*
 * Drives the comment list for game 1001 through its hot, newest and strategy tabs and through the
 * pages it opens for details, replies, ratings and strategies. Each test hosts the fragment in a
 * bare activity and waits for the three hot comments. Posting tests log in a user, build each
 * launched page from the next started intent, and read the new entry back from the adapter of the
 * tab selected before posting.
 */
package com.brivivia.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.activity.CommentDetailActivity;
import com.brivivia.android.ui.activity.SubmitCommentActivity;
import com.brivivia.android.ui.activity.SubmitStrategyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.ScreenTest;

public class GameCommentListFragmentTest extends ScreenTest {

    /** The list as the game detail hosts it: newInstance(appId, tab title, page path). */
    private GameCommentListFragment open() throws Exception {
        FragmentActivity host = open(FragmentActivity.class, null);
        GameCommentListFragment fragment = GameCommentListFragment.newInstance("1001", "社区", "游戏详情");
        // commitNow attaches the fragment at once, so the wait below can read its adapter.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Three items is the hot tab's starting count that the later checks compare against.
        waitUntil(() -> fragment.adapter.getItemCount() == 3);
        return fragment;
    }

    /**
     * Content of the first row, the entry each ordering check compares.
     */
    private static String first(GameCommentListFragment fragment) {
        return fragment.adapter.getItem(0).getContent();
    }

    @Test
    public void showsTheGamesCommentsHottestOrNewestFirstWithItsScore() throws Exception {
        GameCommentListFragment fragment = open();
        assertEquals("剧情不错，就是加载有点慢。", first(fragment));
        assertEquals("8.0", fragment.scoreText.getText().toString());
        assertEquals(33, fragment.progressFive.getProgress());

        // The newest and strategy tabs each reload the adapter, so every switch is followed by a
        // wait on its first row.
        fragment.tabNews.performClick();
        waitUntil(() -> first(fragment).startsWith("前期有点肝"));
        fragment.tabStrategy.performClick();
        // The strategy tab holds a single entry, so the count and the first row together identify
        // it.
        waitUntil(() -> fragment.adapter.getItemCount() == 1 && first(fragment).startsWith("新手三天速成"));

        fragment.tabHot.performClick();
        waitUntil(() -> fragment.adapter.getItemCount() == 3);
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first hot row must open comment detail with comment id 3.
        assertEquals("3", nextStarted().getStringExtra("KEY_COMMENT_ID"));
    }

    @Test
    public void aReplyToAStrategyIsNoStrategyOfItsOwn() throws Exception {
        login("2");
        GameCommentListFragment fragment = open();
        fragment.tabStrategy.performClick();
        waitUntil(() -> fragment.adapter.getItemCount() == 1);
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        CommentDetailActivity detail = open(CommentDetailActivity.class, nextStarted());
        waitUntil(() -> detail.comment != null);
        // mTvComment opens the reply page for the strategy being viewed.
        detail.mTvComment.performClick();
        SubmitCommentActivity reply = open(SubmitCommentActivity.class, nextStarted());
        reply.mEtContent.setText("谢谢分享");
        reply.mTvTitleTextSubmit.performClick();
        waitUntil(reply::isFinishing);

        // Switching to newest and back reloads the strategy tab. It must still hold one entry,
        // which shows the reply was not listed as a strategy of its own.
        fragment.tabNews.performClick();
        waitUntil(() -> first(fragment).startsWith("前期有点肝"));
        fragment.tabStrategy.performClick();
        waitUntil(() -> first(fragment).startsWith("新手三天速成"));
        assertEquals(1, fragment.adapter.getItemCount());
    }

    @Test
    public void aPostedRatingNeedsTextAndStarsAndJoinsTheList() throws Exception {
        login("1");
        GameCommentListFragment fragment = open();
        fragment.tabNews.performClick();

        // Type 1 with game 1001 opens the rating page; the two null arguments are passed unset.
        app.core.AppNavigator.openCommentPublish(1, "1001", null, null);
        SubmitCommentActivity page = open(SubmitCommentActivity.class, nextStarted());
        assertEquals("写评价", ((android.widget.TextView) page.findViewById(com.brivivia.sdk.R.id.tv_title)).getText().toString());
        // Submit starts disabled while the text is empty.
        assertFalse(page.mTvTitleTextSubmit.isEnabled());

        page.mEtContent.setText("越玩越上头");
        page.mTvTitleTextSubmit.performClick();
        // Runs work queued by the click on the page's looper before the toast is read.
        shadowOf(page.getMainLooper()).idle();
        assertEquals("请填上评分~", ShadowToast.getTextOfLatestToast());

        // The test expects a down touch at 70 percent of the bar's width to give 8.0 with its
        // verdict text; y of 5 only needs to fall inside the bar.
        float x = page.mStarbarScore.getWidth() * 0.7f;
        page.mStarbarScore.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 5, 0));
        assertEquals("8.0 推荐", page.mTvScore.getText() + " " + page.mTvScoreResult.getText());
        page.mTvTitleTextSubmit.performClick();

        // The new rating must come first on the newest tab, scored 8, making four entries with the
        // three earlier ones.
        waitUntil(() -> page.isFinishing() && first(fragment).equals("越玩越上头"));
        CommentInfo posted = fragment.adapter.getItem(0);
        assertEquals(8f, posted.getScore(), 0);
        assertEquals(4, fragment.adapter.getItemCount());
    }

    @Test
    public void aWrittenStrategyNeedsATitleAndJoinsTheGamesStrategies() throws Exception {
        login("2");
        GameCommentListFragment fragment = open();
        fragment.tabStrategy.performClick();
        // The navigator is called directly, and the intent it starts builds the strategy page.
        app.core.AppNavigator.toStrategy("1001");
        SubmitStrategyActivity page = open(SubmitStrategyActivity.class, nextStarted());
        page.mEtContent.setText("多用闪避");
        page.mTvTitleTextSubmit.performClick();
        shadowOf(page.getMainLooper()).idle();
        // Content without a title is rejected with the empty-title toast.
        assertEquals("标题不可为空", ShadowToast.getTextOfLatestToast());

        page.mEtTitle.setText("高手进阶");
        page.mTvTitleTextSubmit.performClick();
        // The new strategy joins the existing one for a count of two, and its row shows title and
        // content joined by a newline.
        waitUntil(() -> page.isFinishing() && fragment.adapter.getItemCount() == 2);
        assertEquals("高手进阶\n多用闪避", first(fragment));
    }
}
