/*
 * Typed view references for the app_activity_game_detail layout, built once so callers do not
 * repeat ID lookups. inflate creates the view tree and hands it to bind. bind looks up each
 * required child by ID in a fixed order and passes them all to the constructor only when every one
 * is found. A missing child aborts with a NullPointerException that names the first absent ID.
 * getRoot returns the inflated root, which is also stored as fitSysLayout, so those two fields
 * point at the same view.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.FitSysRelativeLayout;
import com.brivivia.android.ui.widget.NoScrollViewPager;
import com.brivivia.android.ui.widget.ViewPagerIndicator;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaFrameLayout;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * Every field is final and set once in the constructor, so an instance always describes the one
 * tree it was bound to.
 */
public final class AppActivityGameDetailBinding implements ViewBinding {

  /**
   * The root view given to bind or produced by inflate. It is the same object as fitSysLayout.
   */
  @NonNull
  public final FitSysRelativeLayout rootLayout;

  @NonNull
  public final BigMagicButton bigMagicButton;

  @NonNull
  public final AlphaButton startToPlayButton;

  @NonNull
  public final EditText bottomInput;

  @NonNull
  public final AlphaImageView backIcon;

  @NonNull
  public final ImageView floatViewActivityIcon;

  @NonNull
  public final ImageView floatViewActivityClose;

  @NonNull
  public final ImageView trialTaskViewClose;

  @NonNull
  public final ImageView trialTaskIcon;

  @NonNull
  public final AlphaFrameLayout layoutBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutBottomInput;

  @NonNull
  public final LinearLayout layoutBottomInputContent;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutFloatViewActivity;

  @NonNull
  public final RelativeLayout layoutFloatViewTrialTask;

  @NonNull
  public final LinearLayout layoutFloatViews;

  @NonNull
  public final CardView installGuideCard;

  @NonNull
  public final RelativeLayout layoutInstallGuideClose;

  @NonNull
  public final LinearLayout layoutPublic;

  /**
   * Not looked up by ID: bind casts the root itself to fill this field, so it equals rootLayout.
   */
  @NonNull
  public final FitSysRelativeLayout fitSysLayout;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView bottomSendText;

  @NonNull
  public final TextView installGuideText;

  @NonNull
  public final TextView welfareTimerText;

  /**
   * Declared as a plain View, so any view class carrying this ID binds.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final ViewPagerIndicator viewTab;

  /**
   * Only assigns fields and does no lookup or null check of its own. A caller other than bind must
   * itself supply views taken from a single inflated tree.
   */
  public AppActivityGameDetailBinding(@NonNull FitSysRelativeLayout rootView,
      @NonNull BigMagicButton bigMagicButton, @NonNull AlphaButton startToPlayButton,
      @NonNull EditText bottomInput, @NonNull AlphaImageView backIcon,
      @NonNull ImageView floatViewActivityIcon, @NonNull ImageView floatViewActivityClose,
      @NonNull ImageView trialTaskViewClose, @NonNull ImageView trialTaskIcon,
      @NonNull AlphaFrameLayout layoutBack, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutBottomInput, @NonNull LinearLayout layoutBottomInputContent,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutFloatViewActivity,
      @NonNull RelativeLayout layoutFloatViewTrialTask, @NonNull LinearLayout layoutFloatViews,
      @NonNull CardView installGuideCard, @NonNull RelativeLayout layoutInstallGuideClose,
      @NonNull LinearLayout layoutPublic, @NonNull FitSysRelativeLayout fitSysLayout,
      @NonNull LinearLayout layoutShare, @NonNull RelativeLayout layoutTop,
      @NonNull TextView bottomSendText, @NonNull TextView installGuideText,
      @NonNull TextView welfareTimerText, @NonNull View bottomDivider,
      @NonNull NoScrollViewPager viewPager, @NonNull ViewPagerIndicator viewTab) {
    this.rootLayout = rootView;
    this.bigMagicButton = bigMagicButton;
    this.startToPlayButton = startToPlayButton;
    this.bottomInput = bottomInput;
    this.backIcon = backIcon;
    this.floatViewActivityIcon = floatViewActivityIcon;
    this.floatViewActivityClose = floatViewActivityClose;
    this.trialTaskViewClose = trialTaskViewClose;
    this.trialTaskIcon = trialTaskIcon;
    this.layoutBack = layoutBack;
    this.layoutBottom = layoutBottom;
    this.layoutBottomInput = layoutBottomInput;
    this.layoutBottomInputContent = layoutBottomInputContent;
    this.layoutContent = layoutContent;
    this.layoutFloatViewActivity = layoutFloatViewActivity;
    this.layoutFloatViewTrialTask = layoutFloatViewTrialTask;
    this.layoutFloatViews = layoutFloatViews;
    this.installGuideCard = installGuideCard;
    this.layoutInstallGuideClose = layoutInstallGuideClose;
    this.layoutPublic = layoutPublic;
    this.fitSysLayout = fitSysLayout;
    this.layoutShare = layoutShare;
    this.layoutTop = layoutTop;
    this.bottomSendText = bottomSendText;
    this.installGuideText = installGuideText;
    this.welfareTimerText = welfareTimerText;
    this.bottomDivider = bottomDivider;
    this.viewPager = viewPager;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public FitSysRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means LayoutInflater does not build layout params for the root, so
    // the root's layout attributes from the XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent. Passing the parent still lets LayoutInflater build fitting
    // layout params.
    View root = inflater.inflate(R.layout.app_activity_game_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing and bind throws, the view has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static AppActivityGameDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last attempted ID when a break
    // leaves the block.
    int id;
    // Each lookup first stores its ID and breaks out on null. The break skips the return, so
    // control reaches the throw only after a failed lookup. Because lookups run in a fixed order,
    // the first missing view is the one reported. For example, if both ic_back and view_tab are
    // absent, the message names ic_back.
    missingId: {
      id = R.id.big_magic_btn;
      // findChildViewById searches below the root rather than the root itself. The result takes
      // the local variable's type, so a view of another class under this ID fails with
      // ClassCastException instead of reaching the throw below.
      BigMagicButton bigMagicButton = ViewBindings.findChildViewById(rootView, id);
      if (bigMagicButton == null) {
        break missingId;
      }

      id = R.id.btn_start_to_play;
      AlphaButton startToPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (startToPlayButton == null) {
        break missingId;
      }

      id = R.id.et_bottom_input;
      EditText bottomInput = ViewBindings.findChildViewById(rootView, id);
      if (bottomInput == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AlphaImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_view_activity;
      ImageView floatViewActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatViewActivityIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_view_activity_close;
      ImageView floatViewActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (floatViewActivityClose == null) {
        break missingId;
      }

      id = R.id.iv_float_view_trial_task_close;
      ImageView trialTaskViewClose = ViewBindings.findChildViewById(rootView, id);
      if (trialTaskViewClose == null) {
        break missingId;
      }

      id = R.id.iv_trial_task_view;
      ImageView trialTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (trialTaskIcon == null) {
        break missingId;
      }

      id = R.id.layout_back;
      AlphaFrameLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_input;
      RelativeLayout layoutBottomInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomInput == null) {
        break missingId;
      }

      id = R.id.layout_bottom_input_content;
      LinearLayout layoutBottomInputContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomInputContent == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_float_view_activity;
      RelativeLayout layoutFloatViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatViewActivity == null) {
        break missingId;
      }

      id = R.id.layout_float_view_trial_task;
      RelativeLayout layoutFloatViewTrialTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatViewTrialTask == null) {
        break missingId;
      }

      id = R.id.layout_float_views;
      LinearLayout layoutFloatViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatViews == null) {
        break missingId;
      }

      id = R.id.layout_install_guide;
      CardView installGuideCard = ViewBindings.findChildViewById(rootView, id);
      if (installGuideCard == null) {
        break missingId;
      }

      id = R.id.layout_install_guide_close;
      RelativeLayout layoutInstallGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallGuideClose == null) {
        break missingId;
      }

      id = R.id.layout_public;
      LinearLayout layoutPublic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublic == null) {
        break missingId;
      }

      // The root is cast directly rather than found by ID, so a root of any other class throws
      // ClassCastException here. No null check is needed because rootView is annotated non-null.
      FitSysRelativeLayout fitSysLayout = (FitSysRelativeLayout) rootView;

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_bottom_send;
      TextView bottomSendText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSendText == null) {
        break missingId;
      }

      id = R.id.tv_install_guide;
      TextView installGuideText = ViewBindings.findChildViewById(rootView, id);
      if (installGuideText == null) {
        break missingId;
      }

      id = R.id.tv_welfare_timer;
      TextView welfareTimerText = ViewBindings.findChildViewById(rootView, id);
      if (welfareTimerText == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_tab;
      ViewPagerIndicator viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the first argument,
      // giving the same object as fitSysLayout.
      return new AppActivityGameDetailBinding((FitSysRelativeLayout) rootView, bigMagicButton,
          startToPlayButton, bottomInput, backIcon, floatViewActivityIcon, floatViewActivityClose,
          trialTaskViewClose, trialTaskIcon, layoutBack, layoutBottom, layoutBottomInput,
          layoutBottomInputContent, layoutContent, layoutFloatViewActivity, layoutFloatViewTrialTask,
          layoutFloatViews, installGuideCard, layoutInstallGuideClose, layoutPublic, fitSysLayout,
          layoutShare, layoutTop, bottomSendText, installGuideText, welfareTimerText, bottomDivider,
          viewPager, viewTab);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message, and it throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails here at bind time, before any field could be read as null later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
