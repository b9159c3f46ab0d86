/*
 * Binds the VIP gift zone layout to typed fields. inflate creates the FrameLayout root, and bind
 * collects eight required children, from the background frame and refresh layout through the
 * header images and two buttons, before calling the constructor. The constructor and rootView are
 * public, so code outside bind can create an instance or reach the root without any lookup or null
 * check.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.widget.ScrollLayout;

/**
 * Typed access to app_activity_gift_vip_all_list: the VIP zone's header (pictures, rules, service) above the list.
 */
public final class AppActivityGiftVipAllListBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot; both give the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutBackground;

  /**
   * The refresh and scroll containers are stored as found. The binding attaches no listeners or
   * behaviour to them.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ScrollLayout scrollLayout;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final Button btnRules;

  @NonNull
  public final Button btnService;

  @NonNull
  public final ImageView ivBottom;

  public AppActivityGiftVipAllListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutBackground,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ScrollLayout scrollLayout,
      @NonNull LinearLayout layoutHeader,
      @NonNull ImageView ivTop,
      @NonNull Button btnRules,
      @NonNull Button btnService,
      @NonNull ImageView ivBottom) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.refreshLayout = refreshLayout;
    this.scrollLayout = scrollLayout;
    this.layoutHeader = layoutHeader;
    this.ivTop = ivTop;
    this.btnRules = btnRules;
    this.btnService = btnService;
    this.ivBottom = ivBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGiftVipAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only with attachToParent false, since attaching calls addView on it. When
   * present, parent supplies layout parameters even if the root is not added.
   */
  @NonNull
  public static AppActivityGiftVipAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_gift_vip_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run from layout_background to iv_bottom. id is reassigned before each, so after
   * a break it names the failed view: if btn_rules and btn_service are both absent, btn_rules is
   * the one reported.
   */
  @NonNull
  public static AppActivityGiftVipAllListBinding bind(@NonNull View rootView) {
    // Look up the required children; a missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.layout_background;
      FrameLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.btn_rules;
      Button btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.btn_service;
      Button btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      // Reached only when every child was found. The root is cast to FrameLayout last, so a root
      // of another type throws ClassCastException only after all lookups succeed.
      return new AppActivityGiftVipAllListBinding((FrameLayout) rootView, layoutBackground, refreshLayout, scrollLayout, layoutHeader, ivTop, btnRules, btnService, ivBottom);
    }
    // Converts the failed id into its package:type/name resource string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no field of a built instance is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
