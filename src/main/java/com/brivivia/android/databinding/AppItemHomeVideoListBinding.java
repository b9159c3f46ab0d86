/*
 * Binds a home video list item: a LinearLayout root holding a CardView, a VideoPlayerView and an
 * included info block bound through AppItemHomeVideoListInfoBinding. inflate builds the tree from
 * R.layout.app_item_home_video_list and passes the root to bind. bind resolves each child once,
 * wraps the include in its nested binding and keeps all of them in final fields.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

public final class AppItemHomeVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppItemHomeVideoListInfoBinding gameInfoDetail;

  @NonNull
  public final CardView card;

  @NonNull
  public final VideoPlayerView videoView;

  public AppItemHomeVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull AppItemHomeVideoListInfoBinding gameInfoDetail, @NonNull CardView card,
      @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.gameInfoDetail = gameInfoDetail;
    this.card = card;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater. When attachToParent is false,
    // the root stays detached and the caller adds getRoot() to a container.
    View root = inflater.inflate(R.layout.app_item_home_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeVideoListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.inclue_module_game_info_detail;
      View gameInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoDetail == null) {
        break missingId;
      }
      // The nested bind checks the include's own twelve children and throws its own exception if
      // one is absent, before view_card is looked up.
      AppItemHomeVideoListInfoBinding binding_gameInfoDetail = AppItemHomeVideoListInfoBinding.bind(gameInfoDetail);

      id = R.id.view_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.view_video;
      // A view under view_video that is not a VideoPlayerView fails the generic cast with
      // ClassCastException.
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new AppItemHomeVideoListBinding((LinearLayout) rootView, binding_gameInfoDetail, card,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
