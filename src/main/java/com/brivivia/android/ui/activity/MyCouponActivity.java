/*
 * Pages through the claimed coupons of one state at a time, and the header's three labels pick the
 * state. The presenter's "state" param, the adapter's couponState and the highlighted label all
 * start at 0 together. showState changes all three before reloading, so the request, the row style
 * and the highlight stay in step.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui2.coupon.adapter.AppCouponListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.CouponInfo;

import listing.ListPresenter;

/**
 * 我的代金券: the coupons the user claimed, by tab: unused (state 0, each to use in its game),
 * used (1) and expired (2) (api 11691); "KEY_SOURCE" is the page it was opened from.
 */
public class MyCouponActivity extends BaseListActivity<ListPresenter<CouponInfo>, CouponInfo> {

    /**
     * Label i stands for state i: unused, used, expired, in that order.
     */
    public TextView[] tabs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("我的代金券");
    }

    @Override
    public ListPresenter<CouponInfo> createPresenter() {
        ListPresenter<CouponInfo> presenter = new ListPresenter<>(this, CouponInfo.class, 11691, false);
        presenter.addParam("state", 0);
        return presenter;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CouponInfo, ?> createAdapter() {
        // The adapter starts at state 0 to match the presenter's first request.
        return new AppCouponListAdapter(0, getIntent().getStringExtra("KEY_SOURCE"));
    }

    @Override
    public void initView() {
        ViewGroup header = findViewById(R.id.header_container);
        // The tab row is inflated into the header and wired before super.initView runs, so it is
        // in place before the base list set-up.
        LayoutInflater.from(this).inflate(R.layout.app_view_my_coupon_tabs, header, true);
        tabs = new TextView[]{findViewById(R.id.tv_tab_unused), findViewById(R.id.tv_tab_used), findViewById(R.id.tv_tab_expired)};
        for (int i = 0; i < tabs.length; i++) {
            // The loop index is not effectively final, so each pass takes a copy for its lambda.
            int state = i;
            tabs[i].setOnClickListener(v -> showState(state));
        }
        showTabColors(0);
        super.initView();
    }

    private void showState(int state) {
        ((AppCouponListAdapter) adapter).couponState = state;
        // Old rows are dropped at once, so items of the previous state never show under the new
        // state while the request is out. Tapping the tab already shown reloads it too.
        adapter.setData(null);
        presenter.addParam("state", state);
        showTabColors(state);
        refresh();
    }

    private void showTabColors(int state) {
        for (int i = 0; i < tabs.length; i++) {
            // Only the label at the given index gets the link colour; every other label gets the
            // hint colour.
            tabs[i].setTextColor(getResources().getColor(i == state ? R.color.ppx_text_link : R.color.ppx_text_hint));
        }
    }
}
