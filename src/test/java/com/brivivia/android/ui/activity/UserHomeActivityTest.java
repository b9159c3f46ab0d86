/*
 * Walks from a question's detail page to its author's home page, then on to that user's
 * playing-games list. Each screen is built from the intent the previous click started. The user id
 * passed along at the end must be 2, the author's id.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brivivia.android.R;

import org.junit.Test;

import app.core.AppNavigator;
import server.ScreenTest;

public class UserHomeActivityTest extends ScreenTest {

    @Test
    public void aQuestionsAuthorOpensTheirHomeAndTheirLists() throws Exception {
        AppNavigator.openQaDetail("1001", "1");
        QaDetailActivity detail = open(QaDetailActivity.class, nextStarted());
        // Waits for qaInfo so the head-view click acts on a loaded question rather than an empty
        // page.
        waitUntil(() -> detail.qaInfo != null);
        detail.userHeadView.performClick();

        UserHomeActivity home = open(UserHomeActivity.class, nextStarted());
        TextView name = home.findViewById(R.id.tv_username);
        waitUntil(() -> "Player Two".contentEquals(name.getText()));
        // The playing-games entry must start PlayingGamesActivity and carry the home page's user
        // id under INTENT_KEY_USER_ID.
        home.findViewById(R.id.tv_playing_games).performClick();
        Intent playing = nextStarted();
        assertEquals(PlayingGamesActivity.class.getName(), playing.getComponent().getClassName());
        assertEquals("2", playing.getStringExtra("INTENT_KEY_USER_ID"));
    }
}
