/*
 * Wraps a LinearLayout-rooted layout with an icon, a scrolling name text, an info text and a
 * button, as typed fields. inflate uses the layout resource app_include_new_game_order_gameinfo
 * and passes the result to bind. bind walks four ids in order (iv_app_icon, tv_game_name,
 * tv_order_info, btn_order) and builds the binding only when all four resolve. The field names
 * differ from the ids, so the mapping is set by bind alone.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;

/**
 * Typed access to the game block of a new-game reservation card: icon, name, reservations and the reserve button.
 */
public final class AppItemHomeNewGameOderGameinfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  /**
   * Found under tv_game_name; typed as MarqueeTextView, so code that sets the name gets that
   * widget type with no cast.
   */
  @NonNull
  public final MarqueeTextView gameNameText;

  @NonNull
  public final TextView orderInfoText;

  @NonNull
  public final Button orderButton;

  public AppItemHomeNewGameOderGameinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon, @NonNull MarqueeTextView gameNameText, @NonNull TextView orderInfoText, @NonNull Button orderButton) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.gameNameText = gameNameText;
    this.orderInfoText = orderInfoText;
    this.orderButton = orderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeNewGameOderGameinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root keeps its own layout params and is not added
    // anywhere, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeNewGameOderGameinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the layout inflated; bind expects its children to carry the four ids below.
    View root = inflater.inflate(R.layout.app_include_new_game_order_gameinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeNewGameOderGameinfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed lookup skip the return; with tv_order_info missing, id
    // ends as R.id.tv_order_info, only that name is reported, and btn_order is never searched.
    missingId: {
      id = R.id.iv_app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }
      id = R.id.tv_game_name;
      MarqueeTextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }
      id = R.id.tv_order_info;
      TextView orderInfoText = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoText == null) {
        break missingId;
      }
      id = R.id.btn_order;
      Button orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppItemHomeNewGameOderGameinfoBinding((LinearLayout) rootView, appIcon, gameNameText, orderInfoText, orderButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
