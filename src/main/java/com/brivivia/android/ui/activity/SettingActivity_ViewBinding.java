/*
 * Attaches a debouncing listener that calls SettingActivity's onClick to every view whose id is in
 * CLICK_IDS. The constructor and unbind both walk the arrays instead of naming each row. No view
 * field of the activity is set.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Wires SettingActivity's rows to its onClick. unbind undoes it.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Adding an id here is enough to bind that row, but an id missing from the layout makes the
     * constructor throw IllegalStateException.
     */
    private static final int[] CLICK_IDS = {
            R.id.app_layout_guide, R.id.app_layout_introduction, R.id.app_layout_plat_rule,
            R.id.app_layout_statement, R.id.app_layout_user_license, R.id.app_layout_privacy_policy,
            R.id.app_layout_sdk, R.id.app_layout_notify_permissions, R.id.app_layout_permissions,
            R.id.app_layout_report_complaints, R.id.app_layout_feedback, R.id.app_layout_identity,
            R.id.app_layout_teens, R.id.app_layout_game_preferences, R.id.ll_check_update,
            R.id.ll_video_setting, R.id.ll_item_1, R.id.ll_item_2,
            R.id.ll_item_3, R.id.ll_clear_cache, R.id.rl_only_use_wifi,
            R.id.rl_auto_install_apk, R.id.rl_game_recommend, R.id.rl_auto_delete_apk,
            R.id.ll_logout, R.id.layout_account_security
    };

    public SettingActivity target;
    /**
     * Sized from CLICK_IDS, so index i holds the view found for CLICK_IDS[i].
     */
    public View[] clickViews = new View[CLICK_IDS.length];

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity settingActivity, View view) {
        this.target = settingActivity;
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(view, CLICK_IDS[i], "method 'onClick'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickView) {
                    // Calls through the constructor argument, not through target. Clearing target
                    // in unbind does not change where a click goes; only removing the listeners
                    // does.
                    settingActivity.onClick(clickView);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        for (View v : clickViews) {
            v.setOnClickListener(null);
        }
        // After this, a repeat unbind fails at the target check above before it reaches the null
        // array.
        clickViews = null;
    }
}
