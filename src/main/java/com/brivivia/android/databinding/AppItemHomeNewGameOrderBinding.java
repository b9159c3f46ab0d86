/*
 * Binds the views of one home-feed card from R.layout.app_item_home_new_game_order: a CardView
 * root holding four FrameLayout overlays, a VideoPlayerView and an included game-info block.
 * inflate builds the view tree and passes its root to bind. bind resolves every child once and
 * stores it in a final field, so callers reach views through fields instead of repeated lookups.
 * The included block is wrapped in its own AppItemHomeNewGameOderGameinfoBinding.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

public final class AppItemHomeNewGameOrderBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout bottomOverlay;

  @NonNull
  public final AppItemHomeNewGameOderGameinfoBinding gameInfo;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final FrameLayout topOverlay;

  @NonNull
  public final VideoPlayerView videoView;

  public AppItemHomeNewGameOrderBinding(@NonNull CardView rootView,
      @NonNull FrameLayout bottomOverlay, @NonNull AppItemHomeNewGameOderGameinfoBinding gameInfo,
      @NonNull FrameLayout leftOverlay, @NonNull FrameLayout rightOverlay,
      @NonNull FrameLayout topOverlay, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.gameInfo = gameInfo;
    this.leftOverlay = leftOverlay;
    this.rightOverlay = rightOverlay;
    this.topOverlay = topOverlay;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeNewGameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the flag below. With attachToParent false, the root stays detached and
    // the caller must add getRoot() to a container itself.
    View root = inflater.inflate(R.layout.app_item_home_new_game_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeNewGameOrderBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.bottom_overlay;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the local's type, so a view with this id but another class throws
      // ClassCastException here instead of breaking out.
      FrameLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.inclue_module_game_info;
      View gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to the nested binding, which checks its
      // own children. A failure there throws from that bind, not through the label below.
      AppItemHomeNewGameOderGameinfoBinding binding_gameInfo = AppItemHomeNewGameOderGameinfoBinding.bind(gameInfo);

      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.top_overlay;
      FrameLayout topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.id.view_video;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind fails with ClassCastException if it is given a root
      // of any other type.
      return new AppItemHomeNewGameOrderBinding((CardView) rootView, bottomOverlay, binding_gameInfo,
          leftOverlay, rightOverlay, topOverlay, videoView);
    }
    // After a break, id still holds the lookup that failed. If both left_overlay and view_video
    // are absent, the break comes at left_overlay, so only that name, in package:id/name form,
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
