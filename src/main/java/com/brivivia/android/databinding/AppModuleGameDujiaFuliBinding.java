/*
 * Gives typed fields for a LinearLayout-rooted block with a title text, a subtitle text and an
 * AlphaButton. It has no inflate method, so callers inflate or include the layout themselves and
 * pass its root to bind. bind finds tv_dujia_fuli_title, tv_dujia_fuli_subtitle and btn_dujia_fuli
 * in that order and throws on the first one missing.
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
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * View binding for R.layout.app_module_game_dujia_fuli: the VIP gift block of a game's page.
 */
public final class AppModuleGameDujiaFuliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Found under btn_dujia_fuli; typed as AlphaButton, a widget from the sdk package.
   */
  @NonNull
  public final AlphaButton button;

  /**
   * Private, so bind is the only way to build one and every field is non-null.
   */
  private AppModuleGameDujiaFuliBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull AlphaButton button) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Looks up the views under rootView; the first one not found ends the lookup with an error. */
  @NonNull
  public static AppModuleGameDujiaFuliBinding bind(@NonNull View rootView) {
    int id;
    // With btn_dujia_fuli missing, both texts are found, the break leaves id at
    // R.id.btn_dujia_fuli, and the message names that resource.
    missingId: {
      id = R.id.tv_dujia_fuli_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_dujia_fuli_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.btn_dujia_fuli;
      AlphaButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a LinearLayout.
      return new AppModuleGameDujiaFuliBinding((LinearLayout) rootView, titleText, subtitleText, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
