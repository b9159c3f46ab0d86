package com.brivivia.android.ui2.im_group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import chatjump.ChatJumpParam;

import com.brivivia.android.R;
import com.brivivia.android.ui2.im_group.adapter.RecommendGroupChatAdapter;
import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;
import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;

import app.core.AppNavigator;

import java.lang.ref.SoftReference;

import toast.ToastUtils;

import listing.BaseListEmptyProvider;

import app.im.presenter.GroupChatJoinPresenter;

import paging.PageResult;

import widget.ScrollHelper;

import display.ViewUtils;

/**
 * Recommended group chats. Join clicks go to the presenter, and a successful join opens that
 * group's chat. The header is shown only while the list has rows to show.
 */
public class RecommendGroupChatFragment extends BaseListFragment<GroupChatJoinPresenter, RecommendGroupChatInfo>
        implements RecommendGroupChatAdapter.OnGroupChatClickListener, GroupChatJoinPresenter.GroupChatJoinView {

    public LinearLayout headLayout;

    public RecommendGroupChatAdapter adapter;

    // ================== Lifecycle Start

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_recommend_group_list;
    }

    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        headLayout = view.findViewById(R.id.layout_head);
    }

    // ================== Lifecycle End

    // ================== Override Start

    @Override
    @Nullable
    public BaseRecyclerAdapter<RecommendGroupChatInfo, ?> createAdapter() {
        adapter = new RecommendGroupChatAdapter(recyclerView, this);
        return adapter;
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new EmptyStateProvider(this);
    }

    @Override
    public GroupChatJoinPresenter createPresenter() {

        return new GroupChatJoinPresenter(this);
    }

    /**
     * The header is shown first, then hidden only when page 1 came back empty. An empty later page
     * keeps the header because earlier rows stay listed. A null result leaves the header visible.
     */
    @Override
    public void onLoadMoreSuccess(PageResult<RecommendGroupChatInfo> dataResult, boolean hasMore) {
        super.onLoadMoreSuccess(dataResult, hasMore);
        showHead();
        if (dataResult != null && dataResult.getList().size() <= 0 && dataResult.getCurrentPage() == 1) {
            hideHead();
        }
    }

    /**
     * Same header rule as onLoadMoreSuccess, applied to a refresh.
     */
    @Override
    public void onRefreshSuccess(PageResult<RecommendGroupChatInfo> dataResult, boolean hasMore) {
        super.onRefreshSuccess(dataResult, hasMore);
        showHead();
        if (dataResult != null && dataResult.getList().size() <= 0 && dataResult.getCurrentPage() == 1) {
            hideHead();
        }
    }

    // ================== Override End

    // ================== Public Start

    @Override
    public void onJoinGroupClick(RecommendGroupChatInfo itemData) {
        // A join click is ignored while there is no presenter.
        if (presenter != null) {
            presenter.joinGroupChat(itemData);
        }

    }

    @Override
    public void onItemClick(int position, RecommendGroupChatInfo itemData) {
    }

    /**
     * 隐藏头部
     */
    public final void hideHead() {
        if (headLayout != null) {
            headLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示头部
     */
    public final void showHead() {
        if (headLayout != null) {
            headLayout.setVisibility(View.VISIBLE);
        }
    }

    // ================== Public End

    // ================== State Start

    @Override
    public void onLoadEmpty() {
        super.onLoadEmpty();

        // Hiding the header keeps it from sitting above the empty state.
        hideHead();
    }

    @Override
    public void onLoadFailed(int errorCode) {
        // The failure state also hides the header.
        super.onLoadFailed(errorCode);
        hideHead();

    }

    // ================== State End

    // ================== Visible Start

    @Override
    public void onFragmentVisible(boolean isHiddenChanged, boolean isInit) {
        super.onFragmentVisible(isHiddenChanged, isInit);
        // The adapter is created in createAdapter, so visibility events before that are not
        // forwarded.
        if (adapter != null) {
            adapter.onPageVisible();
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        if (adapter != null) {
            adapter.onPageInvisible();
        }
    }

    // ================== Visible End

    // ================== MvpView Start

    @Override
    public void onJoinGroupChatFailed(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onJoinGroupChatSuccess(IMGroupChatDL.JoinGroupChatBusInfo info) {
        // A null join result is treated as a network error: a toast is shown and no chat is
        // opened.
        if (info == null) {
            ToastUtils.show("网络异常，稍后再试");
            return;
        }
        // Group id and name come from the joined group's info. The extra info is passed through to
        // the chat screen.
        ChatJumpParam chatJumpParam = new ChatJumpParam();
        chatJumpParam.setGroupId(info.getGroupInfo().getGroupId());
        chatJumpParam.setGroupName(info.getGroupInfo().getGroupName());
        chatJumpParam.setExtraInfo(info.getExtraInfo());
        AppNavigator.openGroupChat(chatJumpParam);
    }
    // ================== MvpView End


    public static class EmptyStateProvider extends BaseListEmptyProvider<RecommendGroupChatInfo> {

        /**
         * Soft reference, so the provider does not keep the fragment alive. Once it is cleared,
         * getEmptyView falls back to the default empty view.
         */
        public final SoftReference<RecommendGroupChatFragment> fragmentRef;

        public EmptyStateProvider(RecommendGroupChatFragment fragment) {
            // recyclerView and listView are read at construction, so they must already be set
            // when createHeaderFooterProvider is called.
            super(fragment.recyclerView, fragment.listView);
            fragmentRef = new SoftReference<>(fragment);
            setEmptyText("还未添加过群聊");
        }

        @Override
        public View getEmptyView() {
            if (fragmentRef == null || fragmentRef.get() == null) {
                return super.getEmptyView();
            }

            View stateView =
                    ScrollHelper.Builder.newBuilder(1)
                            .setRecyclerView(fragmentRef.get().recyclerView)
                            .setIconRes(R.drawable.app_ic_group_chat_search_empty)
                            .setTipText(getEmptyText())
                            .build();
            // Resizes the icon to 120 x 90 dp when the built view has that id. Any error is
            // printed and the view is still returned at its default size.
            try {
                ImageView iv = stateView.findViewById(R.id.iv_icon);
                if (iv != null) {
                    ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                    layoutParams.width = ViewUtils.dpToPx(120.0F);
                    layoutParams.height = ViewUtils.dpToPx(90.0F);
                    iv.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return stateView;
        }

    }

}
