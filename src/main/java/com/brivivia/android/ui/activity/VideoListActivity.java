package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.VideoListFragment;
import com.brivivia.android.ui.widget.WhiteTransprantTab;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import mvp.BasePresenter;

import analytics.Analytics;

import utils.ActivityUtils;

import display.ImmersiveHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 视频列表
 */

public class VideoListActivity extends BaseTitleActivity {
    @BindView(R.id.layout_title)
    public RelativeLayout mLayoutTitle;
    @BindView(R.id.btn_titlebar_back)
    public AlphaImageView mBtnTitlebarBack;
    @BindView(R.id.view_tab)
    public WhiteTransprantTab mViewTab;
    @BindView(R.id.btn_danmu)
    public AlphaImageView mBtnDanmu;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * The order must match the fragments added in initView: index 0 is newInstance(0) and index 1
     * is newInstance(1).
     */
    public String[] tabTitles = new String[]{"推荐", "足迹"};
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Static, so the choice is shared by every instance and kept for the life of the process, not
     * just this screen.
     */
    public static boolean isDanmuOpen = true;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveHelper.setLightMode(this, Boolean.TRUE);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_video;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }


    @Override
    public void reportDuration() {
        super.reportDuration();
        // Adds this entrance's own duration event on top of the base report.
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("entranceID", "72");
        paramsMap.put("entranceName", "超爽视频集");
        paramsMap.put("duration", String.valueOf(mDuration));
        Analytics.logEvent("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", paramsMap);
    }

    public final void initView() {
        // The built-in title bar is hidden. The layout's own title is pushed below the status bar
        // instead.
        setTitleBarVisible(false);
        ((ViewGroup.MarginLayoutParams) mLayoutTitle.getLayoutParams()).topMargin = ActivityUtils.getStatusBarHeight(ReflectionUtils.getActivity());
        fragments.add(VideoListFragment.newInstance(0));
        fragments.add(VideoListFragment.newInstance(1));
        MainFragmentPagerAdapter mainPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mainPagerAdapter);
        // With two pages, a limit of 1 keeps both fragments alive while switching.
        mViewPager.setOffscreenPageLimit(1);

        // 选项卡
        mViewTab.setTitles(tabTitles);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mViewTab.updateScroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mViewTab.selectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewTab.setItemClickListener(new WhiteTransprantTab.TabItemClickListener() {
            @Override
            public void onTabClick(int position) {
                selectTab(position);
            }
        });
    }

    public final void selectTab(int position) {
        mViewPager.setCurrentItem(position);
    }

    @OnClick({R.id.btn_danmu})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_danmu) {
            // Flips the shared flag, updates the button icon, then pushes the state to both pages.
            isDanmuOpen = !isDanmuOpen;
            mBtnDanmu.setImageResource(isDanmuOpen ? R.drawable.app_ic_danmu_open : R.drawable.app_ic_danmu_close);
            refreshDanmuState();
        }
    }

    public final void refreshDanmuState() {
        // Every entry in fragments is a VideoListFragment, so the cast holds. Adding any other
        // fragment type would break it.
        for (Fragment fragment : fragments) {
            ((VideoListFragment)(fragment)).setDanmuOpen(isDanmuOpen);
        }
    }
}
