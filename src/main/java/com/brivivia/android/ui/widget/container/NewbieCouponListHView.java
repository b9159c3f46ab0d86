/*
 * Shows newbie coupons in a single horizontally scrolling row of cells, each with the coupon's
 * amount and name and an optional VIP mark.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

/**
 * The newbie coupons side by side: each one's amount and title, with a VIP mark when the
 * newbie VIP card comes with them.
 */
public class NewbieCouponListHView extends HorizontalScrollView {

    private final LinearLayout row;
    /**
     * showVip is read only while setDatas builds the cells, so setShowVip must come first to
     * affect them.
     */
    private boolean showVip;

    public NewbieCouponListHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView holds one direct child, so every cell goes into this inner row.
        addView(row);
    }

    public void setShowVip(boolean showVip) {
        this.showVip = showVip;
    }

    public void setDatas(List<CouponInfo> coupons) {
        row.removeAllViews();
        for (CouponInfo coupon : coupons) {
            View cell = LayoutInflater.from(getContext()).inflate(R.layout.app_item_newbie_coupon, row, false);
            ((TextView) cell.findViewById(R.id.tv_quota)).setText(coupon.getReduceMoney());
            ((TextView) cell.findViewById(R.id.tv_title)).setText(coupon.getName());
            cell.findViewById(R.id.tv_vip).setVisibility(showVip ? View.VISIBLE : View.GONE);
            row.addView(cell);
        }
    }

    public int getCouponCount() {
        // This counts the cells built by the last setDatas.
        return row.getChildCount();
    }
}
