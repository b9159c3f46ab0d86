package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chatjump.ChatJumpParam;

import com.brivivia.android.databinding.AppActivitySearchGroupUserMsgListBinding;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.adapter.GroupUserSearchMsgListAdapter;
import com.brivivia.android.ui2.im_group.bean.GroupSearchConfigInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.core.AppNavigator;

import java.util.List;

import app.im.presenter.GroupMessageSearchPresenter;

import widget.EmptyViewFactory;

import widget.ScrollHelper;

/**
 * Lists a group's messages matching the keyword from the search config. Tapping one opens the
 * group chat at that message and closes this screen.
 */
public class SearchGroupUserMsgListActivity extends BaseGroupActivity<GroupMessageSearchPresenter> implements GroupMessageSearchPresenter.MessageSearchView {

    public AppActivitySearchGroupUserMsgListBinding binding;

    public String groupId;
    public String sourceName;
    public String nickname;
    public String keyword;
    public GroupSearchConfigInfo searchConfig;

    public GroupUserSearchMsgListAdapter adapter;
    public ScrollHelper statusView;


    public EmptyViewFactory emptyViewHelper;

    // ================== Lifecycle Start

    @Override
    public View createContentView() {
        binding = AppActivitySearchGroupUserMsgListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView uses binding and presenter, so both must be set once super.onCreate returns.
        initView();
    }
    @Override
    public GroupMessageSearchPresenter createPresenter() {
        // The group id is taken at construction, so getIntentData must run before this or the
        // presenter gets null.
        return new GroupMessageSearchPresenter(this, groupId);
    }

    // ================== Lifecycle End

    // ================== Override Start


    @Override
    public void getIntentData() {
        // Without a config all four fields become empty strings. If reading the extra throws, they
        // stay null.
        try {
            searchConfig = getIntent().getParcelableExtra("INTENT_GROUP_SEARCH_CONFIG_INFO");
            groupId = searchConfig == null ? "" : searchConfig.getGroupId();
            keyword = searchConfig == null ? "" : searchConfig.getUserId();
            nickname = searchConfig == null ? "" : searchConfig.getUserName();
            sourceName = searchConfig == null ? "" : searchConfig.getGroupName();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public final void initView() {

        setTitleDividerVisible(false);

        setPageTitle("按群成员查找");
        statusView = new ScrollHelper(binding.layoutState);

        LinearLayoutManager msgContentManager = new LinearLayoutManager(this);
        msgContentManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(msgContentManager);

        adapter=new GroupUserSearchMsgListAdapter();
        adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<IMMessageInfo>) this::openChatWithMessage);
        binding.recyclerView.setAdapter(adapter);
        searchUserMessages();
    }

    /**
     * 搜索聊天记录
     */
    public final void searchUserMessages() {
        // The loading state is replaced by either the results, the empty state or the retry state.
        showLoading();
        presenter.searchUserMessages(keyword);
    }



    /**
     * 打开会话并定位到消息
     *
     * @param position    位置
     * @param messageInfo 消息
     */
    private void openChatWithMessage(int position, IMMessageInfo messageInfo) {
        // Items without a message object or SDK message are ignored.
        if (messageInfo == null) {
            return;
        }
        // Assumes the SDK message is a V2TIMMessage. Any other type throws ClassCastException
        // here.
        V2TIMMessage message = (V2TIMMessage) messageInfo.getSdkMessage();
        if (message == null) {
            return;
        }
        ChatJumpParam jumpParam = new ChatJumpParam();
        jumpParam.setGroupId(groupId);
        jumpParam.setGroupName(sourceName);
        jumpParam.setTargetMessage(message);
        AppNavigator.openGroupChat(jumpParam);
        finish();
    }

    @Override
    public void showSearchResults(List<IMMessageInfo> results) {
        // Results arriving while the screen is closing are dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A null or empty list shows the empty state. Otherwise the whole list is replaced, not
        // appended.
        if (results != null && results.size() != 0) {
            if (adapter != null) {
                adapter.clearData();
                adapter.addData(results);
                adapter.notifyDataSetChanged();
            }
            if(statusView!=null){
                statusView.showContent();
            }

        }else{
            showEmpty();
        }
    }
    public final void showEmpty() {
        if (statusView != null) {
            // Created on first use and reused for later empty states.
            if (null == emptyViewHelper) {
                emptyViewHelper = new EmptyViewFactory();

            }
            statusView.showEmpty(emptyViewHelper.create(this));

        }
    }



    @Override
    public void showSearchError(String errorMsg, int errorCode) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        showRetry();
    }


    public final void showRetry() {
        if (statusView != null) {

            // Retry reruns the same keyword search, which shows loading again.
            statusView.showError(this::onRetryClick);
        }
    }

    public final void showLoading() {
        if (statusView != null) {

            statusView.showLoading();

        }
    }


    private void onRetryClick(View view) {
            searchUserMessages();
    }

}
