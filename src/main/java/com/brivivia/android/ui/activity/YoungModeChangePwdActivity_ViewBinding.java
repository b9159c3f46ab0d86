/*
 * Binds three password fields and two clickable views of YoungModeChangePwdActivity, and sends
 * both views' clicks to onViewClicked along with the clicked view. The clickable views are also
 * kept in this object's own fields, because unbind must detach their listeners after it has nulled
 * target and the activity's fields. unbind works only once and throws on a repeat call.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds YoungModeChangePwdActivity's views; confirm and "forgot" go to its onViewClicked.
 */
public class YoungModeChangePwdActivity_ViewBinding implements Unbinder {

    public YoungModeChangePwdActivity target;

    public View viewBtnConfirm;
    public View viewLayoutFindPwd;

    @UiThread
    public YoungModeChangePwdActivity_ViewBinding(final YoungModeChangePwdActivity target, View source) {
        this.target = target;
        // One local is reused for each clickable view; the listeners close over the final target,
        // not over this local.
        View view;
        target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
        target.mEtPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd_1, "field 'mEtPwd1'", EditText.class);
        target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_2, "field 'mEtPwd2'", EditText.class);
        // The view is found untyped first, so the same view can be cast into the typed field and
        // also kept as a plain View for unbind.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", AlphaButton.class);
        viewBtnConfirm = view;
        // Debounced: further clicks are ignored until this one has been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The find-password row is bound the same way, and it also routes to onViewClicked even
        // though it is a layout rather than a button.
        view = Utils.findRequiredView(source, R.id.layout_find_pwd, "field 'mLayoutFindPwd' and method 'onViewClicked'");
        target.mLayoutFindPwd = Utils.castView(view, R.id.layout_find_pwd, "field 'mLayoutFindPwd'", LinearLayout.class);
        viewLayoutFindPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YoungModeChangePwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtOldPwd = null;
        target.mEtPwd1 = null;
        target.mEtPwd2 = null;
        target.mBtnConfirm = null;
        target.mLayoutFindPwd = null;
        // Listeners are removed through the kept views, since the activity's fields are already
        // null. The anonymous listeners capture target, so leaving them in place would keep the
        // activity reachable.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewLayoutFindPwd.setOnClickListener(null);
        viewLayoutFindPwd = null;
    }
}
