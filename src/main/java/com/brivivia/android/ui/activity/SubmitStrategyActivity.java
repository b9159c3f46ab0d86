/*
 * Screen for writing and publishing a guide post. It collects a title, body text and up to nine
 * picked images and passes them to the comment presenter. setupViews builds the three-column image
 * grid, hooks the image picker so each chosen path is appended to imagePaths, and enables submit
 * only while the body has text. onActivityResult forwards every result to the picker. On success
 * the progress dialog is dismissed, two local broadcasts go out and the screen closes; back and
 * exit requests go through confirmExit, which asks before discarding typed text.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.helper.ImagePicker;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import app.core.ProgressDialogManager;

import appcontext.AppContextHelper;

import broadcast.LocalBroadcastHelper;

import dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import model.CommentTemplateData;

import presenter.CommentPresenter;

import display.ViewUtils;

/**
 * 写攻略界面
 *
 */
public class SubmitStrategyActivity extends BaseTitleActivity<CommentPresenter> implements
        CommentPresenter.CommentView {
    /**
     * Intent extra key read by getIntentData; whoever starts this screen must put the content id
     * under the same key.
     */
    public static String contentIdKey = "KEY_CONTENT_ID";

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_title)
    public EditText mEtTitle;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.tv_title_text_submit)
    public Button mTvTitleTextSubmit;
    /**
     * Stays null when the extra is absent, and is passed unchanged to submitComment.
     */
    public String contentId;
    public ImagePicker imageHelper;
    public GridImageAdapter imageAdapter;
    /**
     * Picked paths are appended here by the picker callback, and this same list is handed to the
     * adapter and to submitComment.
     */
    public List<String> imagePaths = new ArrayList<>();// 图片路径集合

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public void getIntentData() {
        Intent data = getIntent();
        if (data != null) {
            String contentId = data.getStringExtra(contentIdKey);
            this.contentId = contentId;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_submit_strategy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews dereferences the @BindView fields, so it is called only after super.onCreate.
        setupViews();
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
    }

    public final void setupViews() {
        showBackText(true, "取消");
        // 配置图片列表
        GridLayoutManager layoutManager = new GridLayoutManager(AppContextHelper.getAppContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        // 5dp spacing is applied in both directions between grid cells.
        mRecyclerView.addItemDecoration(new GridDivider(ViewUtils.dpToPx(5f),
                ViewUtils.dpToPx(5f)));
        // The adapter's callback is the only route into openImagePicker, and from there to the
        // picker.
        imageAdapter = new GridImageAdapter(this, () -> openImagePicker());
        imageAdapter.setDataList(imagePaths);
        //最多只能选9张
        imageAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(imageAdapter);

        // Each reported path is appended and the whole grid is redrawn with notifyDataSetChanged.
        imageHelper = new ImagePicker(false, new ImagePicker.ImageSelectListener() {
            @Override
            public void onImageSelected(String path) {
                imagePaths.add(path);
                imageAdapter.notifyDataSetChanged();
            }
        });

        setPageTitle("写攻略");
        //初始状态为置灰
        mTvTitleTextSubmit.setVisibility(View.VISIBLE);
        mTvTitleTextSubmit.setEnabled(false);
        //有内容时才可发表
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the body gates the button, so it can be enabled with an empty title, which
                // onViewClicked rejects. Whitespace counts as length: typing " " enables it, and
                // TextUtils.isEmpty(" ") is false, so that body also passes validation.
                int length = editable.length();
                if (length > 0) {
                    mTvTitleTextSubmit.setEnabled(true);
                } else {
                    mTvTitleTextSubmit.setEnabled(false);
                }
            }
        });
        setRightIconVisible(false);
    }

    @OnClick({R.id.tv_title_text_submit})
    public void onViewClicked(View view) {
        // The title is checked before the content, so when both are empty only the title toast
        // appears.
        if (view.getId() == R.id.tv_title_text_submit) {
            String title = mEtTitle.getText().toString();
            String content = mEtContent.getText().toString();
            if (TextUtils.isEmpty(title)) {
                showToast("标题不可为空");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                showToast("内容不可为空");
                return;
            }
            // Apart from contentId, title, content and imagePaths, every argument is a fixed
            // literal; the current path list is sent as it is.
            presenter.submitComment(4, contentId, "", title, content, imagePaths, 0f);
        }
    }

    private void openImagePicker() {
        imageHelper.pickImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code; the picker decides whether it is
        // its own.
        imageHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void showCommentTemplates(CommentTemplateData data) {

    }

    @Override
    public void hideLoading() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onPublishSuccess() {
        // The dialog is dismissed here directly rather than relying on a separate hideLoading
        // call.
        ProgressDialogManager.getInstance().dismiss();
        showToast("发表成功");

        // 通知提交成功
        Intent intent = new Intent(Actions.SEND_COMMENT_SUCCESS);
        LocalBroadcastHelper.sendBroadcast(intent);
        // 发送广播通知刷新个人中心
        Intent infoIntent = new Intent(Actions.GET_MINE_INFO);
        LocalBroadcastHelper.sendBroadcast(infoIntent);
        // finish runs after both broadcasts have been sent.
        finish();
    }

    // 返回键询问页面
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so the screen closes only through confirmExit.
        confirmExit();
    }

    @Override
    public void onExitRequested() {
        confirmExit();
    }

    public final void confirmExit() {
        // The screen closes at once only when both title and content are empty or unbound.
        // Example: title "x" with an empty body still falls through to the dialog.
        if (mEtTitle == null || TextUtils.isEmpty(mEtTitle.getText().toString())) {
            if (mEtContent == null || TextUtils.isEmpty(mEtContent.getText().toString())) {
                finish();
                return;
            }
        }

        // 有未提交内容时的退出提示框
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "你有未提交的内容，确认放弃吗？");
        confirmDialog.setNegativeText("再想想");
        // Only the positive button closes the screen; no listener is set for the negative one
        // here.
        confirmDialog.setPositiveButton("放弃吧", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirmDialog.show();
    }
}
