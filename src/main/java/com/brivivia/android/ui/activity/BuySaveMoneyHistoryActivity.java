/*
 * Lists purchase records: the base list activity loads BuySaveMoneyInfo items through a
 * ListPresenter and shows them with BuySaveMoneyHistoryAdapter.
 */
package com.brivivia.android.ui.activity;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BuySaveMoneyInfo;
import com.brivivia.android.ui.adapter.BuySaveMoneyHistoryAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import listing.ListPresenter;

public class BuySaveMoneyHistoryActivity extends BaseListActivity<ListPresenter<BuySaveMoneyInfo>, BuySaveMoneyInfo> {
    /**
     * Tapping a record does nothing.
     */
    @Override
    public void onItemClick(int position, BuySaveMoneyInfo data) {

    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle("购买记录");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<BuySaveMoneyInfo, ?> createAdapter() {
        return new BuySaveMoneyHistoryAdapter();
    }

    @Override
    public ListPresenter<BuySaveMoneyInfo> createPresenter() {
        // The presenter parses each item as BuySaveMoneyInfo.
        return new ListPresenter<>(this, BuySaveMoneyInfo.class, 11128, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_buy_save_money_history;
    }
}
