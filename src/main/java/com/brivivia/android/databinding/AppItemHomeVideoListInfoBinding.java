/*
 * Holds typed references to a RelativeLayout info panel with twelve required children. These are
 * an app icon, a MarqueeTextView game name, class, discount and suffix tag texts, a score icon and
 * text, and a NewTagsLayout inside a frame. There is no inflate method, so it is built only
 * through bind on an existing view; AppItemHomeVideoListBinding.bind passes it the
 * inclue_module_game_info_detail view. bind resolves each child once, and the constructor stores
 * them in final fields.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewTagsLayout;

public final class AppItemHomeVideoListInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final FrameLayout tagsFrame;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final LinearLayout gameNameLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final NewTagsLayout tagsLayout;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final MarqueeTextView gameNameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView suffixTagText;

  public AppItemHomeVideoListInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout secondLayout, @NonNull FrameLayout tagsFrame,
      @NonNull ImageView appIcon, @NonNull ImageView scoreIcon,
      @NonNull LinearLayout gameNameLayout, @NonNull LinearLayout scoreLayout,
      @NonNull NewTagsLayout tagsLayout, @NonNull TextView classText, @NonNull TextView discountText,
      @NonNull MarqueeTextView gameNameText, @NonNull TextView scoreText,
      @NonNull TextView suffixTagText) {
    this.rootView = rootView;
    this.secondLayout = secondLayout;
    this.tagsFrame = tagsFrame;
    this.appIcon = appIcon;
    this.scoreIcon = scoreIcon;
    this.gameNameLayout = gameNameLayout;
    this.scoreLayout = scoreLayout;
    this.tagsLayout = tagsLayout;
    this.classText = classText;
    this.discountText = discountText;
    this.gameNameText = gameNameText;
    this.scoreText = scoreText;
    this.suffixTagText = suffixTagText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout, narrowing ViewBinding.getRoot's View type so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static AppItemHomeVideoListInfoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.cl_second;
      // Each lookup searches the root's descendants in this order. The result is cast to the
      // local's type, so a matching id on a view of another class throws ClassCastException here
      // instead of breaking out.
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.fl_tags_layout;
      FrameLayout tagsFrame = ViewBindings.findChildViewById(rootView, id);
      if (tagsFrame == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.layout_game_name;
      LinearLayout gameNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameNameLayout == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      // tagsLayout must be a NewTagsLayout. The video banner info binding expects a
      // HomeBannerTagsLayout under tags_layout, so neither class can bind the other's layout.
      NewTagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView classText = ViewBindings.findChildViewById(rootView, id);
      if (classText == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      MarqueeTextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag;
      TextView suffixTagText = ViewBindings.findChildViewById(rootView, id);
      if (suffixTagText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds, and the cast requires the root to be a
      // RelativeLayout.
      return new AppItemHomeVideoListInfoBinding((RelativeLayout) rootView, secondLayout, tagsFrame,
          appIcon, scoreIcon, gameNameLayout, scoreLayout, tagsLayout, classText, discountText,
          gameNameText, scoreText, suffixTagText);
    }
    // If iv_score is missing, secondLayout, tagsFrame and appIcon are resolved first, and the
    // break at iv_score leaves its id here for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
