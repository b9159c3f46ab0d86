/*
 * Hosts two GameActivityListFragment pages, limited-time then long-term, in a ViewPager with two
 * text tabs. selectTab keeps the labels and the pager in step, and both tab clicks and swipes call
 * it. Each fragment posts a bus event when its list comes back empty. The activity registers for
 * both events in onCreate, and on either one it hides the tab bar and moves to the other page.
 */
package com.brivivia.android.ui2.gamedetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.databinding.AppActivityGameActivityListBinding;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import java.util.ArrayList;

import bus.EventBus;

/**
 * 游戏活动列表
 */
public class GameActivityListV2Activity extends BaseActivity implements EventBus.BusListener {
    public AppActivityGameActivityListBinding binding;

    public String appId;
    public final String[] tabTitles = {"限时活动", "长期活动"};
    /**
     * Page order matches tab order: index 0 is limited-time and index 1 is long-term.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    public final void initView() {
        //活动列表
        GameActivityListFragment fragment1 = GameActivityListFragment.newInstance(appId, 1, tabTitles[0], getPageName());
        fragments.add(fragment1);

        GameActivityListFragment fragment2 = GameActivityListFragment.newInstance(appId, 0, tabTitles[1], getPageName());
        fragments.add(fragment2);

        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the labels matched after a swipe. Calling selectTab here does not loop,
                // because ViewPager reports onPageSelected only when the current item actually
                // changes.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tvLimitedTime.setText(tabTitles[0]);
        binding.tvLongTerm.setText(tabTitles[1]);

        binding.ivBack.setOnClickListener(view -> onBackClick(view));

        binding.tvLimitedTime.setOnClickListener(view -> onLimitedTimeTabClick(view));
        binding.tvLongTerm.setOnClickListener(view -> onLongTermTabClick(view));

        selectTab(0);
    }

    /**
     * Moves the pager and restyles the labels. Index 0 makes the limited-time label bold at 16sp
     * and the long-term label normal at 14sp, and any other index swaps the two.
     */
    public final void selectTab(int index) {
        binding.viewPager.setCurrentItem(index);
        if (index == 0) {
            binding.tvLimitedTime.setTypeface(null, Typeface.BOLD);
            binding.tvLimitedTime.setTextSize(16);
            binding.tvLongTerm.setTypeface(null, Typeface.NORMAL);
            binding.tvLongTerm.setTextSize(14);
        } else {
            binding.tvLimitedTime.setTypeface(null, Typeface.NORMAL);
            binding.tvLimitedTime.setTextSize(14);
            binding.tvLongTerm.setTypeface(null, Typeface.BOLD);
            binding.tvLongTerm.setTextSize(16);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onLimitedTimeTabClick(View view) {
        selectTab(0);
    }

    private void onLongTermTabClick(View view) {
        selectTab(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("游戏活动");
        // Registered before initView creates the fragments that post these events. onDestroy drops
        // both registrations.
        EventBus.register(this, "BUS_ACTIVITY_NO_DATA_TIME");
        EventBus.register(this, "BUS_ACTIVITY_NO_DATA_LONG");

        Intent intent = getIntent();
        // May be null when the extra is absent, and it is passed to both fragments as it is.
        appId = intent.getStringExtra("intent_key_id");

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @Override
    public View createContentView() {
        binding = AppActivityGameActivityListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    //EventBus回调
    @Override
    public void onBusCall(String event, Object... data) {
        // An empty limited-time list forces the long-term page with swiping turned off, and an
        // empty long-term list does the reverse. The tab bar is hidden in both cases.
        if ("BUS_ACTIVITY_NO_DATA_TIME".equals(event)) {
            //限时活动没有数据
            binding.layoutTab.setVisibility(View.GONE);
            binding.tvLimitedTime.setVisibility(View.GONE);
            binding.viewPager.setCanSwipe(false);
            selectTab(1);
        } else if ("BUS_ACTIVITY_NO_DATA_LONG".equals(event)) {
            //长期活动没有数据
            binding.layoutTab.setVisibility(View.GONE);
            binding.tvLongTerm.setVisibility(View.GONE);
            binding.viewPager.setCanSwipe(false);
            selectTab(0);
        }
    }

}
