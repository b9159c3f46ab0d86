/*
 * Holds the views of the comment list header, found once by id so callers read them as fields
 * instead of searching the tree again. The constructor is private, so bind is the only way to
 * build it. bind takes an inflated view whose root is a LinearLayout, checks that each of the nine
 * required children is present, and passes them all to the constructor. Callers then fill
 * scoreText, ratingBar and the five bars directly, and use getRoot to place the header.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;
import com.brivivia.android.ui.widget.StarBar;

/**
 * View binding for R.layout.app_view_comment_list_header: a game's score with its stars and the share of each star count, the rules link and the comment tabs.
 */
public final class AppViewCommentListHeaderBinding implements ViewBinding {
  /**
   * The view that bind was given, kept as a LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final StarBar ratingBar;

  /**
   * bar5 holds progressbar_five, and so on down to bar1, which holds progressbar_one.
   */
  @NonNull
  public final ProgressBar bar5;

  @NonNull
  public final ProgressBar bar4;

  @NonNull
  public final ProgressBar bar3;

  @NonNull
  public final ProgressBar bar2;

  @NonNull
  public final ProgressBar bar1;

  @NonNull
  public final LinearLayout ruleLayout;

  @NonNull
  public final LinearLayout tabLayout;

  private AppViewCommentListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView scoreText, @NonNull StarBar ratingBar, @NonNull ProgressBar bar5, @NonNull ProgressBar bar4, @NonNull ProgressBar bar3, @NonNull ProgressBar bar2, @NonNull ProgressBar bar1, @NonNull LinearLayout ruleLayout, @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.scoreText = scoreText;
    this.ratingBar = ratingBar;
    this.bar5 = bar5;
    this.bar4 = bar4;
    this.bar3 = bar3;
    this.bar2 = bar2;
    this.bar1 = bar1;
    this.ruleLayout = ruleLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Looks up the views under rootView; the first one not found ends the lookup with an error. */
  @NonNull
  public static AppViewCommentListHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error below, so
    // only a full set of views reaches the constructor.
    missingId: {
      id = R.id.tv_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.starbar_average;
      StarBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.progressbar_five;
      ProgressBar bar5 = ViewBindings.findChildViewById(rootView, id);
      if (bar5 == null) {
        break missingId;
      }

      id = R.id.progressbar_four;
      ProgressBar bar4 = ViewBindings.findChildViewById(rootView, id);
      if (bar4 == null) {
        break missingId;
      }

      id = R.id.progressbar_three;
      ProgressBar bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.progressbar_two;
      ProgressBar bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.progressbar_one;
      ProgressBar bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.layout_rule;
      LinearLayout ruleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.layout_comment_tab;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new AppViewCommentListHeaderBinding((LinearLayout) rootView, scoreText, ratingBar, bar5, bar4, bar3, bar2, bar1, ruleLayout, tabLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/name, so
    // the message says which view the layout lacks, for example a name ending in id/tv_score when
    // the score text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
