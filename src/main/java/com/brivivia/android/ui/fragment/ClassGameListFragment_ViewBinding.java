/*
 * Connects a ClassGameListFragment to its views: the constructor looks up the sort-type view and
 * the swipe-refresh layout under the given root and stores them in the fragment's fields, and
 * unbind clears those fields again.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.SortTypeListVView;

import butterknife.internal.Utils;

public class ClassGameListFragment_ViewBinding implements Unbinder {
  public ClassGameListFragment target;

  @UiThread
  public ClassGameListFragment_ViewBinding(ClassGameListFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class under that id, throws here with the quoted field
    // name in the message.
    target.mViewSortType = Utils.findRequiredViewAsType(source, R.id.view_sort_type, "field 'mViewSortType'", SortTypeListVView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassGameListFragment target = this.target;
    // The target is cleared before the fields, so a second unbind on the same binding throws
    // rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewSortType = null;
    target.mLayoutRefresh = null;
  }
}
