/*
 * Binds DebugActivity's views in the ButterKnife style. The constructor looks up each required
 * view by id, assigns it to the matching field, and routes clicks on the clear-account button to
 * DebugActivity.onClick. unbind reverses this by nulling every field and removing the listener.
 * target doubles as the bound flag, so a second unbind throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DebugActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and unbind uses that null to
     * detect a repeated call.
     */
    public DebugActivity target;
    /**
     * Kept so that unbind can detach the click listener it installed.
     */
    public View clearUserInfoView;

    @UiThread
    public DebugActivity_ViewBinding(DebugActivity debugActivity, View view) {
        this.target = debugActivity;
        debugActivity.mTvVersionName = Utils.findRequiredViewAsType(view, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
        debugActivity.mTvVersionCode =  Utils.findRequiredViewAsType(view, R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
        debugActivity.mRbtnUrlOnline =  Utils.findRequiredViewAsType(view, R.id.rbtn_url_online, "field 'mRbtnUrlOnline'", RadioButton.class);
        debugActivity.mRbtnUrlTest =  Utils.findRequiredViewAsType(view, R.id.rbtn_url_test, "field 'mRbtnUrlTest'", RadioButton.class);
        debugActivity.mRadioGroup =  Utils.findRequiredViewAsType(view, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        debugActivity.mRbtnUrlOnlineTest =  Utils.findRequiredViewAsType(view, R.id.rbtn_url_online_test, "field 'mRbtnUrlOnlineTest'", RadioButton.class);
        // The field name differs from its id: mTvApkChannelId is bound to tv_channel_id.
        debugActivity.mTvApkChannelId =  Utils.findRequiredViewAsType(view, R.id.tv_channel_id, "field 'mTvApkChannelId'", TextView.class);
        debugActivity.mTvUserChannelId =  Utils.findRequiredViewAsType(view, R.id.tv_user_channel_id, "field 'mTvUserChannelId'", TextView.class);
        debugActivity.mTvAdChannelId =  Utils.findRequiredViewAsType(view, R.id.tv_ad_channel_id, "field 'mTvAdChannelId'", TextView.class);
        debugActivity.mTvOaid =  Utils.findRequiredViewAsType(view, R.id.tv_oaid, "field 'mTvOaid'", TextView.class);
        debugActivity.mTvAndroidId =  Utils.findRequiredViewAsType(view, R.id.tv_android_id, "field 'mTvAndroidId'", TextView.class);
        debugActivity.mTvUserInfo =  Utils.findRequiredViewAsType(view, R.id.tv_user_info, "field 'mTvUserInfo'", TextView.class);
        debugActivity.mTvCheckSdk =  Utils.findRequiredViewAsType(view, R.id.tv_check_sdk, "field 'mTvCheckSdk'", TextView.class);
        debugActivity.mTvSdkConfig =  Utils.findRequiredViewAsType(view, R.id.tv_sdk_config, "field 'mTvSdkConfig'", TextView.class);
        debugActivity.mCbPhoneRegState =  Utils.findRequiredViewAsType(view, R.id.cb_phone_reg_state, "field 'mCbPhoneRegState'", CheckBox.class);
        debugActivity.mCbRealDownloadProgress =  Utils.findRequiredViewAsType(view, R.id.cb_real_download_progress, "field 'mCbRealDownloadProgress'", CheckBox.class);
        debugActivity.mCbMailiangRestoreStyle =  Utils.findRequiredViewAsType(view, R.id.cb_mailiang_restore_style, "field 'mCbMailiangRestoreStyle'", CheckBox.class);

        // The button has no field; it is only looked up so a click listener can be attached.
        clearUserInfoView =  Utils.findRequiredView(view, R.id.btn_clear_user_info, "method 'onClick'");
        // The click reaches DebugActivity through DebouncingOnClickListener.doClick, not through a
        // plain onClick.
        clearUserInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                debugActivity.onClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws if the bindings were already cleared, so every binding is released at most once.
        DebugActivity debugActivity = this.target;
        if (debugActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        debugActivity.mTvVersionName = null;
        debugActivity.mTvVersionCode = null;
        debugActivity.mRbtnUrlOnline = null;
        debugActivity.mRbtnUrlTest = null;
        debugActivity.mRadioGroup = null;
        debugActivity.mRbtnUrlOnlineTest = null;
        debugActivity.mTvApkChannelId = null;
        debugActivity.mTvUserChannelId = null;
        debugActivity.mTvAdChannelId = null;
        debugActivity.mTvOaid = null;
        debugActivity.mTvAndroidId = null;
        debugActivity.mTvUserInfo = null;
        debugActivity.mTvCheckSdk = null;
        debugActivity.mTvSdkConfig = null;
        debugActivity.mCbPhoneRegState = null;
        debugActivity.mCbRealDownloadProgress = null;
        debugActivity.mCbMailiangRestoreStyle = null;
        // Removing the listener drops its captured reference to the activity.
        clearUserInfoView.setOnClickListener(null);
        clearUserInfoView = null;
    }
}
