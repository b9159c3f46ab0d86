/*
 * Gives typed fields for a LinearLayout-rooted layout holding a description text, a RecyclerView
 * and a second text. Inflation goes through inflate, which always hands the new root to bind. bind
 * searches the root's descendants for tv_desc, recycler_gift and tv_view_more in that order, and
 * builds the binding only once all three are found.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Typed access to app_fragment_welfare_center_gift_vip: the VIP gift rows with their texts.
 */
public final class AppFragmentWelfareCenterGiftVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RecyclerView recyclerGift;

  @NonNull
  public final TextView tvViewMore;

  public AppFragmentWelfareCenterGiftVipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesc,
      @NonNull RecyclerView recyclerGift,
      @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.recyclerGift = recyclerGift;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentWelfareCenterGiftVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentWelfareCenterGiftVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params suit it, and false keeps the inflater from
    // attaching; with attachToParent true the parent must be non-null, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.app_fragment_welfare_center_gift_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentWelfareCenterGiftVipBinding bind(@NonNull View rootView) {
    // Look up the required children; a missing one is reported by resource name.
    int id;
    // The lookup stops at the first missing child, so later ids are never checked; if tv_desc is
    // absent, the error names tv_desc even when the others are also absent.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.recycler_gift;
      RecyclerView recyclerGift = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGift == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new AppFragmentWelfareCenterGiftVipBinding((LinearLayout) rootView, tvDesc, recyclerGift, tvViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
