/*
 * Shows a paged list of point income or point expense records, chosen by an int type argument.
 * newInstance stores the type in the arguments and readArguments copies it into the type field.
 * createPresenter turns it into a request parameter, and the header provider uses it to pick its
 * label. Both read the field, so they see the default 0 (income) unless readArguments has already
 * run.
 */
package com.brivivia.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IntegralInfo;
import com.brivivia.android.ui.adapter.IntegralIncomeOrExpendListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;

import listing.BaseListEmptyProvider;
import listing.ListPresenter;

import java.util.Map;

/**
 * 积分收入明细 / 积分支出明细
 */
public class IntegralIncomeOrExpendListFragment extends
        BaseListFragment<ListPresenter<IntegralInfo>, IntegralInfo> {

    public static final String KEY_TYPE = "KEY_TYPE"; // 0积分收入明细 1积分支出明细

    // 0积分收入明细 1积分支出明细
    public int type = 0;

    /**
     * The only path here that sets the type argument; a fragment created any other way falls back
     * to type 0.
     */
    public static IntegralIncomeOrExpendListFragment newInstance(int type) {
        IntegralIncomeOrExpendListFragment fragment = new IntegralIncomeOrExpendListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void readArguments() {
        super.readArguments();

        Bundle bundle = getArguments();
        // With no arguments bundle, type stays 0 and the income list is shown.
        if (bundle != null) {
            type = bundle.getInt(KEY_TYPE);
        }
    }

    @Override
    public ListPresenter<IntegralInfo> createPresenter() {
        // Type 0 becomes request value 1 and every other int becomes 2; for example, type 1 sends
        // type=2.
        int req_type = type == 0 ? 1 : 2;
        Map<String, Object> map = new ArrayMap<>();
        map.put("type", req_type);
        ListPresenter<IntegralInfo> presenter = new ListPresenter<>(this, IntegralInfo.class,
                11104, false);
        presenter.setRequestParams(map);
        // Each page request asks for 15 records.
        presenter.setPageSize(15);
        return presenter;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<IntegralInfo, ?> createAdapter() {
        return new IntegralIncomeOrExpendListAdapter();
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        // Passes the same type into the header so its label matches the list that was requested.
        return new IntegralHeader(recyclerView, listView, type);
    }

    /**
     * Empty override: tapping a record does nothing.
     */
    @Override
    public void onItemClick(int position, IntegralInfo data) {
    }

    /**
     * Header that inflates a layout and labels it income or expense from the type given at
     * construction.
     */
    public static class IntegralHeader extends BaseListEmptyProvider<IntegralInfo> {
        public final int type;

        public IntegralHeader(RecyclerView recyclerView, View listView, int type) {
            super(recyclerView, listView);
            this.type = type;
        }

        @SuppressLint("InflateParams")
        @Override
        public View createHeaderView() {
            // Inflated with no parent, so the root's layout params are not applied; the lint
            // warning for that is suppressed.
            View headerView = LayoutInflater.from(getContext())
                    .inflate(R.layout.app_view_header_integral_income_or_expend, null);
            TextView tvTip = headerView.findViewById(R.id.tv_tip);
            // Type 0 shows the income label; any other value shows the expense label.
            tvTip.setText(type == 0 ? "积分收入" : "积分支出");
            return headerView;
        }
    }
}
