/*
 * Gives typed access to the views of the app_activity_search_app layout. Either inflate overload
 * builds the tree from that layout and passes it to bind; bind can also be called on a tree
 * inflated elsewhere. bind looks up the seventeen required children by id in a fixed order and
 * throws on the first one that is absent. Otherwise it hands them to the constructor, which stores
 * them in final fields, and getRoot returns the top LinearLayout of that tree.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.search.widget.TagInfosAppSearchHistoryFlowLayout;

/**
 * Holds no state beyond the final references set in its constructor, so each binding stays tied to
 * the tree it was built from.
 */
public final class AppActivitySearchAppBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the incoming root to that class; getRoot hands back
   * this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView btnShowMoreHistoryKeys;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHistoryDel;

  @NonNull
  public final LinearLayout layoutContentDef;

  @NonNull
  public final FrameLayout layoutContentMain;

  @NonNull
  public final ConstraintLayout layoutHistory;

  /**
   * Held with its own widget type, so callers can use that class's methods directly without
   * casting.
   */
  @NonNull
  public final TagInfosAppSearchHistoryFlowLayout layoutHistoryKeys;

  @NonNull
  public final LinearLayout layoutHotList;

  @NonNull
  public final RecyclerView layoutHotListData;

  @NonNull
  public final LinearLayout layoutHotListTitle;

  @NonNull
  public final NestedScrollView layoutNestedScroller;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only assigns fields; it neither searches for views nor checks them, leaving that to bind.
   */
  public AppActivitySearchAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomImg,
      @NonNull ImageButton btnBack, @NonNull ImageView btnShowMoreHistoryKeys,
      @NonNull EditText etKeyword, @NonNull ImageView ivDelete, @NonNull ImageView ivHistoryDel,
      @NonNull LinearLayout layoutContentDef, @NonNull FrameLayout layoutContentMain,
      @NonNull ConstraintLayout layoutHistory,
      @NonNull TagInfosAppSearchHistoryFlowLayout layoutHistoryKeys, @NonNull LinearLayout layoutHotList,
      @NonNull RecyclerView layoutHotListData, @NonNull LinearLayout layoutHotListTitle,
      @NonNull NestedScrollView layoutNestedScroller, @NonNull RecyclerView searchResultList,
      @NonNull TextView tvHistoryTitle, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.btnBack = btnBack;
    this.btnShowMoreHistoryKeys = btnShowMoreHistoryKeys;
    this.etKeyword = etKeyword;
    this.ivDelete = ivDelete;
    this.ivHistoryDel = ivHistoryDel;
    this.layoutContentDef = layoutContentDef;
    this.layoutContentMain = layoutContentMain;
    this.layoutHistory = layoutHistory;
    this.layoutHistoryKeys = layoutHistoryKeys;
    this.layoutHotList = layoutHotList;
    this.layoutHotListData = layoutHotListData;
    this.layoutHotListTitle = layoutHotListTitle;
    this.layoutNestedScroller = layoutNestedScroller;
    this.searchResultList = searchResultList;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, which yields a tree with no parent and no
   * container-derived layout parameters for its root.
   */
  @NonNull
  public static AppActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value and uses parent only for layout
    // parameters; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.app_activity_search_app, parent, false);
    // Calling with attachToParent true needs a non-null parent, as addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a LinearLayout whose descendants carry every id below; the lookup order
   * decides which id is named when several are missing, e.g. if both et_keyword and tv_search are
   * absent only et_keyword is reported.
   */
  @NonNull
  public static AppActivitySearchAppBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and reaches the error
    // message.
    int id;
    missingId: {
      id = R.id.bottom_img;
      // Assignment casts the found view to this variable's type, so an id attached to a view of
      // another class gives ClassCastException here instead of the missing-view error.
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_show_more_history_keys;
      ImageView btnShowMoreHistoryKeys = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreHistoryKeys == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_history_del;
      ImageView ivHistoryDel = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDel == null) {
        break missingId;
      }

      id = R.id.layout_content_def;
      LinearLayout layoutContentDef = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentDef == null) {
        break missingId;
      }

      id = R.id.layout_content_main;
      FrameLayout layoutContentMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentMain == null) {
        break missingId;
      }

      id = R.id.layout_history;
      ConstraintLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_history_keys;
      // The widget class is checked by that same cast, so the layout must use this flow layout
      // type for layout_history_keys.
      TagInfosAppSearchHistoryFlowLayout layoutHistoryKeys = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryKeys == null) {
        break missingId;
      }

      id = R.id.layout_hot_list;
      LinearLayout layoutHotList = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotList == null) {
        break missingId;
      }

      id = R.id.layout_hot_list_data;
      RecyclerView layoutHotListData = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotListData == null) {
        break missingId;
      }

      id = R.id.layout_hot_list_title;
      LinearLayout layoutHotListTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotListTitle == null) {
        break missingId;
      }

      id = R.id.layout_nested_scroller;
      NestedScrollView layoutNestedScroller = ViewBindings.findChildViewById(rootView, id);
      if (layoutNestedScroller == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // Final lookup; after it the return runs only if all seventeen views were found.
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, after every lookup, so a root of another type
      // surfaces only when nothing is missing.
      return new AppActivitySearchAppBinding((LinearLayout) rootView, bottomImg, btnBack,
          btnShowMoreHistoryKeys, etKeyword, ivDelete, ivHistoryDel, layoutContentDef,
          layoutContentMain, layoutHistory, layoutHistoryKeys, layoutHotList, layoutHotListData,
          layoutHotListTitle, layoutNestedScroller, searchResultList, tvHistoryTitle, tvSearch);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with an unchecked exception, so callers are not required to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
