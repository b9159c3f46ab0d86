/*
 * Tests the question-and-answer pages for app 1001: the list, asking a question, answering it,
 * opening its detail, a push that opens a question, and the login check. openList opens the list
 * with KEY_APP_ID and waits for its two existing questions. post opens the SubmitQAActivity that
 * the last tap started and types into it, for questions and answers alike.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivivia.android.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ScreenTest;

public class QAListActivityTest extends ScreenTest {

    /**
     * Waits for exactly two entries, the count the server holds for app 1001 before any test adds
     * one.
     */
    private QAListActivity openList() throws Exception {
        QAListActivity list = open(QAListActivity.class, new Intent(RuntimeEnvironment.getApplication(), QAListActivity.class)
                .putExtra("KEY_APP_ID", "1001"));
        waitUntil(() -> list.adapter.getItemCount() == 2);
        return list;
    }

    private SubmitQAActivity post(String text) {
        // Must be called right after a tap that starts the submit page, because it opens whatever
        // intent nextStarted gives.
        SubmitQAActivity page = open(SubmitQAActivity.class, nextStarted());
        page.mEtContent.setText(text);
        return page;
    }

    @Test
    public void aQuestionAndItsAnswerShowOnTheQaPages() throws Exception {
        login("2");
        QAListActivity list = openList();
        assertEquals("共 2 条问题，收到 1 个回答", list.askCountView.getText().toString());
        assertEquals("Sky Saga", list.gameNameView.getText().toString());

        list.findViewById(R.id.layout_question).performClick();
        SubmitQAActivity ask = post("金币怎么刷最快");
        // As a question, this text leaves submit disabled, while the shorter answer below leaves
        // it enabled, so asking and answering follow different rules. The longer question is typed
        // next.
        assertFalse(ask.mTvTitleTextSubmit.isEnabled());
        ask.mEtContent.setText("金币怎么刷最快呢？求大佬");
        ask.mTvTitleTextSubmit.performClick();
        // The new question goes to position 0, and the list grows from 2 to 3 entries.
        waitUntil(() -> ask.isFinishing() && list.adapter.getItemCount() == 3);
        assertEquals("金币怎么刷最快呢？求大佬", list.adapter.getItem(0).getContent());

        // Idling the main looper lets the RecyclerView lay out the changed list, so a view holder
        // exists at position 0 to click.
        shadowOf(list.getMainLooper()).idle();
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        SubmitQAActivity answer = post("去竞技场");
        assertTrue(answer.mTvTitleTextSubmit.isEnabled());
        answer.mTvTitleTextSubmit.performClick();
        // The list item's answer count reaches 1 while the list stays open.
        waitUntil(() -> answer.isFinishing() && list.adapter.getItem(0).getAnswerCount() == 1);

        shadowOf(list.getMainLooper()).idle();
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        QaDetailActivity detail = open(QaDetailActivity.class, nextStarted());
        waitUntil(() -> detail.adapter.getItemCount() == 1);
        assertEquals("金币怎么刷最快呢？求大佬", detail.askView.getText().toString());
        assertEquals("去竞技场", detail.adapter.getItem(0).getContent());
    }

    @Test
    public void aQaPushOpensThatQuestion() throws Exception {
        // The broadcast names the app's own package, so only this app's receivers get it. Idling
        // the main looper delivers it before the started intent is read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.brivivia.android.action.QA_PUSH")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("appId", "1001").putExtra("qaId", "1"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        QaDetailActivity detail = open(QaDetailActivity.class, nextStarted());
        waitUntil(() -> detail.adapter.getItemCount() == 1);
        assertEquals("请问第三章的隐藏宝箱在哪里可以找到？", detail.askView.getText().toString());
        // qaId 1 is an existing question with one answer.
        assertEquals("共1位大神回答了此问题", detail.answerView.getText().toString());
    }

    @Test
    public void askingNeedsALogin() throws Exception {
        // Nobody is logged in here, so the ask tap starts LoginByPhoneActivity instead of the
        // submit page.
        QAListActivity list = openList();
        list.findViewById(R.id.layout_question).performClick();
        assertEquals("com.brivivia.android.ui.activity.LoginByPhoneActivity", nextStarted().getComponent().getClassName());
    }
}
