/*
 * Shows four pages of MyTreasureRecordFragment, one per TreasureRecordTab value, in a ViewPager
 * with a tab indicator above it. onCreate sets the page title and then calls initViewPager, which
 * builds the fragments, attaches the adapter and links the pager and indicator both ways: scrolls
 * and page selections move the indicator, and indicator taps go through selectTab to the pager.
 * The starting page comes from the "key_tab_index" intent extra and defaults to 0.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.MyTreasureRecordFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import mvp.BasePresenter;

import java.util.ArrayList;

import v1.TreasureRecordTab;

public class MyTreasureRecordActivity extends BaseTitleActivity {

    @BindView(R.id.view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * Built in initViewPager, so it is null until onCreate has run.
     */
    public MainFragmentPagerAdapter mFragmentPagerAdapter;
    public int mTabIndex = 0;
    /**
     * Titles are matched to fragments by position, so this order must stay aligned with the four
     * newInstance calls in initViewPager.
     */
    public String[] mTabTitles = {"\u5168\u90e8", "\u8fdb\u884c\u4e2d", "\u5df2\u4e2d\u5956", "\u672a\u4e2d\u5956"};
    /**
     * Handed to the indicator together with the titles; every count starts at zero and nothing in
     * this class changes them.
     */
    public int[] mTabCounts = {0, 0, 0, 0};
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    public final void initViewPager() {
        this.mTabIndex = getIntent().getIntExtra("key_tab_index", 0);
        // Insertion order fixes the page index: a "key_tab_index" of 2 opens the WON page and 3
        // opens NOT_WON.
        this.mFragments.add(MyTreasureRecordFragment.newInstance(TreasureRecordTab.ALL));
        this.mFragments.add(MyTreasureRecordFragment.newInstance(TreasureRecordTab.ONGOING));
        this.mFragments.add(MyTreasureRecordFragment.newInstance(TreasureRecordTab.WON));
        this.mFragments.add(MyTreasureRecordFragment.newInstance(TreasureRecordTab.NOT_WON));
        this.mFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), this.mFragments);
        // A limit of 3 with four pages keeps every created page alive, so switching tabs never
        // recreates a fragment.
        this.mViewPager.setOffscreenPageLimit(3);
        this.mViewPager.setAdapter(this.mFragmentPagerAdapter);
        this.mSimpleViewPagerIndicator.setTitles(this.mTabTitles, this.mTabCounts);
        this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
                MyTreasureRecordActivity.this.mSimpleViewPagerIndicator.scroll(i, f);
            }

            @Override
            public void onPageSelected(int i) {
                MyTreasureRecordActivity.this.mSimpleViewPagerIndicator.setSelectedItem(i);
            }
        });
        this.mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onIndicatorItemClick(int i) {
                MyTreasureRecordActivity.this.selectTab(i);
            }
        });
        // Runs after both listeners are attached, so a starting page that differs from the current
        // one also reaches the indicator through onPageSelected.
        selectTab(this.mTabIndex);
    }

    /**
     * mTabIndex changes only here; swipes go through onPageSelected, which moves the indicator but
     * leaves mTabIndex at the last tab set by this method.
     */
    public final void selectTab(int i) {
        this.mViewPager.setCurrentItem(i);
        this.mTabIndex = i;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setPageTitle("\u6211\u7684\u593a\u5b9d");
        initViewPager();
    }
}
