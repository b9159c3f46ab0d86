/*
 * Shows the user's group chats, swapping one slot, layout_frame, between a conversation list
 * fragment and a recommendation fragment as the presenter calls showGroupList or
 * showEmptyGroupList. onCreate starts on the group list. onResumeFragments and onGroupChanged call
 * presenter.clearGroupList after the base handling. Quit and dismiss events remove that group's
 * conversation from the list fragment, and group notices redraw it.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityMyGroupListBinding;
import com.brivivia.android.imlib.base.bean.IMGroupNoticeInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.im.presenter.GroupListPresenter;

/**
 * 我的群聊列表活动
 */
public class MyGroupListActivity extends BaseGroupActivity<GroupListPresenter> implements GroupListPresenter.GroupListView {
    public AppActivityMyGroupListBinding binding;

    public MyGroupListFragment groupListFragment;
    public RecommendGroupChatFragment recommendFragment;
    /**
     * -1 means no tab is shown yet, so the first showGroupList call always adds its fragment.
     */
    public int currentTab = -1;

    @NonNull
    public static MyGroupListFragment createGroupListFragment() {
        return new MyGroupListFragment();
    }

    @NonNull
    public static RecommendGroupChatFragment createRecommendFragment() {
        return new RecommendGroupChatFragment();
    }

    @Override
    public void showGroupNotice(IMGroupNoticeInfo<V2TIMMessage> imGroupNoticeInfo) {
        // Notices that arrive after closing begins, or before any list fragment exists, are
        // dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (groupListFragment == null) {
            return;
        }

        groupListFragment.refreshConversationList();
    }

    @Override
    public void showEmptyGroupList() {
        // A repeated request for the current tab is ignored. Each switch puts a new fragment in
        // layout_frame in place of the one shown.
        if (isDestroyed() || isFinishing() || currentTab == 1) {
            return;
        }

        currentTab = 1;
        recommendFragment = createRecommendFragment();
        if (recommendFragment == null) {
            return;
        }
        // commitAllowingStateLoss lets a switch requested after the state has been saved go
        // through without an exception; such a change may not be restored later.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, recommendFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void showGroupList() {
        // Follows the same rule as showEmptyGroupList, for tab 0. currentTab is set before the
        // fragment is created, so a repeated call never adds a second fragment.
        if (isDestroyed() || isFinishing() || currentTab == 0) {
            return;
        }

        currentTab = 0;
        groupListFragment = createGroupListFragment();
        if (groupListFragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame, groupListFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onGroupDismissed(String groupId) {
        super.onGroupDismissed(groupId);
        // The removal acts on the last list fragment created, if there is one.
        if (groupListFragment != null) {
            groupListFragment.deleteGroupConversion(groupId);
        }
    }

    @Override
    public void onQuitGroup(String groupId) {
        super.onQuitGroup(groupId);
        if (groupListFragment != null) {
            groupListFragment.deleteGroupConversion(groupId);
        }
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        if (presenter != null) {
            presenter.clearGroupList();
        }
    }

    @Override
    public void onGroupChanged() {
        super.onGroupChanged();
        if (presenter != null) {
            presenter.clearGroupList();
        }
    }

    @Override
    public GroupListPresenter createPresenter() {
        return new GroupListPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = AppActivityMyGroupListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageTitle("我的群聊");
        setTitleBarVisible(false);

        showGroupList();
    }
}
