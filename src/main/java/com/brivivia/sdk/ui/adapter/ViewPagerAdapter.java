/*
 * Holds a pager's fragment list and serves its pages by position. The list starts empty, and
 * setFragments replaces it as a whole.
 */
package com.brivivia.sdk.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager's pages, given as fragments after it is made.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, every page that is created is resumed, and the
        // shown page is signalled through setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void setFragments(List<Fragment> pages) {
        // The given fragments are copied into this adapter's own list, so later changes to the
        // caller's list do not reach the pager.
        fragments.clear();
        fragments.addAll(pages);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
