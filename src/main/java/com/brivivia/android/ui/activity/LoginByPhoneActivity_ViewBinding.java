/*
 * Binds the phone-login screen's views to the activity's fields and routes every clickable view to
 * the activity's single onClick handler. The constructor must run before the activity touches any
 * of those fields. unbind reverses the work: it clears the activity's fields and removes the
 * listeners, and it may be called only once. The view* fields exist so unbind can reach the
 * clickable views after the activity's own references are nulled.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and the first unbind; unbind uses null here as its
     * already-unbound marker.
     */
    public LoginByPhoneActivity target;
    /**
     * Each view* field holds the raw View that received a listener, so unbind can detach it later.
     */
    public View viewIvClear;
    public View viewIvMore;
    public View viewTvGetCode;
    public View viewTvAccountLogin;
    public View viewTvRegister;
    public View viewBtnLogin;
    public View viewTvLicence;

    @UiThread
    public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity loginByPhoneActivity, View view) {
        this.target = loginByPhoneActivity;
        // The Utils.findRequired* lookups throw an IllegalStateException naming the quoted field
        // when the id is missing from the layout, so a renamed or removed layout id fails at bind
        // time rather than later as a null field.
        loginByPhoneActivity.mContentLayout = Utils.findRequiredViewAsType(view, R.id.view_loading_content, "field 'mContentLayout'", NestedScrollView.class);
        loginByPhoneActivity.mLlPhone = Utils.findRequiredViewAsType(view, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
        loginByPhoneActivity.mEtPhone = Utils.findRequiredViewAsType(view, R.id.ppx_et_phone, "field 'mEtPhone'", EditText.class);
        // Clickable views are found as plain Views first and cast separately, because the uncast
        // View is what gets stored and given the listener.
        View ivClear = Utils.findRequiredView(view, R.id.ppx_iv_clear, "field 'mIvClear' and method 'onClick'");
        loginByPhoneActivity.mIvClear = Utils.castView(ivClear, R.id.ppx_iv_clear, "field 'mIvClear'", ImageView.class);
        this.viewIvClear = ivClear;
        // All clickable views share the activity's onClick, so that method must branch on
        // v.getId(). Each listener is a DebouncingOnClickListener, not a plain OnClickListener.
        ivClear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the activity itself, which is why unbind must remove it.
                loginByPhoneActivity.onClick(v);
            }
        });
        View ivMore = Utils.findRequiredView(view, R.id.ppx_iv_more, "field 'mIvMore' and method 'onClick'");
        loginByPhoneActivity.mIvMore = Utils.castView(ivMore, R.id.ppx_iv_more, "field 'mIvMore'", ImageView.class);
        this.viewIvMore = ivMore;
        ivMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loginByPhoneActivity.onClick(v);
            }
        });
        // The SMS code field and, further down, the licence checkbox are bound without listeners,
        // so they need no view* field and no cleanup beyond nulling.
        loginByPhoneActivity.mEtSmsCode = Utils.findRequiredViewAsType(view, R.id.ppx_et_code, "field 'mEtSmsCode'", EditText.class);
        View tvGetCode = Utils.findRequiredView(view, R.id.ppx_tv_get_code, "field 'mTvGetCode' and method 'onClick'");
        loginByPhoneActivity.mTvGetCode = Utils.castView(tvGetCode, R.id.ppx_tv_get_code, "field 'mTvGetCode'", TextView.class);
        this.viewTvGetCode = tvGetCode;
        tvGetCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loginByPhoneActivity.onClick(v);
            }
        });
        View tvAccountLogin = Utils.findRequiredView(view, R.id.ppx_tv_account_login, "field 'mTvAccountLogin' and method 'onClick'");
        loginByPhoneActivity.mTvAccountLogin = Utils.castView(tvAccountLogin, R.id.ppx_tv_account_login, "field 'mTvAccountLogin'", TextView.class);
        this.viewTvAccountLogin = tvAccountLogin;
        tvAccountLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loginByPhoneActivity.onClick(v);
            }
        });
        View tvRegister = Utils.findRequiredView(view, R.id.ppx_tv_account_register, "field 'mTvRegister' and method 'onClick'");
        loginByPhoneActivity.mTvRegister = Utils.castView(tvRegister, R.id.ppx_tv_account_register, "field 'mTvRegister'", TextView.class);
        this.viewTvRegister = tvRegister;
        tvRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loginByPhoneActivity.onClick(v);
            }
        });
        View btnLogin = Utils.findRequiredView(view, R.id.ppx_btn_login, "field 'mBtnLogin' and method 'onClick'");
        loginByPhoneActivity.mBtnLogin = Utils.castView(btnLogin, R.id.ppx_btn_login, "field 'mBtnLogin'", Button.class);
        this.viewBtnLogin = btnLogin;
        btnLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loginByPhoneActivity.onClick(v);
            }
        });
        // The checkbox state is only read by the activity; clicks on it are not routed through
        // onClick.
        loginByPhoneActivity.mCbLicence = Utils.findRequiredViewAsType(view, R.id.ppx_cb_licence, "field 'mCbLicence'", CheckBox.class);
        View tvLicence = Utils.findRequiredView(view, R.id.ppx_tv_register_licence, "field 'mTvLicence' and method 'onClick'");
        loginByPhoneActivity.mTvLicence = Utils.castView(tvLicence, R.id.ppx_tv_register_licence, "field 'mTvLicence'", TextView.class);
        this.viewTvLicence = tvLicence;
        tvLicence.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loginByPhoneActivity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the method null the field first and still clear the
        // activity's fields through the local.
        LoginByPhoneActivity loginByPhoneActivity = this.target;
        if (loginByPhoneActivity == null) {
            // A second unbind, or an unbind after the target was cleared, fails loudly instead of
            // silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The field nulling order does not matter, but every field assigned in the constructor
        // must be cleared here, or the activity keeps views alive after unbind.
        loginByPhoneActivity.mContentLayout = null;
        loginByPhoneActivity.mLlPhone = null;
        loginByPhoneActivity.mEtPhone = null;
        loginByPhoneActivity.mIvClear = null;
        loginByPhoneActivity.mIvMore = null;
        loginByPhoneActivity.mEtSmsCode = null;
        loginByPhoneActivity.mTvGetCode = null;
        loginByPhoneActivity.mTvAccountLogin = null;
        loginByPhoneActivity.mTvRegister = null;
        loginByPhoneActivity.mBtnLogin = null;
        loginByPhoneActivity.mCbLicence = null;
        loginByPhoneActivity.mTvLicence = null;
        // Each listener is removed before its reference is dropped, so the view no longer holds
        // the anonymous listener and, through it, the activity.
        this.viewIvClear.setOnClickListener(null);
        this.viewIvClear = null;
        this.viewIvMore.setOnClickListener(null);
        this.viewIvMore = null;
        this.viewTvGetCode.setOnClickListener(null);
        this.viewTvGetCode = null;
        this.viewTvAccountLogin.setOnClickListener(null);
        this.viewTvAccountLogin = null;
        this.viewTvRegister.setOnClickListener(null);
        this.viewTvRegister = null;
        this.viewBtnLogin.setOnClickListener(null);
        this.viewBtnLogin = null;
        this.viewTvLicence.setOnClickListener(null);
        this.viewTvLicence = null;
    }
}
