/*
 * Wraps the IP address row, whose one required child is a TextView under the id login_button,
 * stored as loginButton. inflate builds the row from its layout, adds it to parent when asked, and
 * hands it to bind, which checks for that child before building the binding.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Typed access to app_view_ipaddress, the row that shows where the user's IP address is.
 */
public final class AppViewIpaddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView loginButton;

  public AppViewIpaddressBinding(@NonNull LinearLayout rootView, @NonNull TextView loginButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewIpaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of by inflate, so the value handed to
    // bind is the row itself rather than parent.
    View root = inflater.inflate(R.layout.app_view_ipaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewIpaddressBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block; a missing login_button throws at once, with
    // the id's resource name in the message.
    int id = R.id.login_button;
    TextView loginButton = ViewBindings.findChildViewById(rootView, id);
    if (loginButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AppViewIpaddressBinding((LinearLayout) rootView, loginButton);
  }
}
