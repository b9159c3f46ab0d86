/*
 * Gives typed access to a group notice detail layout. inflate creates the views and bind finds the
 * included title bar, four text views and an action button in turn. The title bar is wrapped in
 * its own binding before the text views are looked up, and the private constructor receives the
 * finished set.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;

/**
 * Typed access to app_activity_group_notice_detail. The root must be a LinearLayout that holds layout_title_bar, tv_top, tv_notice_title, tv_time, tv_content, btn_action.
 */
public final class AppActivityGroupNoticeDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding built from the included layout_title_bar view, not that view itself.
   */
  @NonNull
  public final AppViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvTop;

  /**
   * Filled from the id tv_notice_title, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button btnAction;

  private AppActivityGroupNoticeDetailBinding(@NonNull LinearLayout rootView, @NonNull AppViewTitleBarBinding titleBar, @NonNull TextView tvTop, @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull TextView tvContent, @NonNull Button btnAction) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvTop = tvTop;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Without attachToParent the root only takes layout parameters from parent. With it, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static AppActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_group_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGroupNoticeDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by resource name.
    int id;
    missingId: {
      // The title bar is first found as a plain View and then handed to its own binding class.
      id = R.id.layout_title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // AppViewTitleBarBinding.bind runs before the remaining lookups. Anything it throws leaves
      // this method uncaught, so a fault in the title bar surfaces ahead of any missing text view.
      AppViewTitleBarBinding titleBar = AppViewTitleBarBinding.bind(titleBarView);

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Looked up by tv_notice_title. A layout using another id for the notice title would break
      // out here with that id in the message.
      id = R.id.tv_notice_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Every lookup succeeded here; the root is cast to LinearLayout only at this point.
      return new AppActivityGroupNoticeDetailBinding((LinearLayout) rootView, titleBar, tvTop, tvTitle, tvTime, tvContent, btnAction);
    }
    // Gives the full package:type/name resource string of the id that failed, used in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
