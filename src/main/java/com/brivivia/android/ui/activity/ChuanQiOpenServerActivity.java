/*
 * Shows a paged list of legend-kind games, where each item opens its game detail, with three day
 * buttons that switch which day the presenter queries. After each refresh it shows the first
 * listed item's open time, or hides that row when the page is empty. The presenter starts on
 * DAY_TODAY, and showDay keeps the selected button and the presenter's day in step.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.ChuanQiGameServerListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.AppNavigator;
import paging.PageResult;
import presenter.AppSearchPresenter;

/**
 * 传奇开服: the servers the legend games open today, later or before today (one button each), the
 * opening time of the first server listed, and a search box that leads to the legend-game search.
 */
public class ChuanQiOpenServerActivity extends BaseListActivity<AppSearchPresenter, AppInfo> {

    public EditText mEtKeyword;
    public Button mBtnToday;
    public Button mBtnFuture;
    public Button mBtnHistory;
    public View mLayoutNewestTime;
    public TextView mTvNewestTime;

    @Override
    public AppSearchPresenter createPresenter() {
        // Starts on today's legend-kind servers; the showDay(DAY_TODAY) call in onCreate then only
        // marks the button, because the day already matches.
        return new AppSearchPresenter(this, AppSearchPresenter.DAY_TODAY, AppSearchPresenter.KIND_LEGEND);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_chuanqi_open_server;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("传奇开服");
        showDay(AppSearchPresenter.DAY_TODAY);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new ChuanQiGameServerListAdapter();
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        AppNavigator.openGameDetail(item.getAppId(), item.getAppName(), getPageSource());
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        // A null list and an empty list are treated alike: both hide the newest-time row.
        boolean any = result.getList() != null && !result.getList().isEmpty();
        mLayoutNewestTime.setVisibility(any ? View.VISIBLE : View.GONE);
        if (any) {
            // Formats the first item's open time as a two-digit month-day and a 24-hour
            // hour:minute in the device's default time zone.
            mTvNewestTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(result.getList().get(0).getOpenTimeMillis())));
        }
    }

    /**
     * Exactly one of the three buttons ends up selected. setDay is called only when the day
     * differs, so tapping the current day makes no presenter call.
     */
    private void showDay(int day) {
        mBtnToday.setSelected(day == AppSearchPresenter.DAY_TODAY);
        mBtnFuture.setSelected(day == AppSearchPresenter.DAY_FUTURE);
        mBtnHistory.setSelected(day == AppSearchPresenter.DAY_HISTORY);
        if (presenter.getDay() != day) {
            presenter.setDay(day);
        }
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_today) {
            showDay(AppSearchPresenter.DAY_TODAY);
        } else if (id == R.id.btn_future) {
            showDay(AppSearchPresenter.DAY_FUTURE);
        } else if (id == R.id.btn_history) {
            showDay(AppSearchPresenter.DAY_HISTORY);
        } else if (id == R.id.btn_back) {
            finish();
        } else {
            // Any other clicked id, not only a search control, opens the legend search with the
            // keyword text as typed, which may be empty.
            AppNavigator.openChuanQiSearch(mEtKeyword.getText().toString());
        }
    }
}
