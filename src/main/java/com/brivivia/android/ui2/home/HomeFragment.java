package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeMainBtNewListFragment;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import bus.EventBus;
import homedata.HomeCache;

/**
 * The home tab: the server's top tabs (HomeCache.homeTabInfos), each a page: the tab's H5 page
 * when it has a URL, else the newest games for a tab without subId, else the ranking subId of
 * kind type. The first page is the
 * recommend page: the floats show only there (MSG_CURR_IS_RECOMMEND_PAGE).
 */
public class HomeFragment extends BaseLifeCycleFragment {

    private final ArrayList<HomeTabInfo> topTabs = new ArrayList<>();
    private SimpleViewPagerIndicator indicator;
    private ViewPager viewPager;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_fragment_tab_pager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        indicator = view.findViewById(R.id.view_pager_indicator);
        viewPager = view.findViewById(R.id.view_pager);
        indicator.setOnIndicatorItemClickListener(position -> viewPager.setCurrentItem(position));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setSelectedItem(position);
                EventBus.post("MSG_CURR_IS_RECOMMEND_PAGE", position == 0);
            }
        });
        refreshTopTabs(HomeCache.homeTabInfos != null ? new ArrayList<>(HomeCache.homeTabInfos) : new ArrayList<>());
    }

    public ArrayList<HomeTabInfo> getTopTabs() {
        return topTabs;
    }

    /** Shows these tabs, one page each, from the first. */
    public void refreshTopTabs(ArrayList<HomeTabInfo> tabInfos) {
        topTabs.clear();
        topTabs.addAll(tabInfos);
        if (viewPager == null) {
            return;
        }
        ArrayList<Fragment> pages = new ArrayList<>();
        String[] titles = new String[topTabs.size()];
        for (int i = 0; i < topTabs.size(); i++) {
            HomeTabInfo tab = topTabs.get(i);
            titles[i] = tab.getName();
            if (!TextUtils.isEmpty(tab.getUrl())) {
                pages.add(HomeGameWebFragment.newInstance(tab.getUrl(), getPageName(), "", tab.getName()));
            } else if (tab.getSubId() == 0) {
                pages.add(HomeMainBtNewListFragment.newInstance());
            } else {
                pages.add(HomeRankGameListFragment.newInstance(tab.getSubId(), tab.getType(), tab.getName(), getPageName()));
            }
        }
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getChildFragmentManager(), pages);
        adapter.clear();
        viewPager.setAdapter(adapter);
        indicator.setTitles(titles, null);
        indicator.setSelectedItem(0);
    }

    /** Shows the top tab at this position; a negative one leaves the page as it is. */
    public void switchSubTab(int position) {
        if (viewPager != null && position >= 0 && position < topTabs.size()) {
            viewPager.setCurrentItem(position);
        }
    }

    /** The home tab was tapped again: its page goes back to the top. */
    public void onReselected() {
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            return;
        }
        Fragment page = ((MainFragmentPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
        if (page instanceof BaseListFragment && ((BaseListFragment<?, ?>) page).recyclerView != null) {
            ((BaseListFragment<?, ?>) page).recyclerView.scrollToPosition(0);
        }
    }
}
