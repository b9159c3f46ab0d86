/*
 * Shows one group notice passed in the intent. onCreate renders it and finishes at once if the
 * notice is absent. The content is rendered as HTML, the action button jumps through the notice's
 * action object, and a long press copies the shown text.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.core.AppNavigator;
import app.im.presenter.GroupNoticePresenter;
import utils.ActivityUtils;
import toast.ToastUtils;

import com.brivivia.android.databinding.AppActivityGroupNoticeDetailBinding;
import com.brivivia.android.ui2.im_group.adapter.GroupNoticeListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;

import java.util.Date;

/**
 * 群通知详情
 *
 */
public class GroupNoticeDetailActivity extends BaseGroupActivity<GroupNoticePresenter> {

    // View
    public AppActivityGroupNoticeDetailBinding binding;

    public String groupId;
    public GroupNoticeInfo noticeInfo;

    @Override
    public void getIntentData() {
        this.groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        // The notice comes as a parcelable extra; when it is missing the screen closes in
        // renderNotice.
        this.noticeInfo = getIntent().getParcelableExtra("INTENT_GROUP_NOTICE_INFO");
    }

    public final void renderNotice() {
        if (noticeInfo == null) {
            finish();
            return;
        }
        // The top label is visible only when isTop equals 1.
        binding.tvTop.setVisibility(noticeInfo.getIsTop() == 1 ? View.VISIBLE : View.GONE);
        binding.tvTitle.setText(noticeInfo.getTitle());
        String content = noticeInfo.getContent();
        if (content == null) {
            content = "";
        }
        // From API 24 the compact HTML mode is used; older versions use the single-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT, null, null));
        } else {
            binding.tvContent.setText(Html.fromHtml(content));
        }
        // The time is in seconds and multiplied by 1000, formatted with the list's DATE_FORMAT.
        binding.tvTime.setText(GroupNoticeListAdapter.DATE_FORMAT.format(new Date(noticeInfo.getTime() * 1000L)));
        if (!TextUtils.isEmpty(noticeInfo.getButtonTxt())) {
            binding.btnAction.setText(noticeInfo.getButtonTxt());
        } else {
            // When no button text is given, a default label is used.
            binding.btnAction.setText("点击前往");
        }
        // The button is shown only when there is an action object to jump to.
        if (noticeInfo.getActObj() != null) {
            binding.btnAction.setVisibility(View.VISIBLE);
            binding.btnAction.setOnClickListener(v -> onLinkClick(v));
        } else {
            binding.btnAction.setVisibility(View.GONE);
        }
        binding.tvContent.setOnLongClickListener(v -> onCopyLongClick(v));

    }

    /**
     * 连接点击
     *
     * @param view
     */
    private void onLinkClick(View view) {
        if (noticeInfo != null && noticeInfo.getActObj() != null) {
            AppNavigator.jump(noticeInfo.getActObj());
        }
    }

    /**
     * 复制到粘贴板
     *
     * @param v 长按的视图
     * @return
     */
    private boolean onCopyLongClick(View v) {
        // Copies the displayed text, which holds the rendered content without HTML tags.
        String text = binding.tvContent.getText().toString();
        ActivityUtils.copyText(text);
        ToastUtils.show("复制成功");
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public View createContentView() {
        binding = AppActivityGroupNoticeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        renderNotice();
    }


    @Override
    public GroupNoticePresenter createPresenter() {
        return new GroupNoticePresenter(this);
    }

}
