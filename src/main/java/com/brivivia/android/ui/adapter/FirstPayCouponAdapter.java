package com.brivivia.android.ui.adapter;


import androidx.annotation.NonNull;

import com.brivivia.sdk.common.entity.CouponInfo;

/**
 * First-charge coupons: the game, the coupon and its state; a tap on the state goes to the
 * listener with the row's coupon as the view's tag.
 */
public class FirstPayCouponAdapter extends RecordLineAdapter<CouponInfo> {

    private final android.view.View.OnClickListener listener;

    public FirstPayCouponAdapter(android.view.View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecordLineHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CouponInfo coupon = getItem(position);
        holder.bind(coupon.getAppInfo() != null ? coupon.getAppInfo().getAppName() : "", coupon.getName(),
                coupon.getStatus() == 1 ? "去使用" : "领取");
        holder.value.setTag(coupon);
        holder.value.setOnClickListener(listener);
    }
}
