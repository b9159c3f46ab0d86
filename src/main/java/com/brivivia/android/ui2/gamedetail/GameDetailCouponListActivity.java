/*
 * Lists the vouchers for one game. The game's AppInfo comes from the "KEY_APPINFO" extra, and its
 * id is passed to CouponPresenter. onCreate sets up the title bar, the list and the loading state,
 * then asks the presenter for coupons. The presenter answers through onCouponsLoaded or
 * onLoadFailed, and both end the loading state.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.AppNavigator;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppGamedetailGameCouponListBinding;
import com.brivivia.android.ui2.coupon.adapter.AppCouponListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

import widget.ScrollHelper;

import coupon.CouponPresenter;

/**
 * 游戏优惠券领取页面
 */
public class GameDetailCouponListActivity extends BaseTitleActivity<CouponPresenter>
        implements CouponPresenter.CouponView {

    public AppGamedetailGameCouponListBinding binding;

    public AppCouponListAdapter adapter;
    public ScrollHelper loadingHelper;
    /**
     * Defaults to an empty string, so the presenter receives "" when no AppInfo extra was sent.
     */
    public String appId = "";
    public AppInfo appInfo;

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter(this, appId);
    }

    @Override
    public void onCouponsLoaded(List<CouponInfo> data) {
        loadingHelper.showContent();
        // A null or empty result leaves the rows already shown in place.
        if (data == null || data.size() <= 0) {
            return;
        }
        for (CouponInfo couponInfo : data) {
            // Each coupon is tagged with this game's AppInfo before it reaches the adapter.
            couponInfo.setAppInfo(appInfo);
        }
        // Clears before adding, so a repeated load replaces the rows instead of appending
        // duplicates.
        adapter.clearData();
        adapter.addData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getIntentData() {
        appInfo = getIntent().getParcelableExtra("KEY_APPINFO");
        if (appInfo != null) {
            appId = appInfo.getAppId();
        }
    }

    @Override
    public void onLoadFailed() {
        loadingHelper.showContent();
    }

    @Override
    public View createContentView() {
        binding = AppGamedetailGameCouponListBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("代金券领取");
        binding.layoutTitle.tvTitle.setTextColor(getResources().getColor(R.color.ppx_text_title));
        // The title action opens the user's own voucher list.
        setTitleAction(R.id.tv_title_text, "我的代金券", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.startMyCoupons(getPageName());

            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppCouponListAdapter(getPageName());
        binding.recyclerView.setAdapter(adapter);

        loadingHelper = new ScrollHelper(binding.recyclerView);
        // Stays visible until either onCouponsLoaded or onLoadFailed hides it.
        loadingHelper.showLoading();
        presenter.loadCouponList();
    }

}
