/*
 * Gives typed access to the group message search layout: a top row with back, text field, clear
 * and search controls; a default panel of five buttons; and a result frame holding a RecyclerView.
 * inflate creates the views and passes the root to bind, which looks up all twelve children in
 * that order before calling the private constructor. The binding only stores references and sets
 * no text, listeners or visibility.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;

/**
 * Typed access to app_activity_group_msg_search. The root must be a LinearLayout that holds btn_back, et_search, btn_clear, btn_search, layout_default, btn_date, btn_search_member, btn_search_media, btn_open_group, btn_group_info, layout_result, recycler_view.
 */
public final class AppActivityGroupMsgSearchBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot; bind casts the incoming root to LinearLayout to fill it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final EditText etSearch;

  /**
   * Typed as ImageView, not Button, despite its name, so only ImageView methods are available on
   * it without a cast.
   */
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final Button btnSearch;

  /**
   * layoutDefault and layoutResult are both held at once. The binding does not choose which one is
   * shown; that is left to its user.
   */
  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnSearchMember;

  @NonNull
  public final Button btnSearchMedia;

  @NonNull
  public final Button btnOpenGroup;

  @NonNull
  public final Button btnGroupInfo;

  @NonNull
  public final FrameLayout layoutResult;

  /**
   * Required like every other child. A layout lacking recycler_view makes bind throw even when
   * everything else is present.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind creates instances, and each argument has already passed its null check
   * there.
   */
  private AppActivityGroupMsgSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull EditText etSearch, @NonNull ImageView btnClear, @NonNull Button btnSearch, @NonNull LinearLayout layoutDefault, @NonNull Button btnDate, @NonNull Button btnSearchMember, @NonNull Button btnSearchMedia, @NonNull Button btnOpenGroup, @NonNull Button btnGroupInfo, @NonNull FrameLayout layoutResult, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.layoutDefault = layoutDefault;
    this.btnDate = btnDate;
    this.btnSearchMember = btnSearchMember;
    this.btnSearchMedia = btnSearchMedia;
    this.btnOpenGroup = btnOpenGroup;
    this.btnGroupInfo = btnGroupInfo;
    this.layoutResult = layoutResult;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupMsgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call so that parent only lends layout parameters.
   * The root is added by hand when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static AppActivityGroupMsgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_group_msg_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups fixes which missing view is reported. With both btn_search and
   * recycler_view absent, the break at btn_search leaves id on btn_search and recycler_view is
   * never tried.
   */
  @NonNull
  public static AppActivityGroupMsgSearchBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      // findChildViewById casts to the declared type, so a btn_clear that is not an ImageView
      // throws ClassCastException here instead of breaking out.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.layout_default;
      LinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.btn_date;
      Button btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btn_search_member;
      Button btnSearchMember = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMember == null) {
        break missingId;
      }

      id = R.id.btn_search_media;
      Button btnSearchMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMedia == null) {
        break missingId;
      }

      id = R.id.btn_open_group;
      Button btnOpenGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenGroup == null) {
        break missingId;
      }

      id = R.id.btn_group_info;
      Button btnGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupInfo == null) {
        break missingId;
      }

      id = R.id.layout_result;
      FrameLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, all twelve children are known to be non-null.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only now, after every child was found.
      return new AppActivityGroupMsgSearchBinding((LinearLayout) rootView, btnBack, etSearch, btnClear, btnSearch, layoutDefault, btnDate, btnSearchMember, btnSearchMedia, btnOpenGroup, btnGroupInfo, layoutResult, recyclerView);
    }
    // The numeric id becomes a package:type/name string so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
