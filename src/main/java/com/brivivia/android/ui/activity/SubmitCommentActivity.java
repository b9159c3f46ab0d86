/*
 * Composes and sends a game review, a plain comment, or a reply to an existing comment, picking
 * the mode from the launching intent's type and target-comment extras. setupViews configures the
 * page for that mode: title, hint, rule link, star score and image grid. For a game review it also
 * asks the presenter for comment templates, which come back in showCommentTemplates. The send
 * button becomes usable once text is typed. onViewClicked checks the content and, for a new game
 * review, a chosen score, then hands everything to the presenter. Success closes the page after
 * local broadcasts, and leaving with unsent text asks for confirmation first.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentTemplateInfo;
import com.brivivia.android.common.helper.ImagePicker;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.android.ui.widget.container.CommentTemplateVView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import app.core.ProgressDialogManager;

import tracking.ActionTracker;

import model.CommentTemplateData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import dialog.ConfirmDialog;

import presenter.CommentPresenter;

import display.ViewUtils;

import broadcast.LocalBroadcastHelper;

import appcontext.AppContextHelper;

/**
 * 提交评论
 */
public class SubmitCommentActivity extends BaseTitleActivity<CommentPresenter> implements CommentPresenter.CommentView {
  /**
   * 评论类型
   */
  public static String commentTypeKey = "KEY_COMMENT_TYPE";
  public static String contentIdKey = "KEY_CONTENT_ID";
  /**
   * 1 means a game review with star score, rule link and templates, and 2 means a plain comment;
   * any other value gets neither set of extras.
   */
  public int commentType;
  public String contentId;
  /**
   * When non-empty the page works as a reply: the title is "回复", the hint comes from replyHint,
   * and no score is shown or required.
   */
  public String toCommentId;
  public String replyHint;
  public static String toCommentIdKey = "KEY_TO_COMMENT_ID";
  public static String replyHintKey = "KEY_REPLY_HINT";
  @BindView(R.id.recycler_view)
  public RecyclerView mRecyclerView;
  @BindView(R.id.et_content)
  public EditText mEtContent;
  @BindView(R.id.tv_comment_rule)
  public TextView mTvCommentRule;
  @BindView(R.id.layout_score)
  public LinearLayout mLayoutScore;
  @BindView(R.id.starbar_score)
  public StarBar mStarbarScore;
  @BindView(R.id.tv_score)
  public TextView mTvScore;
  @BindView(R.id.tv_score_result)
  public TextView mTvScoreResult;
  @BindView(R.id.tv_title_text_submit)
  public Button mTvTitleTextSubmit;
  @BindView(R.id.layout_template)
  public LinearLayout mLayoutTemplate;
  @BindView(R.id.collection_template)
  public CommentTemplateVView mCollectionTemplate;
  public ImagePicker imagePicker;
  public GridImageAdapter imageAdapter;
  /**
   * Picked image paths are appended here, and this same field is what submitComment receives.
   */
  public List<String> imagePaths = new ArrayList<>();
  /**
   * Stays at -1 until a star is chosen, so a new game review cannot be sent before the user rates
   * it; comments and replies send the value as it is.
   */
  public float score = -1;//评分

  @Override
  public int getLayoutId() {
    return R.layout.app_activity_submit_comment;
  }

  @Override
  public void onPublishSuccess() {
    // The success path closes the page, so the progress dialog is dismissed here rather than left
    // for hideLoading.
    ProgressDialogManager.getInstance().dismiss();
    showToast("发表成功");
    if (commentType == 2) {//发表评论成功统计
      ActionTracker.trackAction("ACTION_CLICK_STRATEGY_DETAIL_PUBLISH_COMMENT_SUCCESS", contentId);
    } else if (commentType == 1) {
      ActionTracker.trackAction("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT_SUCCESS", contentId);
    }
    // Local listeners learn that a comment was posted and that the user's own info should be
    // reloaded before this page finishes.
    LocalBroadcastHelper.sendBroadcast(new Intent(Actions.SEND_COMMENT_SUCCESS));
    LocalBroadcastHelper.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
    finish();
  }

  @Override
  public void onExitRequested() {
    // The confirmation only appears when the box holds text; an empty box closes the page at once,
    // and choosing "放弃吧" finishes it.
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
  public void getIntentData() {
    Intent intent = getIntent();
    if (intent != null) {
      // A missing type becomes -1, which matches no branch in setupViews. That leaves no title
      // override, no rule link, no template request and an empty hint.
      commentType = intent.getIntExtra(commentTypeKey, -1);
      contentId = intent.getStringExtra(contentIdKey);
      toCommentId = intent.getStringExtra(toCommentIdKey);
      replyHint = intent.getStringExtra(replyHintKey);
    }
  }

  public final void setupViews() {
    showBackText(true, "取消");
    // Picked images are laid out three per row with 5dp gaps in both directions.
    GridLayoutManager layoutManager = new GridLayoutManager(AppContextHelper.getAppContext(), 3);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.addItemDecoration(new GridDivider(ViewUtils.dpToPx(5), ViewUtils.dpToPx(5)));
    imageAdapter = new GridImageAdapter(this, this::openImagePicker);
    imageAdapter.setDataList(imagePaths);
    imageAdapter.setMaxCount(9);
    mRecyclerView.setAdapter(imageAdapter);
    // Each image the picker returns is added to imagePaths, and the grid is refreshed so it shows
    // the new image.
    imagePicker = new ImagePicker(false, new ImagePicker.ImageSelectListener() {
      @Override
      public void onImageSelected(String imageUrl) {
        imagePaths.add(imageUrl);
        imageAdapter.notifyDataSetChanged();
      }
    });
    // Stays empty when commentType is neither 1 nor 2, so such pages get a blank hint.
    String hintStr = "";
    if (commentType == 2) {
      mTvCommentRule.setVisibility(View.GONE);
      setPageTitle("评论");
      hintStr = "说说你的想法";
    } else if (commentType == 1) {
      mTvCommentRule.setVisibility(View.VISIBLE);
      ViewUtils.setUnderlineText(mTvCommentRule, "评价规则说明？");
      setPageTitle("写评价");
      // Templates are only fetched for game reviews; the presenter replies through
      // showCommentTemplates.
      presenter.requestCommentTemplates(contentId);
      hintStr = "请写下你对游戏的评价（可围绕游戏画面、操作、游戏性等方面发表对游戏的真实看法和想法。）";
    }
    // A new comment uses the type-based hint, and only a new game review shows the star bar; a
    // reply ignores the score entirely.
    if (TextUtils.isEmpty(toCommentId)) {
      mEtContent.setHint(hintStr);
      if (commentType == 1) {//评分需要选星
        mLayoutScore.setVisibility(View.VISIBLE);
        mStarbarScore.setIntegerMark(true);
        mStarbarScore.setJustShow(false);
        mStarbarScore.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
          @Override
          public void onStarChanged(float mark) {
            // The star bar reports whole stars, and the score doubles them onto a 0 to 10 scale.
            // For example, 3 stars gives 6.0 on screen and the "还行" label.
            score = mark * 2;
            mTvScore.setText(new DecimalFormat("#0.0").format(score));
            // Only even scores have a label; an odd value would leave the previous label
            // unchanged.
            switch ((int) score) {
              case 0:
                mTvScoreResult.setText("");
                break;
              case 2:
                mTvScoreResult.setText("很差");
                break;
              case 4:
                mTvScoreResult.setText("一般");
                break;
              case 6:
                mTvScoreResult.setText("还行");
                break;
              case 8:
                mTvScoreResult.setText("推荐");
                break;
              case 10:
                mTvScoreResult.setText("力荐");
                break;
            }
          }
        });
      }
    } else {
      setPageTitle("回复");
      mTvCommentRule.setVisibility(View.GONE);
      mEtContent.setHint(TextUtils.isEmpty(replyHint) ? "" : replyHint);
    }
    mTvTitleTextSubmit.setVisibility(View.VISIBLE);
    // The button stays disabled until afterTextChanged sees at least one character, and deleting
    // all text disables it again.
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
        mTvTitleTextSubmit.setEnabled(s.length() > 0);
      }
    });
    setRightIconVisible(false);
  }

  private void openImagePicker() {
    imagePicker.pickImage();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every activity result is forwarded to the picker without checking the request code.
    imagePicker.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupViews();
  }

  @SuppressLint("NonConstantResourceId")
  @OnClick({R.id.tv_comment_rule, R.id.tv_title_text_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_comment_rule:
        if (commentType == 1) {
          ConfirmDialog confirmDialog = new ConfirmDialog(this, AppConfig.commentRule);
          confirmDialog.setSingleButton(true);
          confirmDialog.setTitle("评价规则");
          confirmDialog.setNegativeText("确定");
          confirmDialog.show();
        }
        break;
      case R.id.tv_title_text_submit:
        String content = mEtContent.getText().toString();
        // The button state already follows the text, but the content is still checked here before
        // submitting.
        if (TextUtils.isEmpty(content)) {
          showToast("内容不可为空");
          return;
        }
        // The score check applies only to a new game review. It blocks the default -1 as well as a
        // zero score.
        if (commentType == 1 && TextUtils.isEmpty(toCommentId) && score <= 0) {
          showToast("请填上评分~");
          return;
        }
        // Sends the type, target ids, text, picked image paths and score in one call; the
        // presenter's callbacks show loading and handle success.
        presenter.submitComment(commentType, contentId, toCommentId, "", content, imagePaths, score);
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
  public CommentPresenter createPresenter() {
    return new CommentPresenter(this);
  }

  /**
   * 获取发表评论模板 回调
   */
  @Override
  public void showCommentTemplates(CommentTemplateData data) {
    // A null result, a null list or an empty list all hide the template area.
    if (data == null || data.getTemplateList() == null || data.getTemplateList().size() <= 0) {
      mLayoutTemplate.setVisibility(View.GONE);
    } else {
      mLayoutTemplate.setVisibility(View.VISIBLE);
      mCollectionTemplate.setDatas(data.getTemplateList());
      mCollectionTemplate.setCallback(new CommentTemplateVView.Callback() {
        @Override
        public void onTemplateClick(CommentTemplateInfo templateInfo) {

          //提交评论模板（确认弹窗）
          ConfirmDialog confirmDialog = new ConfirmDialog(SubmitCommentActivity.this, "评价内容将会根据评价模板的内容进行发布，是否提交？");
          confirmDialog.setNegativeText("取消");
          // Only the positive button submits, sending the clicked template's id in place of any
          // typed text.
          confirmDialog.setPositiveButton("确认"
              , new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  /**
                   * 提交评论模板
                   */
                  presenter.submitTemplateComment(commentType, contentId, templateInfo.getTemplateId());
                }
              });
          confirmDialog.show();
        }
      });
    }
  }
}
