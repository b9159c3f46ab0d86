/*
 * Inflates or wraps the mock mine layout and holds its RelativeLayout root and twenty-one child
 * views in final fields. The two inflate overloads create the tree and pass it to bind. bind
 * searches below the root for each id in a fixed order and either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find. No field changes
 * after construction.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Review shell's mine page binding: the user header, the entry rows and the fading title bar.
 */
public final class AppFragmentMockMineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up as AlphaButton from the sdk package; a view of another class under
   * alpha_button_login throws ClassCastException in bind.
   */
  @NonNull
  public final AlphaButton alphaButtonLogin;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSetting;

  /**
   * The eight LinearLayout fields share one type, so only their ids tell them apart; the
   * constructor relies on argument position to keep them straight.
   */
  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final LinearLayout layoutJinbi;

  @NonNull
  public final LinearLayout layoutOptional;

  /**
   * Shares the root's RelativeLayout type but is a separate view: lookups search only the root's
   * children, so an id on the root itself would not match.
   */
  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final LinearLayout layoutUserFeedback;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final LinearLayout layoutUserPrivacy;

  @NonNull
  public final LinearLayout layoutUserProtocol;

  @NonNull
  public final LinearLayout layoutVoucher;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Must be the project's CanListenScrollNestedScrollView; a plain NestedScrollView under
   * scroll_view fails the cast in bind.
   */
  @NonNull
  public final CanListenScrollNestedScrollView scrollView;

  /**
   * Typed as plain View, like viewStatusBar and viewTitleLine, so any view class under
   * title_background is accepted.
   */
  @NonNull
  public final View titleBackground;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewTitleLine;

  /**
   * Stores the twenty-two views as given, checking none; arguments are positional and many share a
   * type, so swapping two LinearLayouts compiles yet binds the wrong rows. Keep the order in step
   * with the call at the end of bind.
   */
  public AppFragmentMockMineBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton alphaButtonLogin,
      @NonNull ImageView ivEdit,
      @NonNull ImageView ivHead,
      @NonNull ImageView ivSetting,
      @NonNull LinearLayout layoutGift,
      @NonNull LinearLayout layoutJinbi,
      @NonNull LinearLayout layoutOptional,
      @NonNull RelativeLayout layoutTitleBar,
      @NonNull LinearLayout layoutUserFeedback,
      @NonNull LinearLayout layoutUserInfo,
      @NonNull LinearLayout layoutUserPrivacy,
      @NonNull LinearLayout layoutUserProtocol,
      @NonNull LinearLayout layoutVoucher,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CanListenScrollNestedScrollView scrollView,
      @NonNull View titleBackground,
      @NonNull TextView titleText,
      @NonNull TextView tvAccount,
      @NonNull TextView tvNickname,
      @NonNull View viewStatusBar,
      @NonNull View viewTitleLine) {
    this.rootView = rootView;
    this.alphaButtonLogin = alphaButtonLogin;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.layoutGift = layoutGift;
    this.layoutJinbi = layoutJinbi;
    this.layoutOptional = layoutOptional;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutUserFeedback = layoutUserFeedback;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutUserPrivacy = layoutUserPrivacy;
    this.layoutUserProtocol = layoutUserProtocol;
    this.layoutVoucher = layoutVoucher;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.titleBackground = titleBackground;
    this.titleText = titleText;
    this.tvAccount = tvAccount;
    this.tvNickname = tvNickname;
    this.viewStatusBar = viewStatusBar;
    this.viewTitleLine = viewTitleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentMockMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout_ attributes stay unapplied until something adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMockMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the returned root the layout's own view
    // rather than parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.app_fragment_mock_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentMockMineBinding bind(@NonNull View rootView) {
    // Holds the id being searched so that after a break the message can name exactly the view that
    // was missing.
    int id;
    // A break jumps past the return to the throw; the block itself always ends in return, so
    // reaching the throw means some lookup failed.
    missingId: {
      id = R.id.alpha_button_login;
      AlphaButton alphaButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (alphaButtonLogin == null) {
        break missingId;
      }
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }
      id = R.id.layout_gift;
      LinearLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }
      id = R.id.layout_jinbi;
      LinearLayout layoutJinbi = ViewBindings.findChildViewById(rootView, id);
      if (layoutJinbi == null) {
        break missingId;
      }
      id = R.id.layout_optional;
      LinearLayout layoutOptional = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptional == null) {
        break missingId;
      }
      // Generic lookup: the result is cast to RelativeLayout at this assignment, so a view of
      // another class throws ClassCastException rather than being reported as missing.
      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      id = R.id.layout_user_feedback;
      LinearLayout layoutUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserFeedback == null) {
        break missingId;
      }
      id = R.id.layout_user_info;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }
      id = R.id.layout_user_privacy;
      LinearLayout layoutUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPrivacy == null) {
        break missingId;
      }
      id = R.id.layout_user_protocol;
      LinearLayout layoutUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserProtocol == null) {
        break missingId;
      }
      id = R.id.layout_voucher;
      LinearLayout layoutVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucher == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      CanListenScrollNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.title_background;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }
      // Example: if every lookup up to tv_account succeeds and tv_nickname is absent, id is
      // R.id.tv_nickname at the break and the message ends in :id/tv_nickname.
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }
      id = R.id.view_title_line;
      View viewTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLine == null) {
        break missingId;
      }
      // The root cast throws ClassCastException when the inflated root is not a RelativeLayout;
      // the arguments match the constructor's parameter order one for one.
      return new AppFragmentMockMineBinding((RelativeLayout) rootView, alphaButtonLogin, ivEdit,
          ivHead, ivSetting, layoutGift, layoutJinbi, layoutOptional, layoutTitleBar,
          layoutUserFeedback, layoutUserInfo, layoutUserPrivacy, layoutUserProtocol, layoutVoucher,
          refreshLayout, scrollView, titleBackground, titleText, tvAccount, tvNickname,
          viewStatusBar, viewTitleLine);
    }
    // getResourceName returns the package:type/entry form, and throws Resources.NotFoundException
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
