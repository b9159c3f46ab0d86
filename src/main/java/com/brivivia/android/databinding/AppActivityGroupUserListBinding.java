/*
 * Wraps an inflated app_activity_group_user_list tree in an object whose final fields point at its
 * title bar, two header TextViews, search row, content frame and RecyclerView. Callers either
 * inflate the layout with one of the two inflate methods or pass an existing root to bind. Both
 * paths end in bind, which finds each child by id in a fixed order, binds the included title bar
 * through AppViewTitleBarBinding, and only then builds the instance. The fields are set once in
 * the constructor, so a binding stays tied to the tree it was made from.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;

/**
 * Typed access to app_activity_group_user_list. The root must be a LinearLayout that holds layout_title_bar, layout_choose_header, layout_member_header, layout_search_hint, et_search, iv_clear, tv_cancel, layout_content, recycler_view.
 */
public final class AppActivityGroupUserListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppViewTitleBarBinding titleBar;

  @NonNull
  public final TextView layoutChooseHeader;

  @NonNull
  public final TextView layoutMemberHeader;

  @NonNull
  public final LinearLayout layoutSearchHint;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way in; by the time the arguments arrive here, each has passed
   * bind's null check.
   */
  private AppActivityGroupUserListBinding(@NonNull LinearLayout rootView, @NonNull AppViewTitleBarBinding titleBar, @NonNull TextView layoutChooseHeader, @NonNull TextView layoutMemberHeader, @NonNull LinearLayout layoutSearchHint, @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull TextView tvCancel, @NonNull FrameLayout layoutContent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.layoutChooseHeader = layoutChooseHeader;
    this.layoutMemberHeader = layoutMemberHeader;
    this.layoutSearchHint = layoutSearchHint;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, never by the inflater.
    View root = inflater.inflate(R.layout.app_activity_group_user_list, parent, false);
    if (attachToParent) {
      // Precondition: a true attachToParent needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGroupUserListBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by resource name.
    int id;
    // Every failed lookup breaks to one shared error path below. id is reassigned before each
    // lookup, so it holds the first missing id: with et_search absent, the break fires while id is
    // R.id.et_search, and the later children are never searched.
    missingId: {
      id = R.id.layout_title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The title bar is an included layout whose own children are bound by
      // AppViewTitleBarBinding; any exception from that bind leaves this method unchanged, not
      // through the message below.
      AppViewTitleBarBinding titleBar = AppViewTitleBarBinding.bind(titleBarView);

      id = R.id.layout_choose_header;
      TextView layoutChooseHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseHeader == null) {
        break missingId;
      }

      id = R.id.layout_member_header;
      TextView layoutMemberHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberHeader == null) {
        break missingId;
      }

      id = R.id.layout_search_hint;
      LinearLayout layoutSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHint == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-id error.
      return new AppActivityGroupUserListBinding((LinearLayout) rootView, titleBar, layoutChooseHeader, layoutMemberHeader, layoutSearchHint, etSearch, ivClear, tvCancel, layoutContent, recyclerView);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
