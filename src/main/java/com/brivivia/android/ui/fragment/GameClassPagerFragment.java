/*
 * Inflates the tab pager and links the indicator and pager in both directions. It then fetches the
 * class list off the main thread and builds one ClassGameListFragment tab per class. Titles and
 * pages are built at the same index, so tab i shows class i. The fetch's result is dropped when
 * the view is gone or the request failed, which leaves no tabs.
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
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import task.RequestExecutor;

/**
 * The game hub's 分类 page: the server's game classes (api 10236), one tab each, each the games
 * of its class.
 */
public class GameClassPagerFragment extends BaseLifeCycleFragment {

    public SimpleViewPagerIndicator indicator;
    public ViewPager viewPager;
    /**
     * Rebuilt by each showClasses call and cleared first, so tabs are not duplicated.
     */
    public final ArrayList<Fragment> pages = new ArrayList<>();

    public static GameClassPagerFragment newInstance(String title, String source) {
        GameClassPagerFragment fragment = new GameClassPagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_NAME, title);
        args.putString(ARG_PAGE_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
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
        // Tapping a tab moves the pager, and swiping the pager moves the indicator's selection, so
        // both show the same page.
        indicator.setOnIndicatorItemClickListener(position -> viewPager.setCurrentItem(position));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setSelectedItem(position);
            }
        });
        RequestExecutor.execute(() -> new ApiRequest(10236).send(), request -> {
            // A null view means the fragment's view was destroyed while the request ran, and
            // touching the pager then would fail.
            if (getView() == null || !request.isSuccess()) {
                return;
            }
            // TypeToken keeps the generic List<ClassInfo> type for Gson, which a plain class
            // literal would lose.
            List<ClassInfo> classes = new Gson().fromJson(request.getData(), new TypeToken<List<ClassInfo>>() {
            }.getType());
            showClasses(classes);
        });
    }

    private void showClasses(List<ClassInfo> classes) {
        pages.clear();
        String[] titles = new String[classes.size()];
        for (int i = 0; i < classes.size(); i++) {
            titles[i] = classes.get(i).getName();
            // Each tab gets its class's id and name and passes on the parent's page source.
            pages.add(ClassGameListFragment.newInstance(classes.get(i).getId(), titles[i], getPageSource()));
        }
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getChildFragmentManager(), pages);
        adapter.clear();
        viewPager.setAdapter(adapter);
        indicator.setTitles(titles, null);
        // The first tab is selected to match the pager, which shows its first page after the new
        // adapter is set.
        indicator.setSelectedItem(0);
    }
}
