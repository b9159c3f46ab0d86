/*
 * Hosts the trade market screen: a title bar, entry buttons for selling an account, successful
 * trades, trade records and rules, and a search, sort and filter bar above a child
 * HomeMarketListFragment, placed inside a StickyNavLayout with pull-to-refresh. onViewCreated runs
 * initViews before initChildFragment because the child setup uses the stickyNavLayout that
 * initViews looks up. Sort choices, filter results, keyword clearing and pull-to-refresh all go to
 * the child's list presenter, and most of them turn on the refresh spinner. updateSortLabel reads
 * the presenter's state back to stop the spinner and mark the active sort and filter. The sort
 * popup is held in sortPopup, which is reset to null whenever the popup is dismissed.
 */
package com.brivivia.android.ui.fragment;

import config.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.activity.SearchSaleAppActivity;
import com.brivivia.android.ui.dialog.MarketFilterDialog;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.core.AppNavigator;

import tracking.ActionTracker;

import analytics.Analytics;

import utils.ActivityUtils;

import java.util.List;

import lifecycle.AppActivityTracker;

import account.UserManager;

import dialog.ConfirmDialog;

import util.TopUpLauncher;

import presenter.MarketPresenter;

/**
 * 交易
 */
public class HomeMarketFragment extends BaseMvpFragment<MarketPresenter> implements MarketPresenter.MarketView, View.OnClickListener {

    /**
     * These three views are marked for ButterKnife binding. initViews uses them directly, so
     * binding has to be done before it runs; the other view fields are looked up by hand in
     * initViews.
     */
    @BindView(R.id.btn_titlebar_back)
    public View mBack;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;
    @BindView(R.id.iv_title_service)
    public AlphaImageView mIvTitleService;

    /**
     * Each image is paired with a text view, and both views of a pair lead to the same branch in
     * onClick.
     */
    public ImageView ivSale;
    public ImageView ivTrend;
    public ImageView ivRecord;
    public ImageView ivRule;

    public StickyNavLayout stickyNavLayout;
    public CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

    public TextView tvSale;
    public TextView tvTrend;
    public TextView tvRecord;
    public TextView tvRule;

    public TextView tvKeyword;
    public View layoutSearch;
    public ImageView ivSortType;
    public TextView tvSortType;
    public View layoutSortType;
    public LinearLayout layoutFilter;
    public TextView tvFilter;
    public ImageView ivFilterSort;
    public ImageView ivDelete;
    public LinearLayout layoutBar;

    /**
     * The sort option view is inflated once in initViews and reused by every popup that
     * toggleSortPopup creates.
     */
    public View sortTypeView;
    public PopupWindow sortPopup;
    public AlphaLinearLaoyut layoutNew;
    public AlphaLinearLaoyut layoutDeserve;
    public AlphaLinearLaoyut layoutPriceAsc;
    public AlphaLinearLaoyut layoutPriceDesc;

    /**
     * The child list fragment owns the list presenter that the sort, filter, search and refresh
     * actions use. It stays null until initChildFragment runs.
     */
    public HomeMarketListFragment listFragment;
    /**
     * Both lists are set only through their setters and are passed unchanged to the filter dialog,
     * so they are null until the setters are called.
     */
    public List<ClassInfo> classList;
    public List<PriceRangeInfo> priceRangeList;

    /**
     * The tag lets initChildFragment find a child fragment that already exists, so it does not add
     * a second one.
     */
    public final String tagTrade = "FRAGMENT_TAG_TRADE";

    /**
     * The type argument is ignored: a changed keyword is shown the same way as in showKeyword, and
     * the delete button becomes visible.
     */
    @Override
    public void onKeywordChanged(int type, String keyword) {
        tvKeyword.setText(keyword);
        ivDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void showKeyword(String keyword) {
        tvKeyword.setText(keyword);
        ivDelete.setVisibility(View.VISIBLE);
    }

    public final void initChildFragment() {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // With no fragment under the tag, a new list fragment is created and added. If one exists
        // and the field is still empty, the existing fragment is adopted instead.
        if (manager.findFragmentByTag(tagTrade) == null) {
            listFragment = HomeMarketListFragment.newInstance();
            ft.add(R.id.id_stickynavlayout_viewgroup, listFragment, tagTrade);
            // commitAllowingStateLoss lets the add go through even after the host state has been
            // saved; in that case the transaction may not survive a restore.
            ft.commitAllowingStateLoss();
        } else if (listFragment == null && manager.findFragmentByTag(tagTrade) instanceof HomeMarketListFragment) {
            listFragment = (HomeMarketListFragment) manager.findFragmentByTag(tagTrade);
        }
        // This runs in both branches and tells the sticky layout which child view scrolls inside
        // it.
        stickyNavLayout.setSpecifyNestedScrollingChildView(listFragment.getNestedScrollingChild());
    }

    public void initViews(View root) {
        // A static flag from MockActivity hides the back button in that mode.
        if (MockActivity.sYhTradeMob) {
            mBack.setVisibility(View.GONE);
        }

        mTvTitlebarName.setVisibility(View.VISIBLE);
        // This title text is also copied into the page name in onViewCreated, so changing it
        // changes the page name passed to navigation.
        mTvTitlebarName.setText("交易");

        mIvTitleService.setVisibility(View.VISIBLE);
        mIvTitleService.setOnClickListener(this);

        // This is the same view as mBack, looked up again so its clicks reach onClick.
        root.findViewById(R.id.btn_titlebar_back).setOnClickListener(this);
        ivSale = (ImageView) root.findViewById(R.id.iv_sale);
        ivTrend = (ImageView) root.findViewById(R.id.iv_trend);
        ivRecord = (ImageView) root.findViewById(R.id.iv_record);
        ivRule = (ImageView) root.findViewById(R.id.iv_rule);
        ivSale.setOnClickListener(this);
        ivTrend.setOnClickListener(this);
        ivRecord.setOnClickListener(this);
        ivRule.setOnClickListener(this);

        stickyNavLayout = (StickyNavLayout) root.findViewById(R.id.stickynavlayout);
        swipeRefreshLayout = (CanControlScrollSwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);

        tvSale = (TextView) root.findViewById(R.id.ppx_tv_sale);
        tvTrend = (TextView) root.findViewById(R.id.ppx_tv_trend);
        tvRecord = (TextView) root.findViewById(R.id.ppx_tv_record);
        tvRule = (TextView) root.findViewById(R.id.ppx_tv_rule);

        tvKeyword = (TextView) root.findViewById(R.id.tv_keyword);
        layoutSearch = root.findViewById(R.id.layout_search);
        ivSortType = (ImageView) root.findViewById(R.id.iv_sort_type);
        tvSortType = (TextView) root.findViewById(R.id.tv_sort_type);
        layoutSortType = root.findViewById(R.id.layout_sort_type);
        layoutFilter = (LinearLayout) root.findViewById(R.id.layout_filter);
        tvFilter = (TextView) root.findViewById(R.id.tv_filter);
        ivFilterSort = (ImageView) root.findViewById(R.id.iv_filter_sort);
        ivDelete = (ImageView) root.findViewById(R.id.iv_delete);
        layoutBar = (LinearLayout) root.findViewById(R.id.layout_bar);

        layoutSearch.setOnClickListener(this);
        layoutSortType.setOnClickListener(this);
        layoutFilter.setOnClickListener(this);
        ivDelete.setOnClickListener(this);

        tvSale.setOnClickListener(this);
        tvTrend.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        tvRule.setOnClickListener(this);

        // The view is inflated with no parent so that it can later become the content of a
        // PopupWindow.
        sortTypeView = LayoutInflater.from(getContext()).inflate(R.layout.app_view_market_sort_type_list, null, false);
        layoutNew = (AlphaLinearLaoyut) sortTypeView.findViewById(R.id.layout_new);
        layoutDeserve = (AlphaLinearLaoyut) sortTypeView.findViewById(R.id.layout_deserve);
        layoutPriceAsc = (AlphaLinearLaoyut) sortTypeView.findViewById(R.id.layout_price_asc);
        layoutPriceDesc = (AlphaLinearLaoyut) sortTypeView.findViewById(R.id.layout_price_desc);

        layoutNew.setOnClickListener(this);
        layoutDeserve.setOnClickListener(this);
        layoutPriceAsc.setOnClickListener(this);
        layoutPriceDesc.setOnClickListener(this);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // The spinner appears between offsets 0 and 250 pixels, measured from the top of the
        // refresh layout.
        swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When ActivityUtils.isAlive reports that the fragment is no longer usable, the
                // pull is ignored and the presenter is not touched.
                if (!ActivityUtils.isAlive(HomeMarketFragment.this)) {
                    return;
                }
                listFragment.getListPresenter().refresh();
            }
        });

        stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {
            @Override
            public void onStickyChanged(boolean isStick) {

            }

            @Override
            public void onScrollYChanged(int y) {
                // Any scroll offset above 0 is reported as the child being able to scroll up.
                swipeRefreshLayout.setCanChildScrollUp(y > 0);
            }
        });
        stickyNavLayout.setDisableScoll(false);
        // This pairs with initChildFragment, which supplies the specific scrolling child view.
        stickyNavLayout.setHasSpecifyNestedScrollingChildView(true);
    }

    public void updateSortLabel() {
        // This stops the spinner that showRefreshing started.
        swipeRefreshLayout.setRefreshing(false);
        // In each sort option row the second child is hidden first, then shown again only for the
        // active sort. An unknown sort type leaves all of them hidden and the label unchanged.
        layoutNew.getChildAt(1).setVisibility(View.GONE);
        layoutDeserve.getChildAt(1).setVisibility(View.GONE);
        layoutPriceAsc.getChildAt(1).setVisibility(View.GONE);
        layoutPriceDesc.getChildAt(1).setVisibility(View.GONE);

        // 排序类型 1=价格降序，2=价格升序，3=最新发布，4=性价比排序
        switch (listFragment.getListPresenter().getSortType()) {
            case 1:
                tvSortType.setText("价格降序");
                layoutPriceDesc.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 2:
                tvSortType.setText("价格升序");
                layoutPriceAsc.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 3:
                tvSortType.setText("最新发布");
                layoutNew.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 4:
                tvSortType.setText("性价比高");
                layoutDeserve.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        String extDesc = listFragment.getListPresenter().getExtDesc();
        int minPrice = listFragment.getListPresenter().getMinPrice();
        int maxPrice = listFragment.getListPresenter().getMaxPrice();
        // The filter counts as active when a description is set or either price bound is above 0.
        // For example, min 0 and max 100 highlights the filter, while both 0 with an empty
        // description does not.
        if (!TextUtils.isEmpty(extDesc) || minPrice > 0 || maxPrice > 0) {
            tvFilter.setTextColor(tvSortType.getResources().getColor(R.color.ppx_text_link));
            ivFilterSort.setSelected(true);
        } else {
            tvFilter.setTextColor(tvSortType.getResources().getColor(R.color.ppx_text_title));
            ivFilterSort.setSelected(false);
        }
    }

    public void refreshChildList() {
        if (listFragment != null) {
            listFragment.refreshList();
        }
    }

    public final void showFilterDialog() {
        // The dialog is preloaded with the presenter's current price bounds, description and tip,
        // so it opens showing the filter already in use.
        final MarketFilterDialog dialog = new MarketFilterDialog(getActivity(), classList, priceRangeList);
        dialog.setSelectedFilter(listFragment.getListPresenter().getMinPrice(), listFragment.getListPresenter().getMaxPrice(),
                listFragment.getListPresenter().getExtDesc(), listFragment.getListPresenter().getFilterTip());

        dialog.setOnFilterListener(new MarketFilterDialog.OnFilterListener() {
            @Override
            public void onFilter(int minPrice, int maxPrice, String extDesc, String eTip) {
                // The new bounds and description go to the presenter. The spinner shown next keeps
                // running until hideRefreshing or updateSortLabel stops it.
                listFragment.getListPresenter().applyFilter(minPrice, maxPrice, extDesc);

                showRefreshing();
                ActionTracker.onEvent("ACTION_USE_GOODS_FILTER", extDesc);
            }
        });
        dialog.show();
    }

    public boolean isSortPopupShowing() {
        return sortPopup != null && sortPopup.isShowing();
    }

    public void toggleSortPopup() {
        // A second toggle dismisses the open popup. The dismiss listener also runs then, restoring
        // the down arrow.
        if (sortPopup != null) {
            sortPopup.dismiss();
            sortPopup = null;
        } else {
            ivSortType.setImageResource(R.drawable.app_ic_market_search_type_arrow_up);
            // The popup spans the full width, has a white background, and drops down directly
            // below the bar.
            sortPopup = new PopupWindow(sortTypeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            sortPopup.setOutsideTouchable(true);
            sortPopup.setTouchable(true);
            sortPopup.showAsDropDown(layoutBar, 0, 0);
            // The listener also covers dismissal by an outside touch, so sortPopup and the arrow
            // icon are reset however the popup closes.
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivSortType.setImageResource(R.drawable.app_ic_market_search_type_arrow_down);
                    sortPopup = null;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_titlebar_back) {
            Activity activity;
            // The activity is finished only if it exists and is not already finishing or
            // destroyed. The return skips the view comparisons below.
            if ((activity = getActivity()) != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
            return;
        } else if (viewId == R.id.iv_title_service) {
            AppNavigator.startServiceCenter(getPageName());
            Analytics.logEvent("NEW_ACTION_CLICK_SERVICE_HOME_MARKET");
        }

        // Each sort option stores its code in the presenter, turns on the spinner and closes the
        // popup that contains the option.
        if (v == layoutNew) {
            listFragment.getListPresenter().setSortType(3);
            showRefreshing();
            toggleSortPopup();
        } else if (v == layoutDeserve) {
            listFragment.getListPresenter().setSortType(4);
            showRefreshing();
            toggleSortPopup();
        } else if (v == layoutPriceAsc) {
            listFragment.getListPresenter().setSortType(2);
            showRefreshing();
            toggleSortPopup();
        } else if (v == layoutPriceDesc) {
            listFragment.getListPresenter().setSortType(1);
            showRefreshing();
            toggleSortPopup();
        } else if (v == layoutSearch) {
            startActivity(new Intent(getContext(), SearchSaleAppActivity.class));
            // Passing 0 for both animations turns off the transition into the search screen.
            getActivity().overridePendingTransition(0, 0);

            ActionTracker.onEvent("ACTION_CLICK_GOODS_SEARCH");
        } else if (v == ivDelete) {
            // The hint text is restored and "0" is passed as the search app id, and the delete
            // button is hidden again.
            tvKeyword.setText("搜索游戏");
            ivDelete.setVisibility(View.GONE);
            listFragment.getListPresenter().setSearchAppId("0");
        } else if (v == layoutFilter) {
            showFilterDialog();
        } else if (v == layoutSortType) {
            toggleSortPopup();

            ActionTracker.onEvent("ACTION_CLICK_GOODS_FILTER");
        } else if (v == tvSale || v == ivSale) {
            // Selling is gated in order: the config switch must be 1, the user must be logged in,
            // and a phone number must be bound. If the switch is off, the configured notice is
            // shown in a dialog, or a toast when the notice is empty.
            if (AppConfig.sellAccountSwitch != 1) {
                if (!TextUtils.isEmpty(AppConfig.sellAccountNotice)) {
                    ConfirmDialog dialog = new ConfirmDialog(getActivity(), AppConfig.sellAccountNotice);
                    dialog.setTitle("申请卖号通知");
                    dialog.setCancelText("确定");
                    dialog.show();
                } else {
                    showToast("申请卖号功能已关闭");
                }
                return;
            }

            if (!UserManager.isLoggedIn()) {
                showToast("请先登录");
                AppNavigator.openLogin();
                return;
            }

            if (TextUtils.isEmpty(UserManager.getPhone())) {
                // The dialog is attached to the activity tracked as current rather than to this
                // fragment's activity.
                ConfirmDialog dialog = new ConfirmDialog(AppActivityTracker.getInstance().getCurrentActivity(), "当前账号未绑定手机号，请绑定后再申请卖号。");
                dialog.setTitle("提示");
                dialog.setCancelText("取消");
                dialog.setPositiveButton("绑定手机号", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopUpLauncher.openBindPhone();
                    }
                });
                dialog.show();
                return;
            }

            AppNavigator.openSellAccount(null);

            ActionTracker.onEvent("ACTION_CLICK_REQUEST_SALE_ROLE");
        } else if (v == tvTrend || v == ivTrend) {
            AppNavigator.openTradeSuccess();
            ActionTracker.onEvent("ACTION_CLICK_TRADE_SUCCESS");
        } else if (v == tvRecord || v == ivRecord) {
            if (!UserManager.isLoggedIn()) {
                showToast("请先登录");
                AppNavigator.openLogin();
                return;
            }

            AppNavigator.openTradeRecord();
            ActionTracker.onEvent("ACTION_CLICK_TRADE_RECORD");
        } else if (v == tvRule || v == ivRule) {
            // An empty rules URL makes this tap do nothing.
            if (!TextUtils.isEmpty(AppConfig.tradeRuleUrl)) {
                AppNavigator.openWebPage(AppConfig.tradeRuleUrl);
            }
        }
    }

    @Override
    public void showRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
    }

    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public static HomeMarketFragment newInstance() {
        return new HomeMarketFragment();
    }

    public void setClassList(List<ClassInfo> list) {
        classList = list;
    }

    public void setPriceRangeList(List<PriceRangeInfo> list) {
        priceRangeList = list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home_market;
    }

    @Override
    public MarketPresenter createPresenter() {
        return new MarketPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);

        initChildFragment();

        // The page name is taken from the title text set in initViews, so it has to run after
        // initViews.
        setPageName(mTvTitlebarName.getText().toString());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only becoming visible logs the tab event, but any change in visibility closes an open
        // sort popup.
        if (isVisibleToUser) {
            ActionTracker.onEvent("OPEN_TAB_MARKET");
        }

        if (isSortPopupShowing()) {
            toggleSortPopup();
        }
    }
}
