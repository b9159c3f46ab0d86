/*
 * Builds a typed holder for the game gift list screen. inflate turns the layout into views and
 * passes the root to bind. bind finds each required child by id and hands them to the private
 * constructor. The fields are final and are filled once, so later changes to the view tree are not
 * reflected in them.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.brivivia.android.R;

/**
 * View binding for R.layout.app_activity_game_gift_list: the free and recharge gift tabs over their pages.
 */
public final class AppActivityGameGiftListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it receives to LinearLayout, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final TextView tvFreeGift;

  @NonNull
  public final LinearLayout layoutRechargeGift;

  @NonNull
  public final TextView tvRechargeGift;

  @NonNull
  public final TextView tvMyGift;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, whose checks have already ruled out a null for
   * every argument.
   */
  private AppActivityGameGiftListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout layoutTab, @NonNull TextView tvFreeGift, @NonNull LinearLayout layoutRechargeGift, @NonNull TextView tvRechargeGift, @NonNull TextView tvMyGift, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTab = layoutTab;
    this.tvFreeGift = tvFreeGift;
    this.layoutRechargeGift = layoutRechargeGift;
    this.tvRechargeGift = tvRechargeGift;
    this.tvMyGift = tvMyGift;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller decides where getRoot() is placed.
   */
  @NonNull
  public static AppActivityGameGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that a non-null parent still supplies layout parameters,
   * then adds the root by hand only when attachToParent is true. attachToParent true with a null
   * parent fails with NullPointerException at addView.
   */
  @NonNull
  public static AppActivityGameGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_game_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views under rootView; the first one not found ends the lookup with an error. */
  @NonNull
  public static AppActivityGameGiftListBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    // Lookups run in field order, so if several views are missing only the first is reported, for
    // example iv_back ahead of layout_tab.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.tv_free_gift;
      TextView tvFreeGift = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeGift == null) {
        break missingId;
      }

      id = R.id.layout_recharge_gift;
      LinearLayout layoutRechargeGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutRechargeGift == null) {
        break missingId;
      }

      id = R.id.tv_recharge_gift;
      TextView tvRechargeGift = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeGift == null) {
        break missingId;
      }

      id = R.id.tv_my_gift;
      TextView tvMyGift = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGift == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The root cast runs after them, so a
      // missing child is reported before a wrong root type.
      return new AppActivityGameGiftListBinding((LinearLayout) rootView, ivBack, layoutTab, tvFreeGift, layoutRechargeGift, tvRechargeGift, tvMyGift, viewPager);
    }
    // Turns the numeric id into its full package:type/name resource string, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
