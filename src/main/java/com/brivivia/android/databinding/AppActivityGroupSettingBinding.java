/*
 * Gives typed access to the group settings layout. inflate creates the views, and bind finds the
 * included title bar, the avatar and name views, two SwitchButton toggles and five row layouts,
 * checking each before the private constructor stores them. The title bar is wrapped in its own
 * binding first, so any failure there is raised before any other lookup runs.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

/**
 * Typed access to app_activity_group_setting. The root must be a LinearLayout that holds layout_title_bar, iv_group_avatar, tv_group_name, toggle_top_chat, toggle_not_disturb, layout_group_info, layout_group_rule, layout_search_msg, layout_invite, layout_report.
 */
public final class AppActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from layout_title_bar, not the included view itself.
   */
  @NonNull
  public final AppViewTitleBarBinding titleBar;

  @NonNull
  public final ImageView ivGroupAvatar;

  @NonNull
  public final TextView tvGroupName;

  /**
   * toggleTopChat and toggleNotDisturb are stored as found. Their checked state and listeners are
   * not touched by the binding.
   */
  @NonNull
  public final SwitchButton toggleTopChat;

  @NonNull
  public final SwitchButton toggleNotDisturb;

  /**
   * The five row layouts are plain LinearLayouts. Taps on them are wired by whoever uses the
   * binding, not here.
   */
  @NonNull
  public final LinearLayout layoutGroupInfo;

  @NonNull
  public final LinearLayout layoutGroupRule;

  @NonNull
  public final LinearLayout layoutSearchMsg;

  @NonNull
  public final LinearLayout layoutInvite;

  @NonNull
  public final LinearLayout layoutReport;

  /**
   * Private, so every instance comes from bind with all eleven references already checked.
   */
  private AppActivityGroupSettingBinding(@NonNull LinearLayout rootView, @NonNull AppViewTitleBarBinding titleBar, @NonNull ImageView ivGroupAvatar, @NonNull TextView tvGroupName, @NonNull SwitchButton toggleTopChat, @NonNull SwitchButton toggleNotDisturb, @NonNull LinearLayout layoutGroupInfo, @NonNull LinearLayout layoutGroupRule, @NonNull LinearLayout layoutSearchMsg, @NonNull LinearLayout layoutInvite, @NonNull LinearLayout layoutReport) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivGroupAvatar = ivGroupAvatar;
    this.tvGroupName = tvGroupName;
    this.toggleTopChat = toggleTopChat;
    this.toggleNotDisturb = toggleNotDisturb;
    this.layoutGroupInfo = layoutGroupInfo;
    this.layoutGroupRule = layoutGroupRule;
    this.layoutSearchMsg = layoutSearchMsg;
    this.layoutInvite = layoutInvite;
    this.layoutReport = layoutReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself. The root is added to parent only when attachToParent is
   * true, which then requires parent to be non-null.
   */
  @NonNull
  public static AppActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by resource name.
    int id;
    // The title bar comes first, then the avatar and name, the two toggles, and the five rows.
    // With several views missing, the earliest in this order is the one named.
    missingId: {
      id = R.id.layout_title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs before the other lookups. An exception from AppViewTitleBarBinding.bind is not caught
      // by the label and reaches the caller directly.
      AppViewTitleBarBinding titleBar = AppViewTitleBarBinding.bind(titleBarView);

      id = R.id.iv_group_avatar;
      ImageView ivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // A toggle_top_chat that is not a SwitchButton throws ClassCastException at this assignment
      // instead of breaking out.
      id = R.id.toggle_top_chat;
      SwitchButton toggleTopChat = ViewBindings.findChildViewById(rootView, id);
      if (toggleTopChat == null) {
        break missingId;
      }

      id = R.id.toggle_not_disturb;
      SwitchButton toggleNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (toggleNotDisturb == null) {
        break missingId;
      }

      id = R.id.layout_group_info;
      LinearLayout layoutGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupInfo == null) {
        break missingId;
      }

      id = R.id.layout_group_rule;
      LinearLayout layoutGroupRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupRule == null) {
        break missingId;
      }

      id = R.id.layout_search_msg;
      LinearLayout layoutSearchMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchMsg == null) {
        break missingId;
      }

      id = R.id.layout_invite;
      LinearLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      // Last lookup. Passing it means all ten children plus the root are in hand.
      id = R.id.layout_report;
      LinearLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every child was found.
      return new AppActivityGroupSettingBinding((LinearLayout) rootView, titleBar, ivGroupAvatar, tvGroupName, toggleTopChat, toggleNotDisturb, layoutGroupInfo, layoutGroupRule, layoutSearchMsg, layoutInvite, layoutReport);
    }
    // Maps the failed id to its package:type/name string so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
