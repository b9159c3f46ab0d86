/*
 * Hosts the rebate screen as two pages in a ViewPager under a tab indicator: the rebate list
 * fragment and the FAQ fragment. Selection flows both ways: a swipe marks the matching indicator
 * entry selected and refreshes it, and a tab tap goes through selectPage to move the pager.
 * onCreate also copies any pending rebate left in SdkRebateListFragment into PayConfig as a string
 * and clears the static field.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.sdk.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.SdkIndicatorInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.fragment.SdkRebateFaqFragment;
import com.brivivia.sdk.ui.fragment.SdkRebateListFragment;
import com.brivivia.sdk.ui.widget.indicator.SdkTabIndicator;

import common.PayConfig;

import java.util.ArrayList;

import mvp.BasePresenter;

import util.TopUpLauncher;

public class SdkRebateMainActivity extends BaseTitleActivity {
    public ViewPager viewPager;             // Fragment 容器
    public SdkTabIndicator tabIndicator;           // Indicator
    public SdkRebateListFragment rebateListFragment;
    /**
     * Filled by setupViews, which appends, so setupViews must also run only once per activity.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public MainFragmentPagerAdapter pagerAdapter;
    /**
     * Changed only through selectPage. A swipe updates the indicator flags but leaves this value
     * unchanged.
     */
    public int currentIndex = 0;

    // indicator
    public ArrayList<SdkIndicatorInfo> indicatorInfos = new ArrayList<>();

    /**
     * Entry order must match the fragment order in setupViews. The first entry starts selected to
     * match currentIndex 0. Each call appends, so this runs once.
     */
    public final void initIndicators() {
        SdkIndicatorInfo applyTab = new SdkIndicatorInfo();
        applyTab.setName("申请返利");
        applyTab.setSelected(true);

        SdkIndicatorInfo guideTab = new SdkIndicatorInfo();
        guideTab.setName("返利指南");
        guideTab.setSelected(false);

        indicatorInfos.add(applyTab);
        indicatorInfos.add(guideTab);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter of its own.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rebate_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("返利");
        setShowBack(false);

        setTitleViewClickListener(R.id.btn_history, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopUpLauncher.openRebateHistory();
            }
        });

        setTitleViewClickListener(R.id.btn_customer_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系客服
                TopUpLauncher.openCustomerService();

            }
        });

        // Indicators must be filled before setupViews hands them to the tab indicator.
        initIndicators();
        setupViews();

        // Cleared right after copying, so a later creation of this screen does not apply the same
        // pending rebate again.
        if (SdkRebateListFragment.pendingRebate != null) {
            PayConfig.getInstance().setPendingRebate(String.valueOf(SdkRebateListFragment.pendingRebate));
            SdkRebateListFragment.pendingRebate = null;
        }
    }

    public final void setupViews() {
        tabIndicator = findViewById(R.id.tab_indicator);
        // Takes the list filled by initIndicators. The same list object is later edited in
        // onPageSelected and redrawn with refresh().
        tabIndicator.setDatas(indicatorInfos);
        // fragment
        viewPager = findViewById(R.id.view_pager);
        rebateListFragment = SdkRebateListFragment.newInstance();
        fragments.add(rebateListFragment);
        fragments.add(SdkRebateFaqFragment.newInstance());

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 1 keeps both fragments alive while the other one is shown.
        viewPager.setOffscreenPageLimit(1);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to position 1 marks the apply tab unselected and the guide tab selected,
                // then redraws the indicator.
                if (indicatorInfos != null && indicatorInfos.size() > 0) {
                    for (int i = 0; i < indicatorInfos.size(); i++) {
                        indicatorInfos.get(i).setSelected(i == position);
                    }
                    tabIndicator.refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A tap calls setCurrentItem through selectPage. When the page actually changes, ViewPager
        // also fires onPageSelected above, which updates the flags.
        tabIndicator.setOnSelectedListener(new SdkTabIndicator.OnSelectedListener() {
            @Override
            public void onSelected(int position) {
                // 页签切换
                selectPage(position);
            }
        });

        // Starts at index 0, which the pager already shows and the first indicator entry already
        // marks as selected.
        selectPage(currentIndex);
    }

    /**
     * 切换页
     */
    public final void selectPage(int toIndex) {
        viewPager.setCurrentItem(toIndex);
        currentIndex = toIndex;
    }

}
