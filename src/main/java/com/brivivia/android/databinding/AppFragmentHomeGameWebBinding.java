/*
 * Inflates or wraps the home game web layout and keeps its FrameLayout root, progress bar,
 * swipe-refresh container, top bar and ObservableWebView in final fields. Both inflate overloads
 * funnel into bind, which checks the four children in a fixed order and throws for the first
 * missing one, so a returned binding has all five views set.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.ObservableWebView;

/**
 * Typed access to app_fragment_home_game_web: the pull-to-refresh web page, its loading bar and
 * the bar over its top.
 */
public final class AppFragmentHomeGameWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so whatever view class sits under top_bar passes the lookup.
   */
  @NonNull
  public final View topBar;

  /**
   * Looked up as the project's ObservableWebView; a plain WebView under web_view would fail with
   * ClassCastException in bind.
   */
  @NonNull
  public final ObservableWebView webView;

  public AppFragmentHomeGameWebBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull View topBar, @NonNull ObservableWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentHomeGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; it is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_home_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeGameWebBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run progress_bar, refresh_layout, top_bar, web_view; if refresh_layout and web_view
    // are both missing, only refresh_layout is reported because the first break ends the block.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      id = R.id.web_view;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The root cast throws ClassCastException when the inflated root is not a FrameLayout.
      return new AppFragmentHomeGameWebBinding((FrameLayout) rootView, progressBar, refreshLayout, topBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
