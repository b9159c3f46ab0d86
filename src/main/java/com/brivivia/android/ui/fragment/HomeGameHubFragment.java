/*
 * Hosts three list pages in a ViewPager under a SimpleViewPagerIndicator tab row, choosing the
 * game pages or, in mock mode, the three mock pages. The pages are built in onViewCreated, and the
 * pager and indicator keep each other in step. switchSubTab is the single entry for changing page,
 * reached from an indicator tap, from a bus call or from outside. refreshData and onReselected act
 * only on pages that are BaseListFragment.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import bus.EventBus;
import display.ViewUtils;

/**
 * The game hub tab: the games by class (a tab for each of the server's classes), the strategies,
 * and today's open servers; in the review shell (MockActivity) its strategies, banners and game
 * activities. An intent's subTabType picks the page (BUS_GAME_HUB_TO_SHOW_TAB_TYPE).
 */
public class HomeGameHubFragment extends BaseLifeCycleFragment implements EventBus.BusListener {

    /**
     * The order follows the pages added in onViewCreated: 0 classes, 1 strategies, 2 open servers;
     * TITLES[0] and TITLES[2] also title those two pages.
     */
    private static final String[] TITLES = {"分类", "攻略", "开服"};
    /**
     * Replaces TITLES in mock mode, one title per mock page, in the order they are added.
     */
    private static final String[] MOCK_TITLES = {"攻略", "推荐", "活动"};

    private SimpleViewPagerIndicator indicator;
    private ViewPager viewPager;
    /**
     * Holds the same list the adapter was built from, so a pager position is also an index here;
     * switchSubTab and onReselected rely on that.
     */
    private final ArrayList<Fragment> pages = new ArrayList<>();

    public static HomeGameHubFragment newInstance() {
        return new HomeGameHubFragment();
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
        // onViewCreated runs again whenever the view is rebuilt for the same fragment; without the
        // clear, pages would pile up and positions past 2 would pass the bounds check.
        pages.clear();
        boolean mock = ViewUtils.isMockActive();
        if (mock) {
            pages.add(new Mock1Fragment());
            pages.add(new Mock2Fragment());
            pages.add(new Mock3Fragment());
        } else {
            pages.add(GameClassPagerFragment.newInstance(TITLES[0], getPageName()));
            pages.add(StrategyListFragment.newInstance());
            pages.add(OpenServerListFragment.newInstance(0, TITLES[2], getPageName()));
        }
        // The child fragment manager nests the pages under this fragment, so they follow its
        // lifecycle.
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getChildFragmentManager(), pages);
        adapter.clear();
        viewPager.setAdapter(adapter);
        indicator.setTitles(mock ? MOCK_TITLES : TITLES, null);
        // A tap on the indicator moves the pager, and the listener below moves the indicator, so a
        // swipe and a tap both leave them matched.
        indicator.setOnIndicatorItemClickListener(this::switchSubTab);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setSelectedItem(position);
            }
        });
        // Registered here and unregistered in onDestroyView, so bus calls reach the hub only while
        // its pager exists.
        EventBus.register(this, "BUS_GAME_HUB_TO_SHOW_TAB_TYPE");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.unregister(this);
    }

    @Override
    public void onBusCall(String eventName, Object... params) {
        // Only an Integer first parameter counts: params {2} shows page 2, while an empty or
        // non-integer call is ignored.
        if (params.length > 0 && params[0] instanceof Integer) {
            switchSubTab((Integer) params[0]);
        }
    }

    /** Shows the page at this position; one out of range leaves the page as it is. */
    public void switchSubTab(int position) {
        // viewPager is null before onViewCreated; a position of -1 or 3 leaves the page unchanged.
        if (viewPager != null && position >= 0 && position < pages.size()) {
            viewPager.setCurrentItem(position);
        }
    }

    /** The home data changed: each page loads again. */
    public void refreshData() {
        for (Fragment page : pages) {
            // isAdded skips pages the pager has not attached yet, which have nothing to reload.
            if (page instanceof BaseListFragment && page.isAdded()) {
                ((BaseListFragment<?, ?>) page).reload();
            }
        }
    }

    /** The tab was tapped again: its page goes back to the top. */
    public void onReselected() {
        if (viewPager == null || pages.isEmpty()) {
            return;
        }
        // getCurrentItem indexes pages directly because the adapter was given this same list.
        Fragment page = pages.get(viewPager.getCurrentItem());
        if (page instanceof BaseListFragment && ((BaseListFragment<?, ?>) page).recyclerView != null) {
            ((BaseListFragment<?, ?>) page).recyclerView.scrollToPosition(0);
        }
    }
}
