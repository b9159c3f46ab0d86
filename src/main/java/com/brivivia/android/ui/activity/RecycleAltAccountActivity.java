/*
 * Hosts two RecycleOrRedemptionAltAccountFragment pages in a ViewPager, type 1 for recycling and
 * type 2 for redemption, both given the sub-tab index from the intent. The intent also sets the
 * starting tab. A title action opens the rule dialog when AppConfig.recycleRuleText is not empty.
 * The pager and the indicator are kept in step: scrolling and selection move the indicator, and
 * indicator clicks go through selectTab. Activity results are forwarded to the redemption fragment
 * only while its page is showing.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.RecycleOrRedemptionAltAccountFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.dialog.RecycleRuleDialog;

import mvp.BasePresenter;

import java.util.ArrayList;

/**
 * 小号回收主界面，包含：回收小号、赎回小号
 */
public class RecycleAltAccountActivity extends BaseTitleActivity {

    // [S] View 注解
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.tv_title_question)
    public TextView mTvTitleQuestion;
    @BindView(R.id.view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    // [E] View 注解

    // [S] 变量

    // 当前默认 tab
    public int currentTab = 0;
    // 当前默认 sub tab
    public int subTabIndex = 1;

    // 页面适配器
    public MainFragmentPagerAdapter pagerAdapter;
    // 主要tab标题
    public String[] tabTitles = new String[]{"回收小号", "赎回小号"};
    // 主要tab数量
    public int[] tabCounts = new int[]{0, 0};

    /**
     * Pages in order: index 0 is recycling and index 1 is redemption. onActivityResult depends on
     * this order when it checks for page 1.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    // 赎回小号
    public RecycleOrRedemptionAltAccountFragment redemptionFragment;

    // [E] 变量

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    /**
     * Reached through the title action registered in setupViewPager; only tv_title_text is
     * handled.
     */
    @OnClick
    public void onViewClick(View v) {
        int vId = v.getId();

        if (vId == R.id.tv_title_text) {
            // With empty rule text the click does nothing; the same condition hides the question
            // icon in setupViewPager.
            if (!TextUtils.isEmpty(AppConfig.recycleRuleText)) {
                RecycleRuleDialog dialog = new RecycleRuleDialog(this, AppConfig.recycleRuleText);
                dialog.setCancelTextColor(getResources().getColor(R.color.ppx_theme));
                dialog.show();
            }
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when page 1 is current and the redemption fragment exists;
        // results that arrive while page 0 shows are not passed on.
        if (mViewPager.getCurrentItem() == 1 && null != redemptionFragment) {
            // 赎回小号回调
            redemptionFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras give tab 0 and sub-tab 1. Both are read before setupViewPager, which
        // builds the fragments with subTabIndex and selects currentTab.
        currentTab = getIntent().getIntExtra("INTENT_KEY_TABINDEX", 0);
        subTabIndex = getIntent().getIntExtra("INTENT_KEY_SUB_TABINDEX", 1);
        setPageTitle("小号回收");
        setupViewPager();
    }

    /**
     * 展示 tab 和列表
     */
    public final void setupViewPager() {
        // Registers onViewClick as the handler for the rule action in the title bar.
        setTitleAction(R.id.tv_title_text, "规则", this::onViewClick);
        mTvTitleQuestion.setVisibility(TextUtils.isEmpty(AppConfig.recycleRuleText) ? View.GONE : View.VISIBLE);
        mTvTitleQuestion.setTextColor(getResources().getColor(R.color.ppx_text_title));

        // 回收小号 Fragment
        fragments.add(RecycleOrRedemptionAltAccountFragment.newInstance(1, subTabIndex));
        // 赎回小号
        redemptionFragment = RecycleOrRedemptionAltAccountFragment.newInstance(2, subTabIndex);
        // Kept in a field as well as in the list so that onActivityResult can reach it.
        fragments.add(redemptionFragment);
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With two pages and a limit of 1, the page not in view stays alive.
        mViewPager.setOffscreenPageLimit(1);

        // 使用 indicator
        mSimpleViewPagerIndicator.setTitles(tabTitles, tabCounts);

        // Pager movement drives the indicator only; it does not update currentTab.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mSimpleViewPagerIndicator.onScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Indicator taps go through selectTab, so the pager and currentTab move together.
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onIndicatorItemClick(int position) {
                selectTab(position);
            }
        });
        // 选中初始 tab
        selectTab(currentTab);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this activity uses no presenter.
        return null;
    }

    /**
     * currentTab changes only here; a swipe moves the pager and the indicator but leaves this
     * field as it was.
     */
    public final void selectTab(int tab) {
        mViewPager.setCurrentItem(tab);
        currentTab = tab;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
