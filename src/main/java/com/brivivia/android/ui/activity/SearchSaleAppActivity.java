/*
 * Lets the user search for a game to sell and returns the choice by local broadcast. getIntentData
 * reads the search key (default 1) and overbalance type, which createPresenter passes into the
 * presenter. Typing shows or hides the delete icon, and both the IME search action and the search
 * text run submitSearch, which hides the keyboard, rejects an empty keyword and calls the
 * presenter. The list stays hidden until the first refresh succeeds. Tapping a result broadcasts
 * its id and name with the search key, then closes the page.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SaleAppInfo;
import com.brivivia.android.ui.adapter.SearchSaleAppAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;

import tracking.ActionTracker;

import listing.BaseListEmptyProvider;

import paging.PageResult;

import presenter.SearchSaleAppPresenter;

import broadcast.LocalBroadcastHelper;

import tracker.PageTracker;

import java.lang.ref.SoftReference;

/**
 * <pre>
 *     desc   : 出售选择游戏搜索页面
 * </pre>
 */
public class SearchSaleAppActivity extends BaseListActivity<SearchSaleAppPresenter, SaleAppInfo> implements SearchSaleAppPresenter.View, View.OnClickListener {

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
     * Sent back with each chosen item so receivers can tell which search opened this page; 1 when
     * the intent has no value.
     */
    public int mSearchForKey;

    /**
     * Passed to the presenter only; 0 when the intent has no value.
     */
    public int mOverbalanceType;

    /**
     * 刷新列表后处理
     *
     * @param pageResult 分页数据
     * @param hasMore 是否还有下一页
     */
    @Override
    public void onRefreshSuccess(PageResult<SaleAppInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);

        // The list layout is hidden in initView and first shown here, so before any successful
        // search the page shows no list or empty view.
        mLayoutList.setVisibility(View.VISIBLE);
    }

    /**
     * item点击
     *
     * @param position 位置
     * @param item 游戏
     */
    @Override
    public void onItemClick(int position, SaleAppInfo item) {
        // The choice goes back by local broadcast, not by activity result, so the caller must
        // register for this action to get it.
        Intent intent = new Intent(Actions.SEARCH_SALE_APP_SUCCESS);
        intent.putExtra("appid", item.getAppId());
        intent.putExtra("appname", item.getAppName());
        intent.putExtra("search_for_key", mSearchForKey);
        LocalBroadcastHelper.sendBroadcast(intent);
        // 埋点：选择游戏点击事件
        ActionTracker.onEvent("ACTION_USE_GOODS_SEARCH", item.getAppId() + "");
        finish();
    }

    // 提交搜索
    public final void submitSearch() {
        // 隐藏键盘
        hideSoftInput(this);

        String keyword = mEtKeyword.getText().toString();
        // Only null or "" is rejected; a keyword of spaces, such as "  ", is passed to the
        // presenter.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入游戏关键字");
            return;
        }
        presenter.search(keyword);
    }

    @Override
    public void getIntentData() {
        // Set before the null check so the default of 1 holds even when there is no intent.
        mSearchForKey = 1;
        if (getIntent() != null) {
            mSearchForKey = getIntent().getIntExtra("search_for_key", mSearchForKey);
            mOverbalanceType = getIntent().getIntExtra("overbalance_type_key", 0);
        }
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
    public BaseRecyclerAdapter<SaleAppInfo, ?> createAdapter() {
        return new SearchSaleAppAdapter();
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new SaleAppEmptyHolder(this);
    }

    /**
     * 初始化Presenter
     */
    @Override
    public SearchSaleAppPresenter createPresenter() {
        // Reads mSearchForKey and mOverbalanceType, so the intent values reach the presenter only
        // if getIntentData has already run.
        return new SearchSaleAppPresenter(this, mSearchForKey, mOverbalanceType);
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

    // 自定义空视图提供者
    public static class SaleAppEmptyHolder extends BaseListEmptyProvider<SaleAppInfo> {

        /**
         * A soft reference, so the holder does not keep the activity alive on its own; when it has
         * been cleared, the base empty view is used.
         */
        public final SoftReference<SearchSaleAppActivity> activityRef;

        public SaleAppEmptyHolder(SearchSaleAppActivity activity) {
            super(activity.recyclerView, activity.listView);
            // Search results come as one page, so load-more is turned off for this list.
            setLoadMoreEnabled(false);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            SearchSaleAppActivity owner = activityRef.get();
            if (owner == null) {
                return super.createEmptyView();
            }
            // Inflated with no parent, so the layout's root layout params are not applied here.
            return LayoutInflater.from(owner).inflate(R.layout.app_view_no_sale_app, null);
        }
    }
}
