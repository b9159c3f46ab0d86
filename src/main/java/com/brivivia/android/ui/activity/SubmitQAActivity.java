/*
 * Lets the user post a question about an app or answer an existing question, choosing between the
 * two by whether a question id was passed in. onCreate reads the intent extras, then sets the
 * title, hint and tips for that mode. It also ties the send button's enabled state to the text
 * length, and a question needs more text than an answer. Submitting sends the app id, question id
 * and text to the presenter. Success broadcasts locally and closes the page, while backing out
 * with unsent text asks for confirmation first.
 */
package com.brivivia.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.AppNavigator;
import app.core.ProgressDialogManager;

import broadcast.LocalBroadcastHelper;

import dialog.ConfirmDialog;

import presenter.QaPresenter;

/**
 * 问答提交页面
 */
public class SubmitQAActivity extends BaseTitleActivity<QaPresenter> implements QaPresenter.QaView {
  public static String appIdKey = "KEY_APP_ID";
  public static String qaIdKey = "KEY_QA_ID";
  /**
   * Empty or missing means a new question is being asked; otherwise the page answers this
   * question.
   */
  public String qaId;
  public String appId;
  @BindView(R.id.et_content)
  public EditText mEtContent;
  @BindView(R.id.tv_service)
  public TextView mTvService;
  @BindView(R.id.tv_title_text_submit)
  public Button mTvTitleTextSubmit;
  @BindView(R.id.layout_tips)
  public LinearLayout mLayoutTips;

  @Override
  public void onExitRequested() {
    if (mEtContent != null && !TextUtils.isEmpty(mEtContent.getText().toString())) {
      ConfirmDialog confirmDialog = new ConfirmDialog(this, "你有未提交的内容，确认放弃吗？");
      confirmDialog.setNegativeText("再想想");
      confirmDialog.setPositiveButton("放弃吧"
          , new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
          });
      confirmDialog.show();
    } else {
      finish();
    }
  }

  @Override
  public void onSubmitSuccess() {
    ProgressDialogManager.getInstance().dismiss();
    showToast("提交成功");
    // Sent before finishing so listening screens can refresh their question lists.
    LocalBroadcastHelper.sendBroadcast(new Intent(Actions.SUBMIT_QA_SUCCESS));
    finish();
  }

  @Override
  public void getIntentData() {
    Intent intent = getIntent();
    if (intent != null) {
      appId = intent.getStringExtra(appIdKey);
      qaId = intent.getStringExtra(qaIdKey);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The extras are read here, before the mode checks below use qaId.
    getIntentData();
    showBackText(true, "取消");
    if (TextUtils.isEmpty(qaId)) {
      setPageTitle("提问");
      mEtContent.setHint("请输入您的提问，关于游戏玩法类问题，系统将邀请资深玩家为您解答。");
      mLayoutTips.setVisibility(View.VISIBLE);
    } else {
      setPageTitle("回答");
      mEtContent.setHint("请认真回答哦，被评为精华奖励300积分");
      mLayoutTips.setVisibility(View.GONE);
    }
    mTvTitleTextSubmit.setVisibility(View.VISIBLE);
    // The send button stays disabled until the text meets the length rule in afterTextChanged.
    mTvTitleTextSubmit.setEnabled(false);
    mEtContent.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // A question needs at least 10 characters, so 9 keeps the button disabled, while an answer
        // needs only one character.
        boolean isAnswer = TextUtils.isEmpty(qaId) ? false : true;
        if (!isAnswer) {
          // 提问至少10个字
          mTvTitleTextSubmit.setEnabled(s.length() >= 10);
        } else {
          mTvTitleTextSubmit.setEnabled(s.length() > 0);
        }
      }
    });
    setRightIconVisible(false);
  }

  @SuppressLint("NonConstantResourceId")
  @OnClick({R.id.tv_service, R.id.tv_title_text_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_service:
        // Opens the service center with this page passed as the source.
        AppNavigator.startServiceCenter(getPageSource());
        break;
      case R.id.tv_title_text_submit:
        // Only emptiness is checked on click; the 10-character minimum for questions is enforced
        // only through the button state.
        if (TextUtils.isEmpty(mEtContent.getText().toString())) {
          showToast("内容不可为空");
          return;
        }
        presenter.submit(appId, qaId, mEtContent.getText().toString());
        break;
    }
  }

  @Override
  public void showLoading() {
    ProgressDialogManager.getInstance().show("正在提交中...");
  }

  @Override
  public void hideLoading() {
    ProgressDialogManager.getInstance().dismiss();
  }

  @Override
  public QaPresenter createPresenter() {
    return new QaPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.app_activity_submit_qa;
  }

}
