/*
 * Permission prompt screen: on creation it locks portrait orientation except on Android 8.0 and
 * asks PermissionHelper to run its request flow, handing it requestFilePermission as the callback,
 * which opens FilePermissionActivity. Every outcome of that file-permission step records that
 * launch permissions were requested and closes this screen. The close button simply finishes.
 */
package com.brivivia.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.brivivia.android.common.helper.PermissionHelper;
import com.brivivia.android.databinding.AppActivityPermissionRequestBinding;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.permission.FilePermissionActivity;

import app.core.PopupQueue;
import app.core.UserPreferences;

import log.Logger;

import mvp.BasePresenter;

public class PermissionRequestActivity extends BaseMvpActivity {

    /**
     * Logs use PopupQueue's class name as the tag, not this class's.
     */
    public static final String TAG = PopupQueue.class.getSimpleName();
    public AppActivityPermissionRequestBinding binding;

    /**
     * Static flag that onDestroy resets to false.
     */
    public static boolean isRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //固定画面为  纵向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        requestPermissions();

        // binding is used right after super.onCreate, so createContentView must have assigned it
        // by then.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info(TAG, "点击关闭界面");
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
    }

    @Override
    public View createContentView() {
        binding = AppActivityPermissionRequestBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void requestPermissions() {
        PermissionHelper.getInstance().request(this::requestFilePermission);
    }

    private void requestFilePermission(boolean needShowTips) {
        // All three callbacks, whatever the result, end in finishWithResult.
        FilePermissionActivity.start(this, new FilePermissionActivity.PermissionCallback() {

            @Override
            public void onResult(boolean isAllow) {
                finishWithResult(false, false);
            }

            @Override
            public void onGranted() {
                finishWithResult(true, false);
            }

            @Override
            public void onRefused() {
                finishWithResult(false, true);
            }

            public final void finishWithResult(boolean hasAllow, boolean hasDeny) {
                Logger.info(TAG, "申请权限的回调");
                // 是否已请求启动时权限
                UserPreferences.getInstance().setHasRequestPermissionOnLaunch(true);
                try {
                    Logger.info(TAG, "关闭界面");
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
