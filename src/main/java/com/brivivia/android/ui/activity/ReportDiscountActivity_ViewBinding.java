/*
 * Fills six text fields, a list and the submit button of ReportDiscountActivity from a source
 * view. Taps on the service layout and on the submit button go to the activity's onViewClicked,
 * which has to tell them apart by the view it receives. The two clicked views are also kept in
 * fields here so unbind can remove their listeners. unbind then nulls the activity's fields and
 * can run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the report form and sends the submit button and the reports link to onViewClicked.
 */
public class ReportDiscountActivity_ViewBinding implements Unbinder {
  public ReportDiscountActivity target;

  /**
   * Held only so unbind can detach its listener; the activity gets no field for this view.
   */
  public View layoutServiceView;

  public View btnSubmitView;

  @UiThread
  public ReportDiscountActivity_ViewBinding(ReportDiscountActivity target, View source) {
    this.target = target;

    View view;
    target.mEtAppName = Utils.findRequiredViewAsType(source, R.id.et_app_name, "field 'mEtAppName'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPlatform = Utils.findRequiredViewAsType(source, R.id.et_platform, "field 'mEtPlatform'", EditText.class);
    target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", EditText.class);
    target.mEtDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'mEtDiscount'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Found as a plain View because only a click is bound; a missing id throws
    // IllegalStateException during construction.
    view = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
    layoutServiceView = view;
    // The debouncing listener ignores any click delivered before the re-enable it posts to the
    // main thread has run. This blocks near-simultaneous taps but not a slower second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    // The same view object becomes both mBtnSubmit and the click source; castView throws if it is
    // not an AlphaButton.
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AlphaButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAppName = null;
    target.mEtAccount = null;
    target.mEtPlatform = null;
    target.mEtUrl = null;
    target.mEtDiscount = null;
    target.mEtContact = null;
    target.mRecyclerView = null;
    target.mBtnSubmit = null;

    // These references stay valid after the activity's fields are nulled. A repeat unbind throws
    // before reaching them, because they are null by then.
    layoutServiceView.setOnClickListener(null);
    layoutServiceView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
