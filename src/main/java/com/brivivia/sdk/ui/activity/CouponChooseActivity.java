/*
 * Lists coupons through a ListPresenter that loads CouponInfo items with request 21332, passing
 * the order amount as "money". Each coupon is shown as a two-line text item, and the tapped one
 * goes back to the caller. getIntentData reads the coupon in use so its row can be marked, and
 * onItemClick ends the screen with RESULT_OK.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.CouponInfo;

import listing.ListPresenter;

/**
 * The user's coupons usable on an order of "money" yuan, the one in use ("couponid") marked; the
 * tapped one goes back as "couponinfo".
 */
public class CouponChooseActivity extends BaseListActivity<ListPresenter<CouponInfo>, CouponInfo> {

    private String selectedId;

    @Override
    public void getIntentData() {
        // Null when the caller passes no coupon in use; equals then returns false for every row,
        // so no row is marked.
        selectedId = getIntent().getStringExtra("couponid");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("选择代金券");
    }

    @Override
    public ListPresenter<CouponInfo> createPresenter() {
        ListPresenter<CouponInfo> presenter = new ListPresenter<>(this, CouponInfo.class, 21332, true);
        // Defaults to 0 when the caller omits "money"; the value is sent as a request parameter as
        // given.
        presenter.addParam("money", getIntent().getDoubleExtra("money", 0));
        return presenter;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CouponInfo, ?> createAdapter() {
        return new BaseRecyclerAdapter<CouponInfo, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_item_service_text, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                CouponInfo coupon = getItem(position);
                // Marks the row whose id matches the coupon in use. The title pairs the full and
                // reduce amounts, e.g. full 100 and reduce 10 give 满100减10, followed by the in-use
                // mark.
                String used = coupon.getCouponId().equals(selectedId) ? "（使用中）" : "";
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText("满" + coupon.getFullMoney() + "减" + coupon.getReduceMoney() + used);
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(coupon.getName() + " " + coupon.getExpireTime() + "到期");
            }
        };
    }

    @Override
    public void onItemClick(int position, CouponInfo item) {
        // The chosen CouponInfo goes into the result Intent under "couponinfo", so the caller
        // reads it back with that key from the result data.
        setResult(RESULT_OK, new Intent().putExtra("couponinfo", item));
        finish();
    }
}
