/*
 * Gives typed access to a layout holding a web view and a button. inflate creates the views, and
 * bind looks up both children by id before building the holder through the private constructor.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * View binding for R.layout.app_activity_game_web_activity: an activity's web page and its button.
 */
public final class AppActivityGameWebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final AlphaButton btnActivity;

  private AppActivityGameWebActivityBinding(@NonNull LinearLayout rootView, @NonNull WebView webView, @NonNull AlphaButton btnActivity) {
    this.rootView = rootView;
    this.webView = webView;
    this.btnActivity = btnActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGameWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it.
   */
  @NonNull
  public static AppActivityGameWebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_game_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views under rootView; the first one not found ends the lookup with an error. */
  @NonNull
  public static AppActivityGameWebActivityBinding bind(@NonNull View rootView) {
    // web_view is looked up before btn_activity, so if both are absent the error names web_view.
    int id;
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.btn_activity;
      // findChildViewById returns its result as the requested type. A view with this id that is
      // not an AlphaButton therefore fails with ClassCastException at this assignment instead of
      // giving null.
      AlphaButton btnActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnActivity == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is noticed only after both
      // children were found.
      return new AppActivityGameWebActivityBinding((LinearLayout) rootView, webView, btnActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
