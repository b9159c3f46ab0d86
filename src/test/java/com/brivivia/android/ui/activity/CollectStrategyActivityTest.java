/*
 * Checks the strategy-collection screen for two test-server users. Each test logs in and opens the
 * screen, then waits until the recommended-games block is visible and filled before it reads any
 * view. User 1 has twenty games of their own, three recommended games, an award line and a tips
 * link. User 2 has no games, so the empty block shows, and recommended games without strategies
 * are listed first.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.SettingActivityTest.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ScreenTest;

public class CollectStrategyActivityTest extends ScreenTest {

    /**
     * Logs in before opening, so the screen loads that user's games. The wait covers the
     * asynchronous load, because the recommended layout starts with no children.
     */
    private CollectStrategyActivity open(String userId) throws Exception {
        login(userId);
        CollectStrategyActivity activity = open(CollectStrategyActivity.class, new Intent(RuntimeEnvironment.getApplication(), CollectStrategyActivity.class));
        waitUntil(() -> activity.mLayoutRecGame.getVisibility() == View.VISIBLE && activity.mCollectionRecGame.getChildCount() > 0);
        return activity;
    }

    /**
     * Reads the tv_name label of the child view at index row of the recommended-games layout. Row
     * 0 is the first game shown.
     */
    private static String recName(CollectStrategyActivity activity, int row) {
        return ((TextView) activity.mCollectionRecGame.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void showsTheUsersGamesAndOtherGamesAndOpensTheTips() throws Exception {
        CollectStrategyActivity activity = open("1");
        assertEquals(20, activity.mCollectionMyGame.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.mLayoutMyGameEmpty.getVisibility());
        assertEquals(3, activity.mCollectionRecGame.getChildCount());
        assertEquals("Coral Isle", recName(activity, 0));
        assertEquals("投稿攻略通过审核即得 50 积分，精选攻略另奖 200 积分", activity.mTvAwardTips.getText().toString());

        click(activity.mLayoutShowTips);
        // Tapping the tips row must start a page whose data string is the tips link.
        assertEquals("https://example.com/collect-strategy-tips", nextStarted().getDataString());
    }

    @Test
    public void showsTheEmptyBlockForAUserWithNoGames() throws Exception {
        CollectStrategyActivity activity = open("2");
        assertEquals(View.GONE, activity.mCollectionMyGame.getVisibility());
        assertEquals(View.VISIBLE, activity.mLayoutMyGameEmpty.getVisibility());
        // the games without strategies come first
        assertEquals("Iron Keep", recName(activity, 0));
        assertEquals("0篇攻略", ((TextView) activity.mCollectionRecGame.getChildAt(0).findViewById(R.id.tv_strategy_num)).getText().toString());
    }
}
