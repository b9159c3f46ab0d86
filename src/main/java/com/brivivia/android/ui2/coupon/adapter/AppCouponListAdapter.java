package com.brivivia.android.ui2.coupon.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui2.gamedetail.GameDetailCouponListActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import app.core.GameInstallHelper;
import app.core.AppNavigator;

import stats.StatsTracker;

import request.CouponClaimRequest;

import toast.ToastUtils;
import broadcast.LocalBroadcastHelper;

import log.Logger;

import lifecycle.AppActivityTracker;

import account.UserManager;

import task.RequestExecutor;

/**
 * Adds login and phone checks, game detail navigation and page-source tracking to the common
 * coupon adapter.
 */
public class AppCouponListAdapter extends CommonCouponListAdapter {

    public AppCouponListAdapter(String pageSource) {
        setPageSource(pageSource);
    }

    public AppCouponListAdapter(int state, String pageSource) {
        super(state);
        setPageSource(pageSource);
    }

    @Override
    public void claimCoupon(final CouponInfo coupon) {
        if (coupon == null) {
            return;
        }
        // Login is checked before the phone binding, so a logged-out user is sent to login rather
        // than to phone binding.
        if (!UserManager.isLoggedIn()) {
            AppNavigator.openLogin();
            ToastUtils.show("请先登录");
            return;
        }
        if (TextUtils.isEmpty(UserManager.getUserInfo().getPhone())) {
            AppNavigator.openBindPhone();
            ToastUtils.show("请先绑定手机号");
            return;
        }
        final AppInfo appInfo = coupon.getAppInfo();
        // A coupon with no AppInfo sends an empty app id, both to the claim request and in the
        // success broadcast.
        final String gameAppId = appInfo != null ? appInfo.getAppId() : "";
        RequestExecutor.execute(new RequestExecutor.Task<CouponClaimRequest.ClaimResult>() {

            @Override
            public CouponClaimRequest.ClaimResult run() {
                return new CouponClaimRequest()
                        .claim(coupon.getCouponType(), gameAppId, coupon.getCouponId());
            }
        }, new RequestExecutor.Callback<CouponClaimRequest.ClaimResult>() {

            @Override
            public void onResult(CouponClaimRequest.ClaimResult data) {
                //领取成功
                if (data.isSuccess()) {
                    // Marking the item as claimed (status 1) and redrawing the list makes
                    // onBindViewHolder replace the claim button with the use button or the got
                    // badge.
                    coupon.setCouponCode(data.getCouponCode());
                    coupon.setStatus(1);
                    notifyDataSetChanged();
                    // The toast wording depends on whether the coupon is tied to a game.
                    if (coupon.getAppInfo() == null) {
                        ToastUtils.show("已存入我的代金券，再次进入领券专区时通用券消失");
                    } else {
                        ToastUtils.show("领取成功，请前往“我的-代金券”查看");
                    }
                    // Other screens listening for GET_COUPON_SUCCESS receive the app id and quota,
                    // so they can update themselves.
                    Intent intent = new Intent(Actions.GET_COUPON_SUCCESS);
                    intent.putExtra("appId", gameAppId);
                    intent.putExtra("quota", coupon.getQuota());
                    LocalBroadcastHelper.sendBroadcast(intent);
                    StatsTracker.flush();
                } else {
                    Logger.info("游戏详情。代金券接口回调，code=" + data.getCode() + ",respMsg=" + data.getMessage() + ",appinfo=" + appInfo);
                    // This failure code leads to the game login check instead of a toast, but only
                    // when the coupon has an app. The dialog title is prefixed with the page
                    // source.
                    if (data.getCode() == 300043 && appInfo != null) {
                        String dialogTitle = getPageSource() + "》代金券领取失败弹窗";
                        GameInstallHelper.checkGameLoginBeforeInstall(appInfo, dialogTitle);
                    } else {
                        ToastUtils.show(data.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void navigateToGame(String appId, String appName) {
        // 跳转到游戏详情
        AppNavigator.openGameDetail(appId, appName, getPageSource());
    }

    @Override
    public boolean isInGameDetail() {
        // 判断当前页面是否在游戏详情
        AppActivityTracker activityTracker = AppActivityTracker.getInstance();
        Activity activity = activityTracker.getTopActivity();
        // True only when the top activity is the game detail coupon list. The base adapter uses
        // this for the bottom spacer and the use button.
        return activity != null && activity instanceof GameDetailCouponListActivity;
    }
}
