/*
 * Searches one group's messages by keyword or by date and opens the group chat at the chosen
 * message. onCreate calls initView to wire the result list, search box and buttons. A keyword
 * search goes from the key or button through startSearch and doSearch to presenter.search, and the
 * reply comes back in onSearchResult or onSearchError. A date pick goes through onDateSelected to
 * searchByTime, answered by onMessageSelected or onSearchFailed. The screen toggles between a
 * default panel and a result panel whose loading, empty and error states are handled by
 * loadingView.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.AppNavigator;
import chatjump.ChatJumpParam;
import app.im.presenter.GroupMsgSearchPresenter;
import widget.ScrollHelper;
import widget.EmptyViewFactory;
import toast.ToastUtils;

import com.brivivia.android.databinding.AppActivityGroupMsgSearchBinding;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.adapter.GroupKeySearchMsgListAdapter;
import com.brivivia.android.ui2.im_group.dialog.GroupChatDateSelectDialog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 群消息搜索
 *
 */
public class GroupMsgSearchActivity extends BaseGroupActivity<GroupMsgSearchPresenter>
        implements GroupMsgSearchPresenter.MsgSearchView {
    /**
     * Read from the intent and used for the presenter, for every navigation target and for the
     * jump parameters.
     */
    public String groupId;
    public String groupName;

    // View
    public AppActivityGroupMsgSearchBinding binding;
    /**
     * Wraps the result panel and switches it between loading, empty, error and content.
     */
    public ScrollHelper loadingView;
    public EmptyViewFactory emptyViewFactory;
    //搜索结果
    public GroupKeySearchMsgListAdapter resultAdapter;

    /**
     * Only one date dialog exists at a time; showDatePicker dismisses the previous one.
     */
    public GroupChatDateSelectDialog dateDialog;

    @Override
    public void getIntentData() {
        this.groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        this.groupName = getIntent().getStringExtra("INTENT_GROUP_NAME");
    }

    public final void initView() {
        setSwipeBackEnabled(false);
        loadingView = new ScrollHelper(binding.layoutResult);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        resultAdapter = new GroupKeySearchMsgListAdapter();
        // Tapping a result opens the chat at that message and closes this screen.
        resultAdapter.setOnItemClickListener((position, data) -> jumpToMessage(position, data));
        binding.recyclerView.setAdapter(resultAdapter);

        binding.etSearch.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while text is present, and emptying the box returns
                // to the default panel.
                binding.btnClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(s)) {
                    showEmptyState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.btnClear.setOnClickListener(v -> clearSearchText(v));
        binding.btnSearch.setOnClickListener(v -> onSearchButtonClick(v));
        binding.btnBack.setOnClickListener(v -> onBackClick(v));
        binding.btnDate.setOnClickListener(v -> onDateButtonClick(v));
        binding.btnSearchMember.setOnClickListener(v -> AppNavigator.openGroupMemberSearch(groupId, groupName));
        binding.btnSearchMedia.setOnClickListener(v -> AppNavigator.openGroupMediaHistory(groupId));
        binding.btnOpenGroup.setOnClickListener(v -> onOpenGroupClick(v));
        binding.btnGroupInfo.setOnClickListener(v -> onGroupInfoClick(v));

    }
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // The search and enter keys start a search and consume the event; other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
            startSearch();
            return true;
        }
        return false;
    }
    private void clearSearchText(View v) {
        binding.etSearch.setText("");
    }
    private void onSearchButtonClick(View v) {
        startSearch();
    }
    private void onDateButtonClick(View v) {
        showDatePicker();
    }
    private void onBackClick(View v) {
        // The keyboard is hidden before finishing.
        SoftKeyBoardUtil.hideKeyBoard(getWindow());
        finish();
    }
    private void onOpenGroupClick(View v) {
        AppNavigator.openGroupChat(groupId, groupName);
    }
    private void onGroupInfoClick(View v) {
        AppNavigator.openGroupInfo(groupId);
    }
    public final void startSearch() {
        // Searches are ignored while the activity is closing or before a presenter exists; an
        // empty keyword shows a toast instead.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (null == presenter) {
            return;
        }
        String keyword = binding.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入关键字");
            return;
        }
        doSearch(keyword);
    }
    public final void doSearch(String keyword) {
        if (null != resultAdapter) {
            // The adapter is given the keyword before the new results arrive.
            resultAdapter.setKeyword(keyword);
        }
        showSearching();
        presenter.search(keyword);
    }

    public final void showSearching() {
        // The loading state is shown until onSearchResult or onSearchError answers.
        if (null != loadingView) loadingView.showLoading();
    }

    public final void showNoResult() {
        if (null == loadingView) return;
        // The empty view factory is created on first use and reused afterwards.
        if (emptyViewFactory == null) {
            emptyViewFactory = new EmptyViewFactory();
        }
        loadingView.showEmpty(emptyViewFactory.create(this));
    }

    public final void showEmptyState() {
        binding.layoutResult.setVisibility(View.GONE);
        binding.layoutDefault.setVisibility(View.VISIBLE);
        if (null != loadingView) loadingView.showContent();
    }
    public final void showResultList() {
        binding.layoutResult.setVisibility(View.VISIBLE);
        binding.layoutDefault.setVisibility(View.GONE);
        if (null != loadingView) loadingView.showContent();
    }

    public final void showRetry() {
        // This installs the retry listener and shows the failed state in place of the loading
        // indicator. A retry reuses the current text and does nothing if it is empty.
        if (null == loadingView) return;
        loadingView.setRetryListener(v -> onSearchClick(v));
        showResultList();
        loadingView.showError();
    }

    /**
     * 点击搜索
     *
     * @param view View
     */
    private void onSearchClick(View view) {
        // Unlike startSearch, a retry with an empty box does nothing and shows no toast.
        String keyword = binding.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        doSearch(keyword);
    }

    /**
     * 跳转到消息位置
     *
     * @param position
     * @param data
     */
    private void jumpToMessage(int position, IMMessageInfo data) {
        if (data == null) {
            return;
        }
        // The SDK message is assumed to be a V2TIMMessage; results without one are ignored.
        V2TIMMessage sdkMessage = (V2TIMMessage) data.getSdkMessage();
        if (sdkMessage == null) {
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }

        SoftKeyBoardUtil.hideKeyBoard(getWindow());

        ChatJumpParam jumpParam = new ChatJumpParam();
        jumpParam.setGroupId(groupId);
        jumpParam.setGroupName(groupName);
        jumpParam.setTargetMessage(sdkMessage);
        AppNavigator.openGroupChat(jumpParam);
        // The search screen closes after opening the chat, so going back does not return here.
        finish();
    }

    public final void showDatePicker() {
        // The selectable range runs from "2000-01-01 00:00" up to the current minute in this
        // format.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        final String date = formatter.format(new Date());
        if (dateDialog != null) {
            dateDialog.dismiss();
            dateDialog = null;
        }
        dateDialog = new GroupChatDateSelectDialog(this, date1 -> onDateSelected(formatter, date1),
                "2000-01-01 00:00", date);
        final String now = formatter.format(new Date());
        dateDialog.setSelectedDate(now);
        dateDialog.show();
    }

    private void onDateSelected(SimpleDateFormat formatter, String date) {
        try {
            // Parsing date plus " 00:00" with the yyyy-MM-dd HH:mm pattern requires a yyyy-MM-dd
            // string and yields local midnight of that day; a parse failure becomes a
            // RuntimeException.
            final long milliseconds = formatter.parse(date + " 00:00").getTime();
            searchByTime(milliseconds);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public final void searchByTime(long milliseconds) {
        presenter.searchByTime(milliseconds);
    }

    @Override
    public void onSearchResult(List<IMMessageInfo> data) {

        // Results are dropped once the activity is closing.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        showResultList();

        // 输入为空
        if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            if (null != resultAdapter) {
                resultAdapter.clearData();
                resultAdapter.notifyDataSetChanged();
            }
            showEmptyState();
            return;
        }
        // 数据为空
        if (data == null || data.size() == 0) {
            showNoResult();
            return;
        }
        // 更新视图
        if (null != resultAdapter) {
            // The list is replaced, not appended.
            resultAdapter.clearData();
            resultAdapter.addData(data);
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchError(String message, int errorCode) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Shows the error state with a retry that reruns the current keyword.
        showRetry();
    }

    @Override
    public void onMessageSelected(IMMessageInfo<V2TIMMessage> data) {
        // A date with no message yields a toast instead of navigation.
        if (data == null || data.getSdkMessage() == null) {
            ToastUtils.show("该日期无消息");
            return;
        }
        SoftKeyBoardUtil.hideKeyBoard(getWindow());

        ChatJumpParam jumpParam = new ChatJumpParam();
        jumpParam.setGroupId(groupId);
        jumpParam.setGroupName(groupName);
        jumpParam.setTargetMessage(data.getSdkMessage());
        AppNavigator.openGroupChat(jumpParam);
        finish();
    }

    @Override
    public void onSearchFailed(String message, int errorCode) {
        ToastUtils.show("该日期无消息");
    }

    @Override
    public View createContentView() {
        binding = AppActivityGroupMsgSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public GroupMsgSearchPresenter createPresenter() {
        // Reads groupId, so getIntentData must have run before the presenter is created.
        return new GroupMsgSearchPresenter(this, groupId);
    }

}
