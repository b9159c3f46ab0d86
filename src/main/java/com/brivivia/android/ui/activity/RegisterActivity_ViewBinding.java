/*
 * Connects RegisterActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each view by id and stores it on the activity. It also gives the
 * toggle, the register button and the consent text a debouncing listener that forwards to
 * activity.onClick. unbind later clears the fields and the listeners, and it may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class RegisterActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. unbind uses null here to detect a second call.
     */
    public RegisterActivity target;

    /**
     * Kept so that unbind can detach the click listeners even after the activity's own fields have
     * been cleared.
     */
    public View viewTogglePwd;
    public View viewRegister;
    public View viewLicence;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity activity, View source)
    {

        target = activity;

        // findRequiredViewAsType fails with the quoted description if the id is missing from
        // source or the view has another type, so a layout change shows up here.
        activity.mContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mContentLayout'", LinearLayout.class);
        activity.mEtUserName = Utils.findRequiredViewAsType(source, R.id.ppx_et_username, "field 'mEtUserName'", EditText.class);
        activity.mEtPwd = Utils.findRequiredViewAsType(source, R.id.ppx_et_pwd, "field 'mEtPwd'", EditText.class);

        View viewTogglePwd = Utils.findRequiredView(source, R.id.ppx_iv_toggle_pwd, "field 'mTogglePwd' and method 'onClick'");
        activity.mTogglePwd = Utils.castView(viewTogglePwd, R.id.ppx_iv_toggle_pwd, "field 'mTogglePwd'", ImageButton.class);
        this.viewTogglePwd = viewTogglePwd;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being debounced, so a rapid double tap reaches onClick once.
        viewTogglePwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                activity.onClick(p0);
            }
        });


        activity.mCbLicence = Utils.findRequiredViewAsType(source, R.id.ppx_cb_licence, "field 'mCbLicence'", CheckBox.class);

        View viewRegister = Utils.findRequiredView(source, R.id.ppx_btn_register, "field 'mBtnRegister' and method 'onClick'");
        activity.mBtnRegister = Utils.castView(viewRegister, R.id.ppx_btn_register, "field 'mBtnRegister'", Button.class);
        this.viewRegister = viewRegister;
        viewRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                activity.onClick(p0);
            }
        });


        View viewLicence = Utils.findRequiredView(source, R.id.ppx_tv_register_licence, "field 'mTvLicence' and method 'onClick'");
        activity.mTvLicence = Utils.castView(viewLicence, R.id.ppx_tv_register_licence, "field 'mTvLicence'", TextView.class);
        this.viewLicence = viewLicence;
        viewLicence.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                activity.onClick(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind()
    {
        RegisterActivity activity = target;
        // A second unbind throws instead of passing silently, because the first call already set
        // target to null.
        if (activity == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the state check above catches any later call.
        target = null;

        activity.mContentLayout = null;
        activity.mEtUserName = null;
        activity.mEtPwd = null;
        activity.mTogglePwd = null;
        activity.mCbLicence = null;
        activity.mBtnRegister = null;
        activity.mTvLicence = null;

        // The listeners are removed so that these views no longer hold references back to the
        // activity.
        this.viewTogglePwd.setOnClickListener(null);
        this.viewTogglePwd = null;

        this.viewRegister.setOnClickListener(null);
        this.viewRegister = null;

        this.viewLicence.setOnClickListener(null);
        this.viewLicence = null;
    }
}
