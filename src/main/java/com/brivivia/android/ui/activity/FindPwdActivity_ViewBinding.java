/*
 * Assigns FindPwdActivity's view fields from views found under a source view and sends clicks on
 * the get-code label, the password toggle and the submit button to the activity's single onClick
 * through debounced listeners. The three clickable views are kept in fields so unbind can detach
 * their listeners. unbind also clears every bound field and the target, and a second call throws
 * IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses null to detect a repeated call.
     */
    public FindPwdActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    public View codeView;
    public View toggleView;
    public View submitView;

    @UiThread
    public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mContentLayout'",
                LinearLayout.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.ppx_et_phone, "field 'mEtPhone'",
                EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.ppx_et_code, "field 'mEtCode'", EditText.class);
        // Looked up once, then used for both the typed field (castView) and the click listener.
        view = Utils.findRequiredView(source, R.id.ppx_tv_get_code, "field 'mTvGetCode' and method 'onClick'");
        target.mTvGetCode = Utils.castView(view, R.id.ppx_tv_get_code, "field 'mTvGetCode'", TextView.class);
        codeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double
        // tap doesn't send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvContact = Utils.findRequiredViewAsType(source, R.id.ppx_tv_contact, "field 'mTvContact'",
                TextView.class);
        target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.ppx_et_pwd, "field 'mEtNewPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ppx_iv_toggle_pwd, "field 'mIvTogglePwd' and method 'onClick'");
        target.mIvTogglePwd = Utils.castView(view, R.id.ppx_iv_toggle_pwd, "field 'mIvTogglePwd'", ImageButton.class);
        toggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ppx_btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.ppx_btn_submit, "field 'mBtnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the views can still be cleared below.
        FindPwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContentLayout = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTvGetCode = null;
        target.mTvContact = null;
        target.mEtNewPwd = null;
        target.mIvTogglePwd = null;
        target.mBtnSubmit = null;

        // Removing the listeners drops the anonymous listeners that hold the activity.
        codeView.setOnClickListener(null);
        codeView = null;
        toggleView.setOnClickListener(null);
        toggleView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
