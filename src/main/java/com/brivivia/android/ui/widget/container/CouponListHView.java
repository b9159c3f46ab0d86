/*
 * Shows a game's coupons in a horizontal list through AppCouponListAdapter. Coupons that have no
 * game get the AppInfo from setAppInfo, and an optional HomeModuleIndicator is fed the scroll
 * progress as a fraction.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.android.ui2.coupon.adapter.AppCouponListAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

/**
 * A game's coupons side by side, each to claim or use as in the coupon lists; an indicator, when
 * given, follows the scrolling.
 */
public class CouponListHView extends RecyclerView {

    private final AppCouponListAdapter adapter = new AppCouponListAdapter(null);
    private AppInfo appInfo;

    public CouponListHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(adapter);
    }

    public void setPageSource(String pageSource) {
        adapter.setPageSource(pageSource);
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setHomeModuleIndicator(HomeModuleIndicator indicator) {
        // All earlier scroll listeners are cleared, so only the latest indicator follows the list.
        clearOnScrollListeners();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // For example, a content width of 1000 with 400 visible gives a range of 600, and
                // a scroll offset of 300 gives progress 0.5. When everything fits, the range is 0
                // and progress stays 0.
                int range = rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent();
                indicator.setProgress(range > 0 ? rv.computeHorizontalScrollOffset() / (float) range : 0f);
            }
        });
    }

    public void setDatas(List<CouponInfo> coupons) {
        // This changes the passed coupon objects themselves. setAppInfo must come first, or the
        // filled-in game is null.
        for (CouponInfo coupon : coupons) {
            if (coupon.getAppInfo() == null) {
                coupon.setAppInfo(appInfo);
            }
        }
        adapter.setData(coupons);
    }
}
