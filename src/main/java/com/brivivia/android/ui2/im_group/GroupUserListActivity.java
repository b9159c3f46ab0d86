/*
 * Lists a group's members with live search, in one of two modes chosen by an intent flag. In
 * choose mode, tapping a member opens chat-record search for that member and closes the screen;
 * otherwise taps do nothing. onCreate runs initView, which builds the ScrollHelper, adapter and
 * search listeners, then loadUsers asks the presenter for members. The presenter answers through
 * onUsersLoaded, onUsersSearched or onLoadUsersFailed. The first two both go through showUsers,
 * and a failure shows an error state whose retry calls loadUsers again.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.databinding.AppActivityGroupUserListBinding;
import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.brivivia.android.ui2.im_group.adapter.GroupUserListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupSearchConfigInfo;
import com.brivivia.android.ui2.im_group.bean.GroupUserBean;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;

import app.core.AppNavigator;

import java.util.List;

import presenters.GroupUserPresenter;

import widget.EmptyViewFactory;

import widget.ScrollHelper;

/**
 * 群成员列表
 */
public class GroupUserListActivity extends BaseGroupActivity<GroupUserPresenter> implements GroupUserPresenter.GroupUserView {
    public AppActivityGroupUserListBinding binding;

    public GroupUserListAdapter adapter;
    /**
     * Switches layoutContent between the list, empty and error states; it is null until initView
     * runs, which the guards below allow for.
     */
    public ScrollHelper scrollHelper;
    /**
     * Created on the first empty result and reused after that.
     */
    public EmptyViewFactory emptyViewFactory;

    /**
     * When true, tapping a member leads to search and closes this screen; the value comes from the
     * intent.
     */
    public boolean isChooseUser;
    public String groupId, groupName;

    private void showSearch(View v) {
        // Hides the hint and focuses the field; gaining focus also runs onSearchFocusChange, which
        // shows the cancel text.
        binding.layoutSearchHint.setVisibility(View.GONE);
        SoftKeyBoardUtil.showKeyBoard(getWindow());
        binding.etSearch.requestFocus();
    }

    private void onSearchFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.layoutSearchHint.setVisibility(View.GONE);
        } else {
            // Losing focus brings back the hint but leaves the cancel text visible; only
            // clearSearch hides it.
            binding.layoutSearchHint.setVisibility(View.VISIBLE);
        }
    }

    private void clearSearch(View v) {
        // Clearing the text fires onTextChanged, which hides the clear icon and asks the presenter
        // for all users.
        binding.etSearch.setText("");
        binding.tvCancel.setVisibility(View.GONE);
        SoftKeyBoardUtil.hideKeyBoard(getWindow());
        binding.etSearch.clearFocus();
    }

    private void onClearClick(View v) {
        // Resets the text like clearSearch does, but keeps the focus, the keyboard and the cancel
        // text.
        binding.etSearch.setText("");
    }

    private void onUserSelected(int position, GroupUserBean userBean) {
        // Outside choose mode taps are ignored, and a row with no user info is skipped.
        if (isChooseUser) {
            IMUserInfo userInfo = userBean.getUserInfo();
            if (userInfo == null) {
                return;
            }

            // 查询来自搜索聊天记录
            GroupSearchConfigInfo searchConfigInfo = new GroupSearchConfigInfo();
            searchConfigInfo.setGroupId(groupId);
            searchConfigInfo.setUserId(userInfo.getUserId());
            searchConfigInfo.setUserName(userInfo.getUserName());
            searchConfigInfo.setGroupName(groupName);
            // 跳转搜索页面
            AppNavigator.startGroupChatSearch(searchConfigInfo);

            finish();
        }
    }

    public final void hideScrollState() {
        if (scrollHelper != null) {
            scrollHelper.showContent();
        }
    }

    public final void loadUsers() {
        if (presenter == null) {
            return;
        }
        // Resets to the content view, so an earlier error or empty state is hidden while the new
        // load runs.
        hideScrollState();
        presenter.loadUsers();
    }

    public final void showEmpty() {
        if (scrollHelper != null) {
            if (emptyViewFactory == null) {
                emptyViewFactory = new EmptyViewFactory();
            }
            // Replaces the content area with the empty view; nothing changes when scrollHelper is
            // null.
            scrollHelper.showEmpty(emptyViewFactory.create(this));
        }
    }

    private void onRetryClick(View v) {
        loadUsers();
    }

    @Override
    public void onLoadUsersFailed(String message, int code) {
        if (scrollHelper != null) {
            scrollHelper.showError(this::onRetryClick);
        }
    }

    @Override
    public void onUsersSearched(String searchKey, List<GroupUserBean> beanList) {
        showUsers(beanList);
    }

    @Override
    public void onUsersLoaded(List<GroupUserBean> beanList) {
        showUsers(beanList);
    }

    public final void showUsers(List<GroupUserBean> beanList) {
        // Results arriving after the screen starts closing are dropped.
        if (!isFinishing() && !isDestroyed()) {
            // 检查适配器
            if (adapter == null) {
                return;
            }
            // For a null or empty list only the state view changes; the adapter keeps its earlier
            // rows behind it.
            if (beanList == null || beanList.size() == 0) {
                showEmpty();
                return;
            }

            // 刷新成员列表
            adapter.clearData();
            // The rows are added after the clear above, so each result replaces the previous list
            // instead of being appended to it.
            adapter.addData(beanList);
            adapter.notifyDataSetChanged();

            if (scrollHelper != null) {
                scrollHelper.showContent();
            }
        }
    }

    @Override
    public void getIntentData() {
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        groupName = getIntent().getStringExtra("INTENT_GROUP_NAME");
        // Defaults to the plain member-list mode when the extra is missing.
        isChooseUser = getIntent().getBooleanExtra("INTENT_IS_CHOOSE_USER", false);
    }

    @Override
    public GroupUserPresenter createPresenter() {
        return new GroupUserPresenter(this, groupId);
    }

    @Override
    public View createContentView() {
        binding = AppActivityGroupUserListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void initView() {
        setTitleBarVisible(false);

        // 滚动助手
        scrollHelper = new ScrollHelper(binding.layoutContent);
        // Runs after scrollHelper is created, so the content state is set straight away.
        hideScrollState();

        if (isChooseUser) {
            setPageTitle("按群成员查找");
            binding.layoutChooseHeader.setVisibility(View.VISIBLE);
            binding.layoutMemberHeader.setVisibility(View.GONE);
        } else {
            // 群成员列表
            setPageTitle("群成员");
            binding.layoutChooseHeader.setVisibility(View.GONE);
            binding.layoutMemberHeader.setVisibility(View.VISIBLE);
        }

        // 搜索事件
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text changes after closing begins, or before a presenter exists, are ignored.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (presenter == null) {
                    return;
                }
                // Example: typing ab searches for ab and shows the clear icon; deleting the text
                // back to empty requests all members and hides the icon.
                String searchKey = binding.etSearch.getText().toString();
                binding.ivClear.setVisibility(TextUtils.isEmpty(searchKey) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(searchKey)) {
                    presenter.showAllUsers();
                } else {
                    presenter.searchUsers(searchKey);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }
        });

        binding.layoutSearchHint.setOnClickListener(this::showSearch);
        binding.etSearch.setOnFocusChangeListener(this::onSearchFocusChange);
        binding.tvCancel.setOnClickListener(this::clearSearch);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter is created here, before loadUsers runs in onCreate, so showUsers finds it
        // non-null.
        adapter = new GroupUserListAdapter();
        adapter.setOnItemClickListener(this::onUserSelected);
        binding.recyclerView.setAdapter(adapter);

        binding.ivClear.setOnClickListener(this::onClearClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must come first so that the adapter and scrollHelper exist when results arrive.
        initView();
        loadUsers();
    }
}
