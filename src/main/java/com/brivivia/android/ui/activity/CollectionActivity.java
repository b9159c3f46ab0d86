/*
 * Short-lived activity that relays game events, passed in the key_event extra, to SdkInfo
 * reporting, then gets out of the way. With no event it finishes at once. An app-start event is
 * dropped if another was accepted less than five minutes earlier, using the timestamp kept in
 * PayConfig. Accepted events are reported on a new thread. From there the task is moved to the
 * back about 1 s later and the activity finishes about 6 s later, both on the main looper.
 */
package com.brivivia.android.ui.activity;

import sdk.SdkInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.sdk.common.user.UserInfo;

import util.AppUtils;

import common.PayConfig;

import log.Logger;

public class CollectionActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.app_activity_collection);
        Log.d("sdkstatis", "--CA onCreate");
        Intent intent = getIntent();
        // Without an intent carrying key_event there is nothing to report, so the activity closes
        // straight away.
        if (intent != null && intent.hasExtra("key_event")) {
            String event = intent.getStringExtra("key_event");
            if ("event_app_start".equals(event)) {
                long tmp = PayConfig.getInstance().getLastAppStartTime();
                long now = System.currentTimeMillis();
                // Throttle window of 5 × 60 × 1000 = 300000 ms. For example, a start 2 minutes
                // after the last accepted one finishes here without reporting and without moving
                // the stored time forward.
                if (System.currentTimeMillis() - tmp < 5 * 60 * 1000L) {
                    Log.d("sdkstatis", "--CA finish,time over ");
                    finish();
                    return;
                }
                // The stored time is updated only for an accepted app start, so the window counts
                // from the last reported start.
                PayConfig.getInstance().setLastAppStartTime(now);
            }
            // Reporting runs off the main thread; the same intent object is read on the worker
            // thread.
            new Thread (() -> processEvent(intent)
            ).start();
        } else {
            Log.d("sdkstatis", "--CA finish,intent is empty");
            finish();
        }
    }

    // 上报
    private void processEvent(Intent intent) {
        handleEventIntent(intent);
    }

    /**
     * Runs on the worker thread. It chooses the channel id and marks the report as coming through
     * the box before dispatching on the event name.
     */
    public final void handleEventIntent(Intent intent) {
        String event = intent.getStringExtra("key_event");
        UserInfo userInfo = null;
        // User info is parsed only when the extra is present; it decides which channel id the
        // report uses.
        if (intent.hasExtra("userInfo")) {
            userInfo = UserInfo.parseJson(intent.getStringExtra("userInfo"));
        }
        if (userInfo != null) {
            // 设置渠道号
            SdkInfo.setChannelId(userInfo.getUserChannelId());
            Logger.debug("sdkstatis", "--★游戏通过盒子上报[event= " + event + ", userinfo= " + userInfo.toReportJson() + "]");
        } else {
            // 数据上报到盒子渠道号
            SdkInfo.setChannelId(String.valueOf(AppUtils.getChannelId()));
            Logger.debug("sdkstatis", "--★旧版游戏通过盒子上报[event= " + event + ", userinfo=null]，数据上报到盒子渠道号");
        }
        SdkInfo.setReportFromBox(true);
        // Missing extras default to false or 0. An event name that matches no branch reports
        // nothing, but the activity is still sent back and closed below.
        if ("event_login".equals(event)) {
            // 登录
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            SdkInfo.reportLogin(isSuccess);
        } else if ("event_register".equals(event)) {
            // 注册
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            SdkInfo.reportRegister(isSuccess);
        } else if ("event_check_out".equals(event)) {
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            int currencyAmount = intent.getIntExtra("currencyAmount", 0);
            SdkInfo.reportCheckOut(isSuccess, currencyAmount);
        } else if ("event_purchase".equals(event)) {
            // 购买
            int payType = intent.getIntExtra("payType", 0);
            boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
            int currencyAmount = intent.getIntExtra("currencyAmount", 0);
            // The pay type and amount are stored in SdkInfo before the purchase report is sent.
            SdkInfo.setPayType(payType);
            SdkInfo.setCurrencyAmount(currencyAmount);
            SdkInfo.reportPurchase(payType, isSuccess, currencyAmount);
        } else if ("event_update_level".equals(event)) {
            // 升级
            int newLevel = intent.getIntExtra("newLevel", 0);
            SdkInfo.reportUpdateLevel(newLevel);
        } else if ("event_app_start".equals(event)) {
            // 游戏启动
            SdkInfo.reportAppStart();
        }
        // 1s后退后台
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("sdkstatis", "--CA moveTaskToBack");
                moveTaskToBack(true);
            }
        }, 1000);
        // 6s后关闭自己
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("sdkstatis", "--CA finish");
                finish();
            }
        }, 3000 * 2);
    }
}
