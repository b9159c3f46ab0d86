/*
 * Gives typed access to the views of the app_activity_main layout, so callers use fields instead
 * of repeated id lookups. Control enters through either inflate overload, which builds the view
 * tree and hands it to bind, or through bind directly when a tree already exists. bind finds every
 * required child in a fixed order and fails on the first one that is absent. Otherwise it passes
 * them all to the constructor, which only stores them in final fields. The floating banner section
 * is kept as a nested binding built over its subtree, not as a bare view.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.AppBottomBar;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Every field is final and set once by the constructor, so a binding always refers to the single
 * tree it was built from; inflating again yields a new binding rather than updating this one.
 */
public final class AppActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, held with its concrete RelativeLayout type because bind casts the
   * incoming view to it; getRoot returns this same reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaButton btTabMineGuideOk;

  @NonNull
  public final ImageView ivFloatViewActivity;

  @NonNull
  public final ImageView ivFloatViewActivityClose;

  @NonNull
  public final ImageView ivFloatViewBanner;

  @NonNull
  public final ImageView ivFloatViewBannerClose;

  @NonNull
  public final ImageView ivFloatViewNewbieWelfare;

  @NonNull
  public final ImageView ivFloatViewNewbieWelfareClose;

  @NonNull
  public final ImageView ivFloatViewVideo;

  @NonNull
  public final ImageView ivFloatViewVideoClose;

  @NonNull
  public final ImageView ivGuideMine1;

  @NonNull
  public final ImageView ivGuideMine2;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final ImageView ivSplashBg;

  /**
   * Unlike the other fields this is a binding, not a view: the views inside the banner subtree are
   * reached through its fields.
   */
  @NonNull
  public final AppViewHomePopBannerBinding layoutFloatBanner;

  @NonNull
  public final RelativeLayout layoutSplash;

  @NonNull
  public final ConstraintLayout layoutTabMineGuide;

  @NonNull
  public final LinearLayout llFloat;

  @NonNull
  public final ViewPager mainPager;

  @NonNull
  public final RelativeLayout rlFloatViewActivity;

  @NonNull
  public final RelativeLayout rlFloatViewBanner;

  @NonNull
  public final RelativeLayout rlFloatViewNewbieWelfare;

  @NonNull
  public final RelativeLayout rlFloatViewVideo;

  @NonNull
  public final TextView tvConfirmButton;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvWelfareTimer;

  @NonNull
  public final AppBottomBar viewBottombar;

  /**
   * Stores references only, with no lookup or null check of its own, so the annotations are the
   * only guard when it is called other than through bind.
   */
  public AppActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AlphaButton btTabMineGuideOk,
      @NonNull ImageView ivFloatViewActivity, @NonNull ImageView ivFloatViewActivityClose,
      @NonNull ImageView ivFloatViewBanner, @NonNull ImageView ivFloatViewBannerClose,
      @NonNull ImageView ivFloatViewNewbieWelfare, @NonNull ImageView ivFloatViewNewbieWelfareClose,
      @NonNull ImageView ivFloatViewVideo, @NonNull ImageView ivFloatViewVideoClose,
      @NonNull ImageView ivGuideMine1, @NonNull ImageView ivGuideMine2, @NonNull ImageView ivSplash,
      @NonNull ImageView ivSplashBg, @NonNull AppViewHomePopBannerBinding layoutFloatBanner,
      @NonNull RelativeLayout layoutSplash, @NonNull ConstraintLayout layoutTabMineGuide,
      @NonNull LinearLayout llFloat, @NonNull ViewPager mainPager,
      @NonNull RelativeLayout rlFloatViewActivity, @NonNull RelativeLayout rlFloatViewBanner,
      @NonNull RelativeLayout rlFloatViewNewbieWelfare, @NonNull RelativeLayout rlFloatViewVideo,
      @NonNull TextView tvConfirmButton, @NonNull TextView tvCountDown,
      @NonNull TextView tvWelfareTimer, @NonNull AppBottomBar viewBottombar) {
    this.rootView = rootView;
    this.btTabMineGuideOk = btTabMineGuideOk;
    this.ivFloatViewActivity = ivFloatViewActivity;
    this.ivFloatViewActivityClose = ivFloatViewActivityClose;
    this.ivFloatViewBanner = ivFloatViewBanner;
    this.ivFloatViewBannerClose = ivFloatViewBannerClose;
    this.ivFloatViewNewbieWelfare = ivFloatViewNewbieWelfare;
    this.ivFloatViewNewbieWelfareClose = ivFloatViewNewbieWelfareClose;
    this.ivFloatViewVideo = ivFloatViewVideo;
    this.ivFloatViewVideoClose = ivFloatViewVideoClose;
    this.ivGuideMine1 = ivGuideMine1;
    this.ivGuideMine2 = ivGuideMine2;
    this.ivSplash = ivSplash;
    this.ivSplashBg = ivSplashBg;
    this.layoutFloatBanner = layoutFloatBanner;
    this.layoutSplash = layoutSplash;
    this.layoutTabMineGuide = layoutTabMineGuide;
    this.llFloat = llFloat;
    this.mainPager = mainPager;
    this.rlFloatViewActivity = rlFloatViewActivity;
    this.rlFloatViewBanner = rlFloatViewBanner;
    this.rlFloatViewNewbieWelfare = rlFloatViewNewbieWelfare;
    this.rlFloatViewVideo = rlFloatViewVideo;
    this.tvConfirmButton = tvConfirmButton;
    this.tvCountDown = tvCountDown;
    this.tvWelfareTimer = tvWelfareTimer;
    this.viewBottombar = viewBottombar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent the inflater has no container to resolve the root's
   * layout parameters against, and nothing is attached.
   */
  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and inflate
    // returns the inflated root itself rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.app_activity_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception comes after the tree
    // is already in parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all the listed ids below it; the search stops at the
   * first absent id in the order below, so only that one is reported.
   */
  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message needs.
    int id;
    // A break is the only way out of this block other than the return at its end, so the code
    // after the block runs only on failure.
    missingId: {
      // Each step sets id before looking it up; keeping the two paired is what makes the error
      // name the right view.
      id = R.id.bt_tab_mine_guide_ok;
      // The result is cast to the variable's type at assignment, so a view that has this id but
      // another class fails here with ClassCastException rather than the missing-view message.
      AlphaButton btTabMineGuideOk = ViewBindings.findChildViewById(rootView, id);
      if (btTabMineGuideOk == null) {
        break missingId;
      }

      id = R.id.iv_float_view_activity;
      ImageView ivFloatViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewActivity == null) {
        break missingId;
      }

      id = R.id.iv_float_view_activity_close;
      ImageView ivFloatViewActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewActivityClose == null) {
        break missingId;
      }

      id = R.id.iv_float_view_banner;
      ImageView ivFloatViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewBanner == null) {
        break missingId;
      }

      id = R.id.iv_float_view_banner_close;
      ImageView ivFloatViewBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewBannerClose == null) {
        break missingId;
      }

      id = R.id.iv_float_view_newbie_welfare;
      ImageView ivFloatViewNewbieWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewNewbieWelfare == null) {
        break missingId;
      }

      id = R.id.iv_float_view_newbie_welfare_close;
      ImageView ivFloatViewNewbieWelfareClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewNewbieWelfareClose == null) {
        break missingId;
      }

      id = R.id.iv_float_view_video;
      ImageView ivFloatViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewVideo == null) {
        break missingId;
      }

      id = R.id.iv_float_view_video_close;
      ImageView ivFloatViewVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewVideoClose == null) {
        break missingId;
      }

      id = R.id.iv_guide_mine1;
      ImageView ivGuideMine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideMine1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_mine2;
      ImageView ivGuideMine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideMine2 == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.iv_splash_bg;
      ImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBg == null) {
        break missingId;
      }

      id = R.id.layout_float_banner;
      // Looked up as a plain View, since only its subtree is used: it is passed to
      // AppViewHomePopBannerBinding.bind to build the nested binding.
      View layoutFloatBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatBanner == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so anything it throws surfaces before
      // layout_splash and later ids are checked.
      AppViewHomePopBannerBinding binding_layoutFloatBanner = AppViewHomePopBannerBinding.bind(layoutFloatBanner);

      id = R.id.layout_splash;
      RelativeLayout layoutSplash = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplash == null) {
        break missingId;
      }

      id = R.id.layout_tab_mine_guide;
      ConstraintLayout layoutTabMineGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabMineGuide == null) {
        break missingId;
      }

      id = R.id.ll_float;
      LinearLayout llFloat = ViewBindings.findChildViewById(rootView, id);
      if (llFloat == null) {
        break missingId;
      }

      id = R.id.main_pager;
      ViewPager mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.rl_float_view_activity;
      RelativeLayout rlFloatViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatViewActivity == null) {
        break missingId;
      }

      id = R.id.rl_float_view_banner;
      RelativeLayout rlFloatViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatViewBanner == null) {
        break missingId;
      }

      id = R.id.rl_float_view_newbie_welfare;
      RelativeLayout rlFloatViewNewbieWelfare = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatViewNewbieWelfare == null) {
        break missingId;
      }

      id = R.id.rl_float_view_video;
      RelativeLayout rlFloatViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatViewVideo == null) {
        break missingId;
      }

      id = R.id.tv_confirm_button;
      TextView tvConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmButton == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_welfare_timer;
      TextView tvWelfareTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareTimer == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 26 child views were found.
      id = R.id.view_bottombar;
      AppBottomBar viewBottombar = ViewBindings.findChildViewById(rootView, id);
      if (viewBottombar == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup succeeded, so a root of the wrong type is
      // reported only when no child is missing.
      return new AppActivityMainBinding((RelativeLayout) rootView, btTabMineGuideOk,
          ivFloatViewActivity, ivFloatViewActivityClose, ivFloatViewBanner, ivFloatViewBannerClose,
          ivFloatViewNewbieWelfare, ivFloatViewNewbieWelfareClose, ivFloatViewVideo,
          ivFloatViewVideoClose, ivGuideMine1, ivGuideMine2, ivSplash, ivSplashBg,
          binding_layoutFloatBanner, layoutSplash, layoutTabMineGuide, llFloat, mainPager,
          rlFloatViewActivity, rlFloatViewBanner, rlFloatViewNewbieWelfare, rlFloatViewVideo,
          tvConfirmButton, tvCountDown, tvWelfareTimer, viewBottombar);
    }
    // Turns the numeric id into its package:type/entry name, e.g. a failure at the tv_count_down
    // step reports that entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind are not forced to
    // handle a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
