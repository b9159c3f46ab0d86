/*
 * Hosts three new-game fragments (one-week list, first release and subscriptions) in a ViewPager
 * under a GameHubViewPagerIndicator, and sets all of it up in onCreate. The starting tab comes
 * from the "key_tab_index" extra. Both swipes and indicator taps keep mTabIndex current.
 * getPageName uses mTabIndex to report the visible tab's title, and reportPageDuration sends the
 * time spent on the page to Analytics with fixed entrance fields.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.NewGameFirstFragment;
import com.brivivia.android.ui.fragment.NewGameOneWeekListFragment;
import com.brivivia.android.ui.fragment.SubscribeListFragment;
import com.brivivia.android.ui.widget.GameHubViewPagerIndicator;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import mvp.BasePresenter;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.HashMap;

public class NewGameActivity extends BaseTitleActivity {
    @BindView(R.id.view_indicator)
    public GameHubViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    public MainFragmentPagerAdapter mFragmentPagerAdapter;
    public int mTabIndex = 0;
    /**
     * Index i is both the title and the fragment of page i, and each title is also passed into its
     * fragment.
     */
    public String[] mTabTitles = {"新游排行榜", "新游首发", "新游预约"};
    public int[] mTabCounts = {0, 0, 0};
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_newgame_tabpageindicator;
    }

    public final void selectTab(int i) {
        this.mViewPager.setCurrentItem(i);
        this.mTabIndex = i;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setPageTitle("新游");
        this.mTabIndex = getIntent().getIntExtra("key_tab_index", 0);
        // Each fragment gets its own tab title and this activity's page source.
        this.mFragments.add(NewGameOneWeekListFragment.newInstance(this.mTabTitles[0], getPageSource()));
        this.mFragments.add(NewGameFirstFragment.newInstance(this.mTabTitles[1], getPageSource()));
        this.mFragments.add(SubscribeListFragment.newInstance(this.mTabTitles[2], getPageSource()));
        this.mFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), this.mFragments);
        this.mViewPager.setAdapter(this.mFragmentPagerAdapter);
        // A limit of 2 with three pages keeps all three fragments alive.
        this.mViewPager.setOffscreenPageLimit(2);
        this.mSimpleViewPagerIndicator.setTitles(this.mTabTitles, this.mTabCounts, false);
        this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
                NewGameActivity.this.mSimpleViewPagerIndicator.scroll(i, f);
            }

            @Override
            public void onPageSelected(int i) {
                NewGameActivity.this.mSimpleViewPagerIndicator.selectTab(i);
                // Unlike MyTreasureRecordActivity, this listener also updates mTabIndex on swipes,
                // so getPageName follows the page on screen.
                NewGameActivity.this.mTabIndex = i;
            }
        });
        this.mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new GameHubViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onIndicatorItemClick(int i) {
                NewGameActivity.this.selectTab(i);
            }
        });
        selectTab(this.mTabIndex);
    }

    @Override
    public String getPageName() {
        // Guards against an extra larger than the tab count; for example, a "key_tab_index" of 5
        // falls back to the base page name.
        if (this.mTabIndex < this.mTabTitles.length) {
            return this.mTabTitles[this.mTabIndex];
        }
        return super.getPageName();
    }

    @Override
    public void reportPageDuration() {
        super.reportPageDuration();
        HashMap<String, String> hashMap = new HashMap<>();
        // The entrance id and name are fixed and do not depend on which tab is showing.
        hashMap.put("entranceID", "12");
        hashMap.put("entranceName", "新游首发");
        // mPageDuration comes from the base class and is read after super.reportPageDuration has
        // run.
        hashMap.put("duration", String.valueOf(mPageDuration));
        Analytics.logEventWithParams("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", hashMap);
    }
}
