/*
 * Wraps a game-info layout whose root is a LinearLayout and exposes its thirteen views as final
 * fields. The static bind method looks up twelve children of a given root by resource ID in a
 * fixed order. It stops at the first one not found; otherwise it passes the root and all twelve
 * children to the constructor. getRoot returns that same root for attaching to a parent or setting
 * as content. Instances hold only these references and keep no other state.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppModuleGameInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to LinearLayout; getRoot returns this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout gameInfoBig;

  @NonNull
  public final LinearLayout gameInfoSmall;

  @NonNull
  public final LinearLayout onlineCelebrityLayout;

  @NonNull
  public final LinearLayout welfareSupportLayout;

  /**
   * bind only finds this list; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView onlineCelebrityIconList;

  @NonNull
  public final TextView gameInfoBigIntro;

  @NonNull
  public final TextView onlineCelebrity;

  @NonNull
  public final TextView supportCoin;

  @NonNull
  public final TextView supportCoupon;

  @NonNull
  public final TextView supportDianquan;

  @NonNull
  public final TextView supportWelfare;

  public AppModuleGameInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull LinearLayout gameInfoBig, @NonNull LinearLayout gameInfoSmall,
      @NonNull LinearLayout onlineCelebrityLayout, @NonNull LinearLayout welfareSupportLayout,
      @NonNull RecyclerView onlineCelebrityIconList, @NonNull TextView gameInfoBigIntro,
      @NonNull TextView onlineCelebrity, @NonNull TextView supportCoin,
      @NonNull TextView supportCoupon, @NonNull TextView supportDianquan,
      @NonNull TextView supportWelfare) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.gameInfoBig = gameInfoBig;
    this.gameInfoSmall = gameInfoSmall;
    this.onlineCelebrityLayout = onlineCelebrityLayout;
    this.welfareSupportLayout = welfareSupportLayout;
    this.onlineCelebrityIconList = onlineCelebrityIconList;
    this.gameInfoBigIntro = gameInfoBigIntro;
    this.onlineCelebrity = onlineCelebrity;
    this.supportCoin = supportCoin;
    this.supportCoupon = supportCoupon;
    this.supportDianquan = supportDianquan;
    this.supportWelfare = supportWelfare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast on an incomplete layout: a missing view ends the lookups and raises an exception
   * naming its ID, so a half-filled binding is never returned.
   */
  @NonNull
  public static AppModuleGameInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // just failed; each step overwrites it before searching.
    int id;
    missingId: {
      id = R.id.iv_app_icon;
      // findChildViewById searches the children of rootView and returns null if rootView is not a
      // ViewGroup, so in that case this first lookup already fails; a view of another class under
      // this ID fails with ClassCastException instead.
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.layout_game_info_big;
      LinearLayout gameInfoBig = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoBig == null) {
        break missingId;
      }

      id = R.id.layout_game_info_small;
      LinearLayout gameInfoSmall = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoSmall == null) {
        break missingId;
      }

      id = R.id.layout_online_celebrity;
      LinearLayout onlineCelebrityLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineCelebrityLayout == null) {
        break missingId;
      }

      id = R.id.layout_welfare_support;
      LinearLayout welfareSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (welfareSupportLayout == null) {
        break missingId;
      }

      id = R.id.rv_online_celebrity_icon_list;
      RecyclerView onlineCelebrityIconList = ViewBindings.findChildViewById(rootView, id);
      if (onlineCelebrityIconList == null) {
        break missingId;
      }

      id = R.id.tv_game_info_big_intro;
      TextView gameInfoBigIntro = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoBigIntro == null) {
        break missingId;
      }

      id = R.id.tv_online_celebrity;
      TextView onlineCelebrity = ViewBindings.findChildViewById(rootView, id);
      if (onlineCelebrity == null) {
        break missingId;
      }

      id = R.id.tv_support_coin;
      TextView supportCoin = ViewBindings.findChildViewById(rootView, id);
      if (supportCoin == null) {
        break missingId;
      }

      id = R.id.tv_support_coupon;
      TextView supportCoupon = ViewBindings.findChildViewById(rootView, id);
      if (supportCoupon == null) {
        break missingId;
      }

      id = R.id.tv_support_dianquan;
      TextView supportDianquan = ViewBindings.findChildViewById(rootView, id);
      if (supportDianquan == null) {
        break missingId;
      }

      id = R.id.tv_support_welfare;
      TextView supportWelfare = ViewBindings.findChildViewById(rootView, id);
      if (supportWelfare == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new AppModuleGameInfoBinding((LinearLayout) rootView, appIcon, gameInfoBig,
          gameInfoSmall, onlineCelebrityLayout, welfareSupportLayout, onlineCelebrityIconList,
          gameInfoBigIntro, onlineCelebrity, supportCoin, supportCoupon, supportDianquan,
          supportWelfare);
    }
    // Converts the numeric ID into its package:type/entry name, so a missing icon produces a
    // message ending in id/iv_app_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
