package com.brivivia.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The home page's pop banner slot: a frame the float banner is shown in.
 */
public final class AppViewHomePopBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public AppViewHomePopBannerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewHomePopBannerBinding bind(@NonNull View rootView) {
    return new AppViewHomePopBannerBinding((FrameLayout) rootView);
  }
}
