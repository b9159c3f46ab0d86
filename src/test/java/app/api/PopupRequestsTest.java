/*
 * Checks two requests against the test server that ServerTest provides. For logged-in user "1",
 * the game recommendation must carry its title and three games in the server's order. The festival
 * repository's fetch must succeed with the current festival's title and jump URL.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.ScreenTest;
import server.ServerTest;

public class PopupRequestsTest extends ServerTest {

    @Test
    public void theRecommendationHoldsGamesTheUserIsNotPlaying() {
        // The recommendation is fetched for the logged-in user, so the login comes first.
        ScreenTest.login("1");
        GameRecommendInfo info = GameRecommendApi.fetchGameRecommend();
        // Names are collected in list order, so the assertion checks the order as well as the
        // members.
        List<String> names = new ArrayList<>();
        for (AppInfo app : info.getAppList()) {
            names.add(app.getAppName());
        }
        assertEquals("为你推荐", info.getTitle());
        assertEquals(List.of("Coral Isle", "Sun Temple", "Bamboo Grove"), names);
    }

    @Test
    public void theFestivalPopupGetsTheFestivalRunningNow() {
        FestivalRepository.Result result = new FestivalRepository().fetch();
        assertTrue(result.isSuccess());
        assertEquals("春节活动", result.getInfo().getTitle());
        assertEquals("https://example.com/spring", result.getInfo().getJumpUrl());
    }
}
