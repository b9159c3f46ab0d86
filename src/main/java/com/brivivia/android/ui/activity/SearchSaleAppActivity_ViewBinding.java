/*
 * Binds SearchSaleAppActivity's back button, keyword box, clear icon, search text and list area.
 * First it finds one container in the source, and every later lookup runs inside that container.
 * The back, clear and search views each get a debouncing listener that calls the activity's
 * onClick. Each of those three views is also stored here, so unbind can remove its listener after
 * nulling the activity's five fields.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the search bar of the float search page (app_activity_float_search_app) and sends the
 * clicks of back, clear and search to onClick. The views are looked up inside the page's own
 * layout, below the title bar, whose back button has the same id.
 */
public class SearchSaleAppActivity_ViewBinding implements Unbinder {
  public SearchSaleAppActivity target;

  public View backView;

  public View deleteView;

  public View searchView;

  @UiThread
  public SearchSaleAppActivity_ViewBinding(SearchSaleAppActivity target, View source) {
    this.target = target;

    // If source has no layout_float_search view, this throws IllegalStateException and nothing
    // else is bound.
    View page = Utils.findRequiredView(source, R.id.layout_float_search, "page 'layout_float_search'");
    View view;
    view = Utils.findRequiredView(page, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    // castView throws if the view with this id is not an ImageButton. The same object is stored in
    // backView for unbind.
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    backView = view;
    // The listener passes the clicked view on, so onClick must tell back, clear and search apart
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtKeyword = Utils.findRequiredViewAsType(page, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    view = Utils.findRequiredView(page, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(page, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored untyped, so any view class with this id is accepted.
    target.mLayoutList = Utils.findRequiredView(page, R.id.layout_list, "field 'mLayoutList'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSaleAppActivity target = this.target;
    // The first unbind sets target to null, so a repeat call throws here before touching the
    // already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mEtKeyword = null;
    target.mIvDelete = null;
    target.mTvSearch = null;
    target.mLayoutList = null;

    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
