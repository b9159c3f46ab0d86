/*
 * Settings screen for one group chat. getIntentData copies a parcelable config into plain fields,
 * and createPresenter and initView read those fields, so it must run before both. initView draws
 * the avatar, name, pin and mute switches and rule row, asks the presenter to load the settings,
 * and wires each row to navigation, a dialog or a presenter call. Switch changes go to the
 * presenter, and its result callbacks write the reported state back into the fields and redraw the
 * switches. The screen closes itself when this group is quit or dismissed.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGroupSettingBinding;
import com.brivivia.android.ui2.im_group.bean.GroupSettingConfigInfo;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import app.core.AppNavigator;

import dialog.GroupActionHelper;
import dialog.GroupRuleDialog;

import presenters.GroupSettingPresenter;

/**
 * 群聊 - 聊天设置或群信息
 */
public class GroupSettingActivity extends BaseGroupActivity<GroupSettingPresenter> implements GroupSettingPresenter.GroupSettingView {
    public AppActivityGroupSettingBinding binding;

    public GroupSettingConfigInfo configInfo;

    // G_ID
    public String groupId;
    // 群头像
    public String groupImg;
    // 群名称
    public String groupName;
    // 聊天置顶
    public boolean topChat;
    // 消息免打扰
    public boolean notDisturb;
    // 群规说明
    public String ruleText;

    /**
     * Redraws the mute switch from notDisturb alone; both refresh methods read only their field,
     * so the field must be set before calling them.
     */
    public final void refreshNotDisturbToggle() {
        if (notDisturb) {
            binding.toggleNotDisturb.setToggleOn(false);
        } else {
            binding.toggleNotDisturb.setToggleOff(false);
        }
    }

    public final void refreshTopChatToggle() {
        if (topChat) {
            binding.toggleTopChat.setToggleOn(false);
        } else {
            binding.toggleTopChat.setToggleOff(false);
        }
    }

    /**
     * Sends the requested state only; topChat and the switch change when onSetTopResult reports
     * back.
     */
    private void onTopChatToggled(View v, boolean isOn) {
        // 设置置顶聊天
        presenter.setTop(isOn);
    }

    /**
     * As with pinning, notDisturb is updated only in onSetNotDisturbResult.
     */
    private void onNotDisturbToggled(View v, boolean isOn) {
        // 设置消息接收管理
        presenter.setNotDisturb(isOn);
    }

    private void onGroupInfoClick(View v) {
        // 查看群资料
        AppNavigator.openGroupInfo(groupId);
    }

    private void showRuleDialog(View v) {
        // With no rule text the dialog is not shown; initView also hides the row in that case.
        if (!TextUtils.isEmpty(ruleText)) {
            new GroupRuleDialog(this, ruleText).show();
        }
    }

    private void onInviteClick(View v) {
        // 邀请新成员
        AppNavigator.startGroupInvite(groupId, groupName);
    }

    private void onReportClick(View v) {
        // 投诉
        GroupActionHelper.startReport(this, groupId, groupName);
    }

    @Override
    public void onSetTopResult(boolean success, boolean isTop) {
        // Results arriving after the screen starts closing are dropped, so the binding is not
        // touched then. The switch follows isTop; the success flag is not read.
        if (!isFinishing() && !isDestroyed()) {
            this.topChat = isTop;
            refreshTopChatToggle();
        }
    }

    @Override
    public void onSetNotDisturbResult(boolean success, boolean notDisturb) {
        if (!isFinishing() && !isDestroyed()) {
            this.notDisturb = notDisturb;
            refreshNotDisturbToggle();
        }
    }

    @Override
    public void onQuitGroup(String groupId) {
        super.onQuitGroup(groupId);
        // Events for other groups are ignored, and an empty own id never matches, so only a quit
        // of this group closes the screen.
        if (!TextUtils.isEmpty(this.groupId) && this.groupId.equals(groupId)) {
            finish();
        }
    }

    @Override
    public void onGroupDismissed(String groupId) {
        super.onGroupDismissed(groupId);
        // Uses the same id matching as onQuitGroup, here for a dismissed group.
        if (!TextUtils.isEmpty(this.groupId) && this.groupId.equals(groupId)) {
            finish();
        }
    }

    @Override
    public void onGroupOperationResult(String s, int i) {
    }

    @Override
    public void onUserOperationResult(String toUserId, int result) {
    }

    @Override
    public void getIntentData() {
        try {
            configInfo = getIntent().getParcelableExtra("INTENT_GROUP_SETTING_INFO");
            // A missing config gives empty strings and false flags. An exception while reading the
            // extra leaves the fields at their Java defaults, null and false.
            groupId = configInfo == null ? "" : configInfo.getGroupId();
            groupImg = configInfo == null ? "" : configInfo.getGroupImg();
            groupName = configInfo == null ? "" : configInfo.getGroupName();
            topChat = configInfo == null ? false : configInfo.isTopChat();
            notDisturb = configInfo == null ? false : configInfo.isNotDisturb();
            ruleText = configInfo == null ? "" : configInfo.getRuleText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public GroupSettingPresenter createPresenter() {
        return new GroupSettingPresenter(this, groupId);
    }

    @Override
    public View createContentView() {
        binding = AppActivityGroupSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void initView() {
        setTitleBarVisible(false);
        // Requests the settings from the presenter; the views below are filled from the intent
        // values.
        presenter.loadGroupSetting();

        binding.layoutInvite.setVisibility(View.GONE);

        // 头像图片
        Glide.with(BaseApplication.getAppContext())
                .asBitmap()
                .load(groupImg)
                .placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default)
                .circleCrop()
                .into(binding.ivGroupAvatar);

        // 群名称
        binding.tvGroupName.setText(groupName);

        // 是否免打扰/置顶聊天
        refreshNotDisturbToggle();
        refreshTopChatToggle();
        // The listeners are attached after the initial refresh, so drawing the stored state does
        // not reach the presenter.
        binding.toggleTopChat.setOnToggleChanged(this::onTopChatToggled);
        binding.toggleNotDisturb.setOnToggleChanged(this::onNotDisturbToggled);

        // 查看群资料
        binding.layoutGroupInfo.setOnClickListener(this::onGroupInfoClick);
        // 群规说明
        if (TextUtils.isEmpty(ruleText)) {
            // The rule row is shown only when there is text; its click handler also checks for
            // empty text.
            binding.layoutGroupRule.setVisibility(View.GONE);
        } else {
            binding.layoutGroupRule.setVisibility(View.VISIBLE);
        }
        binding.layoutGroupRule.setOnClickListener(this::showRuleDialog);
        // 查找聊天记录
        binding.layoutSearchMsg.setOnClickListener(v -> AppNavigator.openGroupMsgSearch(groupId, groupName));
        // 邀请新成员
        binding.layoutInvite.setOnClickListener(this::onInviteClick);
        // 投诉
        binding.layoutReport.setOnClickListener(this::onReportClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }
}
