/*
 * Connects AccountSettingActivity to its views. The constructor fills four of the activity's
 * fields from the given view and puts a debouncing click listener on the bind phone, password and
 * cancellation rows, each calling the activity's onClick. Those three rows are looked up twice,
 * once for the field and once for the listener, and are kept in this object's own fields so unbind
 * can remove the listeners later. unbind may run only once; target set to null marks it as done.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brivivia.android.R;

/**
 * Assigns AccountSettingActivity's view fields by id and wires its clicks to onClick. unbind undoes both.
 */
public class AccountSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; null afterwards means the bindings are cleared.
     */
    public AccountSettingActivity target;
    public View viewAppLayoutBindphone;
    public View viewAppLayoutPwd;
    public View viewAppLayoutCancellation;

    @UiThread
    public AccountSettingActivity_ViewBinding(AccountSettingActivity accountSettingActivity, View view) {
        this.target = accountSettingActivity;
        accountSettingActivity.mLayoutBindPhone = Utils.findRequiredView(view, R.id.app_layout_bindphone, "field 'mLayoutBindPhone'");
        accountSettingActivity.mLayoutPwd = Utils.findRequiredView(view, R.id.app_layout_pwd, "field 'mLayoutPwd'");
        accountSettingActivity.mLayoutCancellation = Utils.findRequiredView(view, R.id.app_layout_cancellation, "field 'mLayoutCancellation'");
        accountSettingActivity.mTvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        // The description text is used only in the error thrown when the id is missing, naming
        // which member needed the view.
        viewAppLayoutBindphone = Utils.findRequiredView(view, R.id.app_layout_bindphone, "method 'onClick'");
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap does not call onClick twice.
        viewAppLayoutBindphone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                accountSettingActivity.onClick(clickView);
            }
        });
        viewAppLayoutPwd = Utils.findRequiredView(view, R.id.app_layout_pwd, "method 'onClick'");
        viewAppLayoutPwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                accountSettingActivity.onClick(clickView);
            }
        });
        viewAppLayoutCancellation = Utils.findRequiredView(view, R.id.app_layout_cancellation, "method 'onClick'");
        viewAppLayoutCancellation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                accountSettingActivity.onClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSettingActivity accountSettingActivity = this.target;
        // A second unbind throws instead of doing nothing, since the fields below were already
        // cleared.
        if (accountSettingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as cleared before the views are released.
        this.target = null;
        accountSettingActivity.mLayoutBindPhone = null;
        accountSettingActivity.mLayoutPwd = null;
        accountSettingActivity.mLayoutCancellation = null;
        accountSettingActivity.mTvPhone = null;
        viewAppLayoutBindphone.setOnClickListener(null);
        viewAppLayoutBindphone = null;
        viewAppLayoutPwd.setOnClickListener(null);
        viewAppLayoutPwd = null;
        viewAppLayoutCancellation.setOnClickListener(null);
        viewAppLayoutCancellation = null;
    }
}
