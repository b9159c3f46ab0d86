/*
 * Runs the welfare center screen. It asks the presenter for data and spreads each result over
 * several sections: timed gifts, a banner, sifted gifts, a hot list and a two-page gift pager.
 * refreshData starts each request; it is called when the fragment becomes visible, on
 * pull-to-refresh and on a tap on the error layout. The presenter answers through
 * onGetWelfareCenterSuccess or onGetWelfareCenterFailed. State shared across loads: adapters that
 * are created once and then reused, the two child pages kept in fragments, hasData (which decides
 * whether a failure shows the error page) and scrollY (which drives the title fade). Every bind
 * method uses binding, so it can only run after createContentView has inflated it.
 */
package com.brivivia.android.ui2.welfare;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import presenter.WelfareCenterPresenter;

import module.ModuleNavigator;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.databinding.AppFragmentWelfareCenterBinding;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterHotAdapter;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterSiftAdapter;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterTimeAdapter;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.android.ui2.welfare.model.GiftVipEntity;
import com.brivivia.android.ui2.welfare.model.WelfareCenterEntity;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import app.core.AppNavigator;
import app.core.ChannelChecker;
import app.core.UserPreferences;

import utils.ActivityUtils;
import util.AppUtils;
import common.PayConfig;

import display.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import binder.WelfareItemBinder;

/**
 * 福利中心
 */
public class WelfareCenterFragment extends BaseMvpFragment<WelfareCenterPresenter> implements WelfareCenterPresenter.View, BaseRecyclerAdapter.OnItemClickListener<WelfareCenterItem> {

    /**
     * Set in createContentView; every bind method and click handler dereferences it, and only
     * updateTitleAlpha checks it for null.
     */
    public AppFragmentWelfareCenterBinding binding;

    /**
     * Holds the tab pages in pager order: index 0 is the 648 page and index 1 is the VIP page.
     * bindGiftTabs and refreshData both treat a size of at least 2 as meaning the pages already
     * exist.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Last vertical offset of scrollView in pixels, written by onScrollChanged and read by
     * updateTitleAlpha.
     */
    public int scrollY;

    /**
     * Each adapter is created on the first non-empty list for its section; later loads only call
     * setData on it.
     */
    public WelfareCenterHotAdapter hotAdapter;
    public WelfareCenterSiftAdapter siftAdapter;
    public WelfareCenterTimeAdapter timeAdapter;
    /**
     * Set true by the first non-null successful response and never reset, so later failures keep
     * the old content on screen.
     */
    public boolean hasData = false;

    /**
     * 处理banner点击事件
     *
     * @brief 处理banner点击事件
     */
    private void onBannerClick(List<RollMsgInfo> bannerList, int position) {
        // position indexes the same list passed to setViewBannerInfos, because the listener lambda
        // in bindBanner captures that list.
        RollMsgInfo info = bannerList.get(position);
        if (info != null && info.getJumpInfo() != null) {
            JumpInfo jumpInfo = info.getJumpInfo();
            // The banner's own JumpInfo is tagged with this page's name plus a banner suffix
            // before the jump.
            jumpInfo.setSource(getPageName() + "》胶囊banner");
            AppNavigator.jump(jumpInfo);

            // The reported position is the zero-based index into bannerList.
            ModuleNavigator.reportBannerClick(getReportModule(), getReportPage(), "胶囊banner", info.getTitle(), info.getId(), position);
        }
    }


    private void onTimeGiftClick(View v) {
        // The tag is the first hot-list item, which bindTopGifts stores on layoutGift1; initView
        // attaches this handler to that cell.
        WelfareCenterItem info = (WelfareCenterItem) v.getTag();
        AppNavigator.jump(info.getJumpInfo());

        ModuleNavigator.reportItemClick(getReportModule(), getReportPage(), info.getTitle());
    }

    private void onSiftGiftClick(View v) {
        // The tag is the second hot-list item, stored on layoutGift2 by bindTopGifts.
        WelfareCenterItem info = (WelfareCenterItem) v.getTag();
        AppNavigator.jump(info.getJumpInfo());

        ModuleNavigator.reportItemClick(getReportModule(), getReportPage(), info.getTitle());
    }

    private void onHotGiftClick(View v) {
        // The tag is the third hot-list item, stored on layoutGift3 by bindTopGifts.
        WelfareCenterItem info = (WelfareCenterItem) v.getTag();
        AppNavigator.jump(info.getJumpInfo());

        ModuleNavigator.reportItemClick(getReportModule(), getReportPage(), info.getTitle());
    }

    private void onSignClick(View v) {
        AppNavigator.startSignActivity(getPageName());
    }

    private void onEmptyRefreshClick(View v) {
        // Reached by tapping the error layout, which is shown only after a failure with no data
        // yet.
        binding.refreshLayout.setRefreshing(true);
        refreshData();
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The offset is stored so the fade can be recomputed from the field alone.
        this.scrollY = scrollY;
        updateTitleAlpha();
    }

    public final void updateTitleAlpha() {
        if (binding == null) {
            return;
        }

        // The title fades in over the first 60dp of scroll. Example: at 2x density maxScroll is
        // 120px, so scrollY 60 gives alpha 0.5 and scrollY 200 is clamped to 1.
        int maxScroll = ViewUtils.dpToPx(60.0f);

        float alpha = scrollY * 1.0f / maxScroll;
        if (alpha > 1.0f)
            alpha = 1.0f;

        // The divider appears only once the title is fully opaque, that is, when scrollY is at
        // least maxScroll.
        binding.viewTitleLine.setVisibility(alpha == 1.0f ? View.VISIBLE : View.GONE);
        binding.viewTitleBg.setVisibility(View.VISIBLE);
        binding.viewTitleBg.setAlpha(alpha);
        binding.tvTitle.setAlpha(alpha);
    }

    public final void bindBanner(List<RollMsgInfo> bannerList) {
        // A null or empty list hides the banner; any listener from an earlier call stays attached
        // to the hidden view.
        if (bannerList == null || bannerList.size() == 0) {
            binding.bannerView.setVisibility(View.GONE);
            return;
        }

        binding.bannerView.setVisibility(View.VISIBLE);
        binding.bannerView.setViewBannerInfos(bannerList);
        // Each call replaces the listener, so clicks always index into the latest list.
        binding.bannerView.setOnBannerItemClickListener(position -> onBannerClick(bannerList, position));

    }

    public final void bindSiftGifts(List<WelfareCenterItem> giftsList) {
        // While shouldHideGifts is true, the whole section stays hidden whatever the list holds.
        if (ViewUtils.shouldHideGifts()) {
            binding.layoutSiftGifts.setVisibility(View.GONE);
            return;
        }

        // The section frame stays visible with an empty list; only the grid inside it is hidden.
        binding.layoutSiftGifts.setVisibility(View.VISIBLE);

        if (giftsList == null || giftsList.size() == 0) {
            binding.recyclerSift.setVisibility(View.GONE);
            return;
        }

        binding.recyclerSift.setVisibility(View.VISIBLE);

        // The grid is built once, two columns wide, with this fragment as listener so item taps
        // reach onItemClick.
        if (siftAdapter == null) {
            siftAdapter = new WelfareCenterSiftAdapter();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            binding.recyclerSift.setLayoutManager(gridLayoutManager);
            binding.recyclerSift.setAdapter(siftAdapter);
            siftAdapter.setOnItemClickListener(this);
        }
        siftAdapter.setData(giftsList);
    }

    /**
     * The first three items fill the fixed cells layoutGift1..3 and the rest go to recyclerHot.
     * Example: with 5 items the cells show items 0, 1 and 2, and the list shows items 3 and 4.
     */
    public final void bindTopGifts(List<WelfareCenterItem> giftsList) {
        if (ViewUtils.shouldHideGifts()) {
            binding.layoutTopGifts.setVisibility(View.GONE);
            return;
        }

        if (giftsList == null || giftsList.size() == 0) {
            binding.layoutTopGifts.setVisibility(View.GONE);
            return;
        }

        binding.layoutTopGifts.setVisibility(View.VISIBLE);

        // 头部礼包
        WelfareItemBinder.bind(giftsList.get(0), binding.layoutGift1, binding.gift1Icon, binding.gift1Title, binding.gift1Desc);
        binding.layoutGift1.setTag(giftsList.get(0));

        // With exactly one item, the second and third cells and the list are hidden and binding
        // stops there.
        if (giftsList.size() == 1) {
            binding.recyclerHot.setVisibility(View.GONE);

            binding.layoutGift2.setVisibility(View.GONE);

            binding.layoutGift3.setVisibility(View.GONE);
            return;
        }

        // 第二项礼包
        binding.layoutGift2.setVisibility(View.VISIBLE);
        WelfareItemBinder.bind(giftsList.get(1), binding.layoutGift2, binding.gift2Icon, binding.gift2Title, binding.gift2Desc);
        binding.layoutGift2.setTag(giftsList.get(1));

        // With exactly two items, only the third cell and the list are hidden.
        if (giftsList.size() == 2) {
            binding.recyclerHot.setVisibility(View.GONE);

            binding.layoutGift3.setVisibility(View.GONE);
            return;
        }

        // 第三项礼包
        binding.layoutGift3.setVisibility(View.VISIBLE);
        WelfareItemBinder.bind(giftsList.get(2), binding.layoutGift3, binding.gift3Icon, binding.gift3Title, binding.gift3Desc);
        binding.layoutGift3.setTag(giftsList.get(2));

        if (giftsList.size() == 3) {
            binding.recyclerHot.setVisibility(View.GONE);
            return;
        }

        binding.recyclerHot.setVisibility(View.VISIBLE);
        // subList is a view backed by giftsList rather than a copy, and the adapter receives it as
        // it is.
        List<WelfareCenterItem> subList = giftsList.subList(3, giftsList.size());
        // The hot list is vertical and is built once; taps on it go to onItemClick like the other
        // lists.
        if (hotAdapter == null) {
            hotAdapter = new WelfareCenterHotAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerHot.setLayoutManager(layoutManager);
            binding.recyclerHot.setAdapter(hotAdapter);
            hotAdapter.setOnItemClickListener(this);
        }

        hotAdapter.setData(subList);

    }

    public final void bindTimeGifts(List<WelfareCenterItem> giftsList) {
        // A null or empty list hides the whole timed section; the adapter, if any, keeps its old
        // data.
        if (giftsList == null || giftsList.size() == 0) {
            binding.layoutTimeGifts.setVisibility(View.GONE);
            return;
        }

        binding.layoutTimeGifts.setVisibility(View.VISIBLE);

        if (timeAdapter == null) {
            timeAdapter = new WelfareCenterTimeAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerTime.setLayoutManager(layoutManager);
            binding.recyclerTime.setAdapter(timeAdapter);
            timeAdapter.setOnItemClickListener(this);
        }
        timeAdapter.setData(giftsList);
    }

    /**
     * Null inputs are replaced by empty lists, so the size checks and both child pages never
     * receive null.
     */
    public final void bindGiftTabs(ArrayList<AppInfo> gift_648, GiftVipEntity giftVip) {
        ArrayList<GiftVipAppEntity> VipAppList = giftVip != null ? giftVip.getAppList() : null;
        if (null == gift_648) {
            gift_648 = new ArrayList<>();
        }
        if (null == VipAppList) {
            VipAppList = new ArrayList<>();
        }
        // The tab area is shown if either list has entries, and hidden only when both are empty.
        if (gift_648.size() == 0 && VipAppList.size() == 0) {
            binding.layoutGiftTabs.setVisibility(View.GONE);
            return;
        } else {
            binding.layoutGiftTabs.setVisibility(View.VISIBLE);
        }

        // The stored id is saved by the VIP page when the user opens the VIP gift screen. When it
        // differs from the server's current id, the dot is shown; for example, stored id A against
        // server id B makes it visible. With no giftVip, vipID is the empty string.
        String curVipID = UserPreferences.getInstance().getMainTabWelfareGiftVipId();//用户当前的
        String vipID = giftVip != null ? giftVip.getVipGiftId() : "";//最新线上的
        if (!curVipID.equals(vipID)) {
            binding.viewVipDot.setVisibility(View.VISIBLE);
        } else {
            binding.viewVipDot.setVisibility(View.GONE);
        }

        // When the pages already exist, new data is pushed into them instead of recreating them.
        // The instanceof checks guard the assumed order.
        if (fragments.size() >= 2) {
            Fragment frag1 = fragments.get(0);
            if (frag1 instanceof WelfareCenterGift648Fragment) {
                WelfareCenterGift648Fragment fragment = (WelfareCenterGift648Fragment) frag1;
                fragment.setGifts(gift_648);
            }
            Fragment frag2 = fragments.get(1);
            if (frag2 instanceof WelfareCenterGiftVipFragment) {
                WelfareCenterGiftVipFragment fragment = (WelfareCenterGiftVipFragment) frag2;
                fragment.setVipGifts(VipAppList);
                fragment.setLastVipGiftId(vipID);
            }
        } else {
            // First load: both pages are created with their initial data in their arguments, and
            // the pager receives its own copy of the list.
            String pageName = getPageName();
            fragments.add(WelfareCenterGift648Fragment.newInstance(gift_648, pageName));
            fragments.add(WelfareCenterGiftVipFragment.newInstance(VipAppList, vipID, pageName));

            ArrayList<Fragment> list = new ArrayList<>(fragments);
            MainFragmentPagerAdapter pagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), list);
            binding.viewPager.setAdapter(pagerAdapter);

            // Swiping to a page keeps the tab icons in step through selectTab.
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    selectTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Tab images and listeners are wired only on first creation, since this branch runs
            // once.
            binding.ivTab648.setOnClickListener(v -> onTab648Click(v));
            binding.ivTabVip.setOnClickListener(v -> onTabVipClick(v));
            // The pager starts on the 648 page.
            selectTab(0);
        }
    }

    /**
     * Tab切换
     */
    public final void selectTab(int position) {
        // When called from onPageSelected, the pager is already on this position, so
        // setCurrentItem does not fire onPageSelected again and the two calls do not loop.
        binding.viewPager.setCurrentItem(position);

        int[] icons;
        // Position 0 selects the 648 styling; any other value selects the VIP styling.
        if (position == 0) {
            icons = new int[]{
                    R.drawable.app_ic_welfare_center_gift_648_sel,
                    R.drawable.app_ic_welfare_center_gift_vip_def};
            binding.layoutTabBg.setBackgroundResource(R.drawable.app_ic_welfare_center_gift_bg1);
        } else {
            icons = new int[]{
                    R.drawable.app_ic_welfare_center_gift_648_def,
                    R.drawable.app_ic_welfare_center_gift_vip_sel};
            binding.layoutTabBg.setBackgroundResource(R.drawable.app_ic_welfare_center_gift_bg2);
        }

        binding.ivTab648.setImageResource(icons[0]);
        binding.ivTabVip.setImageResource(icons[1]);
        // Setting the pager's own layout params again makes it request a new layout after the tab
        // change.
        binding.viewPager.setLayoutParams(binding.viewPager.getLayoutParams());

    }

    /**
     * 648
     */
    private void onTab648Click(View v) {
        selectTab(0);
    }

    /**
     * VIP礼包
     */
    private void onTabVipClick(View v) {
        selectTab(1);
    }


    public static WelfareCenterFragment newInstance() {
        WelfareCenterFragment fragment = new WelfareCenterFragment();
        return fragment;
    }

    @Override
    public View createContentView() {
        // The binding is inflated here; all later view work in this fragment goes through it.
        binding = AppFragmentWelfareCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set before initView wires the views.
        setPageTitle("福利中心");

        initView();
    }

    @Override
    public WelfareCenterPresenter createPresenter() {
        return new WelfareCenterPresenter(this);
    }

    /**
     * Refreshes each time the fragment is shown.
     */
    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        // This runs on every visible transition, the first one included, so each showing starts a
        // request.
        super.onVisibilityChanged(visible, firstVisible);
        if (visible) {
            refreshData();
        }
    }

    @Override
    public void onItemClick(int position, WelfareCenterItem info) {

        // A null item is ignored, but its JumpInfo is used without a null check.
        if (info == null) return;

        JumpInfo jumpInfo = info.getJumpInfo();
        // List taps tag the source with the page name alone, without the suffix the banner adds.
        jumpInfo.setSource(getPageName());
        AppNavigator.jump(jumpInfo);

        ModuleNavigator.reportItemClick(getReportModule(), getReportPage(), info.getTitle());
    }


    /**
     * Starts the spinner and the request, then recomputes the VIP dot from the VIP page's last id.
     * The user may have opened the VIP gift screen since the last load, which updates the stored
     * id.
     */
    public void refreshData() {
        binding.refreshLayout.setRefreshing(true);
        if (presenter != null) {
            presenter.requestWelfareCenter();
        }
        if (fragments.size() >= 2) {
            Fragment fragment = fragments.get(1);
            if (fragment instanceof WelfareCenterGiftVipFragment) {
                if (!UserPreferences.getInstance().getMainTabWelfareGiftVipId().equals(((WelfareCenterGiftVipFragment) fragment).getLastVipGiftId())) {
                    binding.viewVipDot.setVisibility(View.VISIBLE);
                } else {
                    binding.viewVipDot.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onGetWelfareCenterSuccess(WelfareCenterEntity data) {
        // The spinner stops before the null check, so a null result still ends the refresh while
        // leaving the content and hasData unchanged.
        binding.refreshLayout.setRefreshing(false);
        if (data == null) {
            return;
        }
        binding.layoutError.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.VISIBLE);
        hasData = true;

        // The sections are bound in a fixed order, each handling its own null or empty list.
        bindTimeGifts(data.getTimeList());
        bindBanner(data.getBannerList());
        bindSiftGifts(data.getSiftList());
        bindTopGifts(data.getHotList());
        bindGiftTabs(data.getGift648List(), data.getGiftVip());
    }

    @Override
    public void onGetWelfareCenterFailed() {
        binding.refreshLayout.setRefreshing(false);
        // Once any data has loaded, a failure only stops the spinner and keeps the last content on
        // screen.
        if (!hasData) {
            // 无数据时显示错误页
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.layoutError.getLayoutParams();
            // The error layout fills the refresh area below the top layout. Example: a refresh
            // height of 1800px and a top height of 300px give 1500px.
            params.height = binding.refreshLayout.getHeight() - binding.layoutTop.getHeight();
            binding.layoutError.setLayoutParams(params);

            binding.layoutError.setVisibility(View.VISIBLE);
            binding.layoutContent.setVisibility(View.GONE);
            // Any exception while setting up the tip text is swallowed, so the error page is still
            // shown.
            try {
                TextView ppx_tv_app_tips = binding.layoutError.findViewById(R.id.ppx_tv_app_tips);
                if (ppx_tv_app_tips != null) {
                    ppx_tv_app_tips.setText("Tips：" + PayConfig.getInstance().getTips());
                }
                RelativeLayout.LayoutParams ppx_tv_app_tips_layoutParams = (RelativeLayout.LayoutParams) ppx_tv_app_tips.getLayoutParams();
                ppx_tv_app_tips_layoutParams.bottomMargin = 0;
                ppx_tv_app_tips.setLayoutParams(ppx_tv_app_tips_layoutParams);
            } catch (Exception ignored) {
            }
        }
    }

    public final void initView() {
        // Both gift sections start hidden until a response binds them.
        binding.layoutTimeGifts.setVisibility(View.GONE);
        binding.layoutTopGifts.setVisibility(View.GONE);

        int statusBarHeight = ActivityUtils.getStatusBarHeight(getActivity());
        // The title bar height is the status bar plus 48dp. Example: a 60px status bar at 3x
        // density gives 60 + 144 = 204px.
        binding.layoutTitleBar.getLayoutParams().height = statusBarHeight + AppUtils.dpToPx(48.0f);

        // The spinner's end target is set to 100px here, but the later setProgressViewOffset call
        // sets the start and end positions to 0 and 250px.
        binding.refreshLayout.setProgressViewEndTarget(false, 100);
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        binding.refreshLayout.setProgressViewOffset(false, 0, 250);
        // 下拉刷新控件的触发偏移距离：下拉偏移距离滑动超过此距离时，松手触发刷新事件
        binding.refreshLayout.setDistanceToTriggerSync(100);
        // Pull-to-refresh goes through the same refreshData path as visibility changes.
        binding.refreshLayout.setOnRefreshListener(() -> refreshData());

        // On this channel only the sign-in entrance image changes; its click handler stays the
        // same.
        if (ChannelChecker.isBtgo()) {
            binding.ivSignEntrance.setImageResource(R.drawable.app_ic_sign_entrance_btgo);
        }

        binding.ivSignEntrance.setOnClickListener(v -> onSignClick(v));
        binding.viewHelp.setOnClickListener(v -> onHelpClick(v));
        binding.layoutGift1.setOnClickListener(v -> onTimeGiftClick(v));
        binding.layoutGift2.setOnClickListener(v -> onSiftGiftClick(v));
        binding.layoutGift3.setOnClickListener(v -> onHotGiftClick(v));
        binding.layoutError.setOnClickListener(v -> onEmptyRefreshClick(v));

        binding.layoutError.setBackgroundColor(Color.TRANSPARENT);

        // Scroll changes feed onScrollChanged, which drives the title fade.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    /**
     * Static and uses no fragment state; it only opens the help screen.
     */
    public static void onHelpClick(View v) {
        AppNavigator.startHelpActivity();
    }

    public void scrollToTop() {
        binding.scrollView.scrollTo(0, 0);
    }

}
