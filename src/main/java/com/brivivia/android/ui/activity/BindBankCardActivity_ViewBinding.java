/*
 * Resolves the bank-card form's inputs, labels and buttons from the inflated layout into
 * BindBankCardActivity's fields, then hooks five views to onViewClicked, which must tell them
 * apart by the clicked view's id. Every lookup throws when an id is absent or a view has the wrong
 * type, so construction needs the full layout. unbind clears the fields and the listeners once; a
 * second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brivivia.android.R;

/**
 * Assigns BindBankCardActivity's view fields by id and wires its clicks to onViewClicked. unbind undoes both.
 */
public class BindBankCardActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are gone.
     */
    public BindBankCardActivity target;
    /**
     * This field and the next four hold the clickable views so that unbind can remove their
     * listeners. Four of them are the same views that are bound to typed fields below;
     * layout_upload_idcard gets only a listener.
     */
    public View viewAppLayoutBankcard;
    public View viewLayoutUploadIdcard;
    public View viewTvGetCode;
    public View viewBtnBind;
    public View viewTvRegion;

    @UiThread
    public BindBankCardActivity_ViewBinding(BindBankCardActivity bindBankCardActivity, View view) {
        this.target = bindBankCardActivity;
        // app_layout_bankcard is resolved here as a LinearLayout and again further down for its
        // click listener; both lookups search the same source for the same id.
        bindBankCardActivity.mAppLayoutBankcard = Utils.findRequiredViewAsType(view, R.id.app_layout_bankcard, "field 'mAppLayoutBankcard'", LinearLayout.class);
        bindBankCardActivity.mEtName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'mEtName'", EditText.class);
        bindBankCardActivity.mEtIdcard = Utils.findRequiredViewAsType(view, R.id.et_idcard, "field 'mEtIdcard'", EditText.class);
        bindBankCardActivity.mEtVerifyCode = Utils.findRequiredViewAsType(view, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
        bindBankCardActivity.mTvPhoneNum = Utils.findRequiredViewAsType(view, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
        // tv_get_code, tv_region and btn_bind are also looked up again below to receive click
        // listeners.
        bindBankCardActivity.mTvGetCode = Utils.findRequiredViewAsType(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        bindBankCardActivity.mTvRegion = Utils.findRequiredViewAsType(view, R.id.tv_region, "field 'mTvRegion'", TextView.class);
        bindBankCardActivity.mEtCardNum = Utils.findRequiredViewAsType(view, R.id.et_card_num, "field 'mEtCardNum'", EditText.class);
        bindBankCardActivity.mEtCardNum2 = Utils.findRequiredViewAsType(view, R.id.et_card_num2, "field 'mEtCardNum2'", EditText.class);
        bindBankCardActivity.mLayoutContent = Utils.findRequiredViewAsType(view, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        bindBankCardActivity.mScrollview = Utils.findRequiredViewAsType(view, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
        // mBtnBind is typed as TextView, so the layout's btn_bind must be a TextView or a subclass
        // of it, or the cast throws.
        bindBankCardActivity.mBtnBind = Utils.findRequiredViewAsType(view, R.id.btn_bind, "field 'mBtnBind'", TextView.class);
        bindBankCardActivity.mTvBankName = Utils.findRequiredViewAsType(view, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        bindBankCardActivity.mTvState = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'mTvState'", TextView.class);
        // Every listener below forwards to the same onViewClicked. ButterKnife's debouncing drops
        // a click on any debounced view that arrives before the main thread has run the re-enable
        // it posted for the previous click.
        viewAppLayoutBankcard = Utils.findRequiredView(view, R.id.app_layout_bankcard, "method 'onViewClicked'");
        viewAppLayoutBankcard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                bindBankCardActivity.onViewClicked(clickView);
            }
        });
        // layout_upload_idcard is the only clicked view that has no field in the activity.
        viewLayoutUploadIdcard = Utils.findRequiredView(view, R.id.layout_upload_idcard, "method 'onViewClicked'");
        viewLayoutUploadIdcard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                bindBankCardActivity.onViewClicked(clickView);
            }
        });
        viewTvGetCode = Utils.findRequiredView(view, R.id.tv_get_code, "method 'onViewClicked'");
        viewTvGetCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                bindBankCardActivity.onViewClicked(clickView);
            }
        });
        viewBtnBind = Utils.findRequiredView(view, R.id.btn_bind, "method 'onViewClicked'");
        viewBtnBind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                bindBankCardActivity.onViewClicked(clickView);
            }
        });
        viewTvRegion = Utils.findRequiredView(view, R.id.tv_region, "method 'onViewClicked'");
        viewTvRegion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                bindBankCardActivity.onViewClicked(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local first lets the null check reject a repeated unbind before
        // anything is changed.
        BindBankCardActivity bindBankCardActivity = this.target;
        if (bindBankCardActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each field is nulled so the activity no longer holds the views; activity code that reads
        // these fields afterward sees null.
        bindBankCardActivity.mAppLayoutBankcard = null;
        bindBankCardActivity.mEtName = null;
        bindBankCardActivity.mEtIdcard = null;
        bindBankCardActivity.mEtVerifyCode = null;
        bindBankCardActivity.mTvPhoneNum = null;
        bindBankCardActivity.mTvGetCode = null;
        bindBankCardActivity.mTvRegion = null;
        bindBankCardActivity.mEtCardNum = null;
        bindBankCardActivity.mEtCardNum2 = null;
        bindBankCardActivity.mLayoutContent = null;
        bindBankCardActivity.mScrollview = null;
        bindBankCardActivity.mBtnBind = null;
        bindBankCardActivity.mTvBankName = null;
        bindBankCardActivity.mTvState = null;
        // Listeners are removed after the fields are cleared, through the binding's own view
        // references, because the activity's fields are already null at this point.
        viewAppLayoutBankcard.setOnClickListener(null);
        viewAppLayoutBankcard = null;
        viewLayoutUploadIdcard.setOnClickListener(null);
        viewLayoutUploadIdcard = null;
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewBtnBind.setOnClickListener(null);
        viewBtnBind = null;
        viewTvRegion.setOnClickListener(null);
        viewTvRegion = null;
    }
}
