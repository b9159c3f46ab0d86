/*
 * Shows the signed-in user's points total above a two-page pager of points records. initView
 * builds the two list pages with arguments 0 and 1, links the pager and the tab indicator so each
 * follows the other, picks the starting page from the intent, and then asks the presenter for the
 * user. onUserInfoLoaded fills the header once that user arrives.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.IntegralIncomeOrExpendListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import presenter.UserInfoPresenter;

/**
 * The user's points and their ledger: income and expense, one tab each; KEY_SHOW_INCOME opens it
 * on the income tab, else on the expense tab.
 */
public class IntegralActivity extends BaseTitleActivity<UserInfoPresenter> implements UserInfoPresenter.UserInfoView {

    /**
     * The title bar's text view, reused as the points header; only onUserInfoLoaded makes it
     * visible.
     */
    public TextView integralText;
    public ViewPager viewPager;
    /**
     * Pages in tab order: index 0 is the income list and index 1 the expense list, matching the
     * indicator titles.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void initView() {
        setPageTitle("我的积分");
        findViewById(R.id.tv_title_question).setVisibility(View.GONE);
        integralText = findViewById(R.id.tv_title_text);
        SimpleViewPagerIndicator indicator = findViewById(R.id.view_pager_indicator);
        viewPager = findViewById(R.id.view_pager);
        // This page order must match the titles set below and the 0/1 choice made from
        // KEY_SHOW_INCOME.
        fragments.add(IntegralIncomeOrExpendListFragment.newInstance(0));
        fragments.add(IntegralIncomeOrExpendListFragment.newInstance(1));
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        indicator.setTitles(new String[]{"积分收入", "积分支出"}, null);
        // A tab tap moves the pager, and the page listener below moves the indicator back, so the
        // two stay in step whichever one the user touches.
        indicator.setOnIndicatorItemClickListener(viewPager::setCurrentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setSelectedItem(position);
            }
        });
        // A missing extra counts as true, so the page opens on income (0); only an explicit false
        // opens expense (1).
        int tab = getIntent().getBooleanExtra("KEY_SHOW_INCOME", true) ? 0 : 1;
        viewPager.setCurrentItem(tab);
        // With tab 0 the pager is already on that page and reports no page change, so the
        // indicator is set here rather than left to the listener.
        indicator.setSelectedItem(tab);
        // The result comes back through onUserInfoLoaded.
        presenter.loadUserInfo();
    }

    @Override
    public void onUserInfoLoaded(UserInfo user) {
        integralText.setVisibility(View.VISIBLE);
        integralText.setText("我的积分：" + user.getScore());
    }

    @Override
    public void onUserInfoSaved() {
    }
}
