package com.brivivia.android.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.FirstPayCouponAdapter;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import app.core.AppNavigator;

import utils.ActivityUtils;

import java.util.ArrayList;

import toast.ToastUtils;

import presenters.FirstPayCouponPresenter;

import account.UserManager;

/**
 * Shows the coupons passed in "couponInfos". Clicking a claimed coupon (status 1) opens or
 * downloads its game; clicking any other coupon claims it through the presenter.
 */
@Deprecated
public class FirstPayCouponFragment extends BaseMvpFragment<FirstPayCouponPresenter> implements FirstPayCouponPresenter.CouponView {
    @BindView
    public RecyclerView mRecyclerView;

    public ProgressDialog loadingDialog;
    public FirstPayCouponAdapter adapter;
    public ArrayList<CouponInfo> couponList;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_first_pay_coupon;
    }

    @Override
    public FirstPayCouponPresenter createPresenter() {
        return new FirstPayCouponPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be set, or this line throws. The list itself may be null and is
        // handed to the adapter as is.
        couponList = getArguments().getParcelableArrayList("couponInfos");

        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("正在请求服务器...");
        // The dialog cannot be cancelled, so it stays until hideLoading or onCouponClaimed
        // dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new FirstPayCouponAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is read as the coupon. A missing tag or app info returns
                // below, but only after the login check.
                CouponInfo item = (CouponInfo) v.getTag();
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.show("请先登录");
                    AppNavigator.openLogin();
                    return;
                }
                if (item == null || item.getAppInfo() == null) {
                    return;
                }
                AppInfo appInfo = item.getAppInfo();

                if (item.getStatus() == 1) {
                    if (ActivityUtils.isAppInstalled(appInfo.getPackageName())) {
                        ActivityUtils.launchApp(getActivity(), appInfo.getPackageName());
                        ToastUtils.show("首充券已领取，请进入游戏使用");
                    } else {
                        AppNavigator.downloadGame(appInfo.getAppId(), appInfo.getAppName(),
                                getPageName());
                        ToastUtils.show("首充券已领取，请下载游戏使用");
                    }
                } else {
                    if (!UserManager.isLoggedIn()) {
                        AppNavigator.openLogin();
                        ToastUtils.show("请先登录");
                        return;
                    }
                    // Claiming needs a bound phone number. Without one, the user is sent to bind a
                    // phone first.
                    if (TextUtils.isEmpty(UserManager.getUserInfo().getMobile())) {
                        AppNavigator.openBindPhone();
                        ToastUtils.show("请先绑定手机号");
                        return;
                    }
                    presenter.claimCoupon(item.getId(), appInfo.getAppId(), item.getType());
                }
            }
        });
        adapter.setData(couponList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onCouponClaimed(String appId) {
        // Dismisses the dialog itself instead of relying on hideLoading.
        loadingDialog.dismiss();
        // An empty appId leaves the list and its statuses unchanged.
        if (!TextUtils.isEmpty(appId)) {
            if (couponList == null || couponList.size() == 0) {
                return;
            }
            for (int i = 0, size = couponList.size(); i < size; i++) {
                CouponInfo cp = couponList.get(i);
                AppInfo appInfo = cp.getAppInfo();
                // Every coupon whose game matches appId is marked claimed locally (status 1), so
                // the list redraws it as claimed without a new request.
                if (appInfo != null && TextUtils.equals(appId, appInfo.getAppId())) {
                    cp.setStatus(1);
                    if (ActivityUtils.isAppInstalled(appInfo.getPackageName())) {
                        ActivityUtils.launchApp(getActivity(), appInfo.getPackageName());
                        ToastUtils.show("首充券领取成功，请进入游戏使用");
                    } else {
                        AppNavigator.downloadGame(appInfo.getAppId(), appInfo.getAppName(),
                                getPageName());
                        ToastUtils.show("首充券领取成功，请下载游戏使用");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
