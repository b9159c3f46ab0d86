/*
 * Binds app_activity_permission_request, whose root is a FrameLayout, to its Button with id
 * close_button; both inflate overloads end in bind, which needs only that one lookup.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Launch-time permission page binding: the close button.
 */
public final class AppActivityPermissionRequestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button closeButton;

  /**
   * Public, so callers holding both views can build it directly without bind's lookup.
   */
  public AppActivityPermissionRequestBinding(@NonNull FrameLayout rootView,
      @NonNull Button closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is left to the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityPermissionRequestBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block: the exception is thrown in place and always
    // names close_button.
    int id = R.id.close_button;
    Button closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The FrameLayout cast runs only after the button is found, so a wrong root type throws
    // ClassCastException here.
    return new AppActivityPermissionRequestBinding((FrameLayout) rootView, closeButton);
  }
}
