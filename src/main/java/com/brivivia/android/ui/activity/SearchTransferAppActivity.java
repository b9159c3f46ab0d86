/*
 * Lets the user search for a game to transfer and opens the transfer page for the chosen one.
 * Typing shows or hides the delete icon, and both the IME search action and the search text run
 * submitSearch, which hides the keyboard, rejects an empty keyword and calls the presenter. The
 * result list stays hidden until the first refresh succeeds, and load-more is turned off, so a
 * search shows a single page. Tapping a result navigates on and leaves this page open, so back
 * returns to the search.
 */
package com.brivivia.android.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.TransferGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.AppNavigator;

import listing.BaseListEmptyProvider;

import tracker.PageTracker;

import paging.PageResult;

import presenter.SearchTransferAppPresenter;

/**
 * <pre>
 *     desc   : 转游戏搜索页面
 * </pre>
 */
public class SearchTransferAppActivity extends BaseListActivity<SearchTransferAppPresenter, AppInfo> implements View.OnClickListener {

    @BindView(R.id.btn_back)
    public ImageButton mBtnBack;
    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;
    @BindView(R.id.tv_search)
    public TextView mTvSearch;
    @BindView(R.id.layout_list)
    public View mLayoutList;

    /**
     * 刷新列表后处理
     *
     * @param pageResult 分页数据
     * @param hasMore 是否还有下一页
     */
    @Override
    public void onRefreshSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);

        // The list layout is hidden in initView and first shown here, so nothing appears before
        // the first successful search.
        mLayoutList.setVisibility(View.VISIBLE);
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        TransferEmptyHolder holder = new TransferEmptyHolder(recyclerView, listView);
        // Search results come as one page, so the footer never asks for more.
        holder.setLoadMoreEnabled(false);
        return holder;
    }

    // 提交搜索
    public final void submitSearch() {
        // 隐藏键盘
        hideSoftInput(this);

        String keyword = mEtKeyword.getText().toString();
        // Only null or "" is rejected; a keyword of spaces, such as "  ", still goes to the
        // presenter.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入游戏关键字");
            return;
        }
        presenter.search(keyword);
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        super.initView();
        mLayoutList.setVisibility(View.GONE);
        mEtKeyword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mIvDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                }
                // Returning false leaves the event unconsumed, so the default handling of the
                // editor action still runs after the search.
                return false;
            }
        });
    }

    /**
     * View点击监听
     */
    @OnClick({R.id.btn_back, R.id.iv_delete, R.id.tv_search})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            hideSoftInput(this);
            onBackPressed();
        } else if (id == R.id.iv_delete) {
            // Clearing the text fires onTextChanged with an empty value, which hides this delete
            // icon again.
            mEtKeyword.setText("");
        } else if (id == R.id.tv_search) {
            submitSearch();
        }
    }

    /**
     * 页面展示
     */
    @Override
    public void onResume() {
        super.onResume();
        setTitleShadowVisible(false);

        PageTracker.onPageResume(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new TransferGameListAdapter();
    }

    /**
     * 初始化Presenter
     */
    @Override
    public SearchTransferAppPresenter createPresenter() {
        return new SearchTransferAppPresenter(this);
    }

    /**
     * 返回主体布局Id
     *
     * @return 布局Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_float_search_app;
    }

    // 搜索结果为空时的视图提供者
    public static class TransferEmptyHolder extends BaseListEmptyProvider<AppInfo> {

        /**
         * Load-more is turned off by the caller in createHeaderFooterProvider, not here.
         */
        public TransferEmptyHolder(RecyclerView recyclerView, View listView) {
            super(recyclerView, listView);
        }

        @Override
        public View createEmptyView() {
            // Uses the provider's own context and inflates with no parent, so the root layout
            // params of the layout are not applied.
            return LayoutInflater.from(getContext()).inflate(R.layout.app_view_no_sale_app, null);
        }
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // Unlike the sale search, this page is not finished, so back from the transfer page
        // returns to these results.
        AppNavigator.openTransferApp(item.getAppId(), item.getAppName());
    }
}
