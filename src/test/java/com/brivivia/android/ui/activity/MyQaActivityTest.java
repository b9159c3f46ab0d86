/*
 * Opens MyQaActivity for user "1" through AppNavigator.openQuestion(0) and checks both tabs. On
 * the question tab it checks the count text and the ids a question tap passes to its detail. On
 * the answer tab it checks the count text and the answer body.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivivia.android.ui.fragment.MyAnswerFragment;
import com.brivivia.android.ui.fragment.MyQuestionFragment;

import org.junit.Test;

import app.core.AppNavigator;
import server.ScreenTest;

public class MyQaActivityTest extends ScreenTest {

    @Test
    public void myQuestionsOpenTheirDetailAndMyAnswersShowTheAnswer() throws Exception {
        login("1");
        AppNavigator.openQuestion(0);
        MyQaActivity activity = open(MyQaActivity.class, nextStarted());
        // With index 0, the first fragment in the manager is the question list.
        MyQuestionFragment questions = (MyQuestionFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> questions.adapter.getItemCount() == 1);
        assertEquals("发起了 1 次提问", questions.countText.getText().toString());

        questions.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals("1001", detail.getStringExtra("KEY_APP_ID"));
        assertEquals("2", detail.getStringExtra("KEY_QA_ID"));

        // Runs pending main-looper work from the detail tap, so the tab switch starts from a
        // settled state.
        shadowOf(activity.getMainLooper()).idle();
        activity.answerTab.performClick();
        // Index 0 again, now holding the answer fragment, so the tab switch replaces the shown
        // fragment instead of adding one beside it.
        MyAnswerFragment answers = (MyAnswerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> answers.adapter.getItemCount() == 1);
        assertEquals("共回答了 1 条问题", answers.countView.getText().toString());
        assertEquals("在瀑布后面的山洞里。", answers.adapter.getItem(0).getAnswer());
    }
}
