/*
 * Switches between the user's questions and answers by swapping a freshly made fragment into one
 * container and recolouring the two header labels to match. getQaGameIds exposes the game filter
 * carried by the intent.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.MyAnswerFragment;
import com.brivivia.android.ui.fragment.MyQuestionFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

/**
 * 我的问答: the user's questions (tab 0) and answers (tab 1), "key_tab_index" choosing the first
 * shown; "KEY_QA_GAME_IDS" (comma-separated), when given, keeps both to those games.
 */
public class MyQaActivity extends BaseTitleActivity<Object> {

    public TextView questionTab;
    public TextView answerTab;

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_my_qa;
    }

    @Override
    public void initView() {
        setPageTitle("我的问答");
        questionTab = findViewById(R.id.tv_tab_question);
        answerTab = findViewById(R.id.tv_tab_answer);
        questionTab.setOnClickListener(v -> showTab(0));
        answerTab.setOnClickListener(v -> showTab(1));
        // The extra defaults to 0. Any value other than 1, say 5, opens the questions tab.
        showTab(getIntent().getIntExtra("key_tab_index", 0));
    }

    public String getQaGameIds() {
        // Returns null when the intent has no such extra.
        return getIntent().getStringExtra("KEY_QA_GAME_IDS");
    }

    private void showTab(int index) {
        // Each tap builds a new fragment, so returning to a tab starts it over instead of keeping
        // the old fragment's state.
        Fragment page = index == 1 ? MyAnswerFragment.newInstance() : MyQuestionFragment.newInstance();
        // commitNow applies the swap before the method returns, so the new page is in place by the
        // time the labels are recoloured.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment, page).commitNow();
        int on = getResources().getColor(R.color.ppx_text_link);
        int off = getResources().getColor(R.color.ppx_text_hint);
        questionTab.setTextColor(index == 1 ? off : on);
        answerTab.setTextColor(index == 1 ? on : off);
    }
}
