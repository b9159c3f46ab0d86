/*
 * Attaches debouncing click listeners to the views with ids layout_exit_game,
 * layout_exit_chl_account, layout_scheme and btn_submit, all forwarding to
 * SubmitTransferGameActivity's onViewClicked. No activity field is assigned. The four views are
 * held only in this object so unbind can remove their listeners. A second call to unbind throws.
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
 * Sends the clicks of the source game, the source alt account, the plan and submit to
 * onViewClicked; the views come from the page's view binding.
 */
public class SubmitTransferGameActivity_ViewBinding implements Unbinder {
  public SubmitTransferGameActivity target;

  public View layoutExitGameView;

  public View layoutExitChlAccountView;

  public View layoutSchemeView;

  public View btnSubmitView;

  @UiThread
  public SubmitTransferGameActivity_ViewBinding(SubmitTransferGameActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View because only a click is bound; no cast is done.
    view = Utils.findRequiredView(source, R.id.layout_exit_game, "method 'onViewClicked'");
    layoutExitGameView = view;
    // All four listeners call the same method, so onViewClicked must tell the views apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exit_chl_account, "method 'onViewClicked'");
    layoutExitChlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scheme, "method 'onViewClicked'");
    layoutSchemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If btn_submit is missing, the constructor throws after the three rows already have
    // listeners. No binding object is returned, so nothing can unbind those three.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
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
    SubmitTransferGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared, but no activity field is reset, since this binding never set any.
    this.target = null;


    // Each listener is removed through the reference kept at bind time, and the field is then
    // nulled so this object holds no views.
    layoutExitGameView.setOnClickListener(null);
    layoutExitGameView = null;
    layoutExitChlAccountView.setOnClickListener(null);
    layoutExitChlAccountView = null;
    layoutSchemeView.setOnClickListener(null);
    layoutSchemeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
