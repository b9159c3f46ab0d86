/*
 * Attaches a debounced listener to five views of FleaMarketActivity: the search bar, the type
 * filter, the delete icon and two title icons. Each listener calls target.onClick with the clicked
 * view. It assigns no fields on the activity, so unbind only removes the listeners and drops its
 * own references. Every lookup throws if its id is missing from the layout.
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
 * Sends the clicks of the search bar, the filter, clearing the game and the title icons to
 * onClick; the views themselves come from the page's view binding.
 */
public class FleaMarketActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes a repeated unbind throw.
   */
  public FleaMarketActivity target;

  /**
   * This field and the next four hold the clicked views only so that unbind can detach their
   * listeners.
   */
  public View layoutSearchView;

  public View layoutClassTypeView;

  public View ivDeleteView;

  public View ivTitleShareView;

  public View ivTitleApplyRecordView;

  @UiThread
  public FleaMarketActivity_ViewBinding(FleaMarketActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each lookup and saved to its field before it is replaced.
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onClick'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives all five views and must branch on the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_class_type, "method 'onClick'");
    layoutClassTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_share, "method 'onClick'");
    ivTitleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_apply_record, "method 'onClick'");
    ivTitleApplyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FleaMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nothing on the activity is cleared, because the constructor set no activity fields.
    this.target = null;


    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    layoutClassTypeView.setOnClickListener(null);
    layoutClassTypeView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivTitleShareView.setOnClickListener(null);
    ivTitleShareView = null;
    ivTitleApplyRecordView.setOnClickListener(null);
    ivTitleApplyRecordView = null;
  }
}
