/*
 * Wraps a game-welfare layout whose root is a LinearLayout and exposes fourteen views. These are
 * two info rows, their AlphaLinearLaoyut "show more" containers, four GameWelfareTab tabs, their
 * text labels and an arrow image. bind looks up thirteen IDs under the given root in a fixed
 * order. The first miss ends the search with an exception naming that ID. Otherwise every found
 * view goes to the constructor, and getRoot returns the root itself.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui2.gamedetail.widget.GameWelfareTab;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public final class AppModuleGameWelfareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout gameHdInfo;

  @NonNull
  public final LinearLayout gameServerInfo;

  /**
   * Typed as AlphaLinearLaoyut, so the view found under layout_show_more_game_hd must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AlphaLinearLaoyut showMoreGameHd;

  @NonNull
  public final AlphaLinearLaoyut showMoreGameServer;

  /**
   * One of four GameWelfareTab fields; each is found by its own ID, so reordering them in the
   * layout does not change which field gets which tab.
   */
  @NonNull
  public final GameWelfareTab tab648;

  @NonNull
  public final GameWelfareTab tabCoupons;

  @NonNull
  public final GameWelfareTab tabGifts;

  @NonNull
  public final GameWelfareTab tabRebate;

  @NonNull
  public final TextView gameHdName;

  @NonNull
  public final MarqueeTextView gameServerName;

  @NonNull
  public final TextView moreGameHd;

  @NonNull
  public final TextView moreGameServer;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Takes the fourteen references in the same order as the fields; bind passes them positionally,
   * so swapping two same-typed parameters would bind the wrong views without any error.
   */
  public AppModuleGameWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gameHdInfo, @NonNull LinearLayout gameServerInfo,
      @NonNull AlphaLinearLaoyut showMoreGameHd, @NonNull AlphaLinearLaoyut showMoreGameServer,
      @NonNull GameWelfareTab tab648, @NonNull GameWelfareTab tabCoupons,
      @NonNull GameWelfareTab tabGifts, @NonNull GameWelfareTab tabRebate,
      @NonNull TextView gameHdName, @NonNull MarqueeTextView gameServerName,
      @NonNull TextView moreGameHd, @NonNull TextView moreGameServer,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.gameHdInfo = gameHdInfo;
    this.gameServerInfo = gameServerInfo;
    this.showMoreGameHd = showMoreGameHd;
    this.showMoreGameServer = showMoreGameServer;
    this.tab648 = tab648;
    this.tabCoupons = tabCoupons;
    this.tabGifts = tabGifts;
    this.tabRebate = tabRebate;
    this.gameHdName = gameHdName;
    this.gameServerName = gameServerName;
    this.moreGameHd = moreGameHd;
    this.moreGameServer = moreGameServer;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppModuleGameWelfareBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; because it lives outside the block, it survives a break
    // and is used to build the message.
    int id;
    missingId: {
      id = R.id.layout_game_hd_info;
      LinearLayout gameHdInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameHdInfo == null) {
        break missingId;
      }

      id = R.id.layout_game_server_info;
      LinearLayout gameServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameServerInfo == null) {
        break missingId;
      }

      id = R.id.layout_show_more_game_hd;
      AlphaLinearLaoyut showMoreGameHd = ViewBindings.findChildViewById(rootView, id);
      if (showMoreGameHd == null) {
        break missingId;
      }

      id = R.id.layout_show_more_game_server;
      AlphaLinearLaoyut showMoreGameServer = ViewBindings.findChildViewById(rootView, id);
      if (showMoreGameServer == null) {
        break missingId;
      }

      // Tabs are searched in the order 648, coupons, gifts, rebate; a layout missing several tabs
      // reports only the first of these.
      id = R.id.tab_648;
      GameWelfareTab tab648 = ViewBindings.findChildViewById(rootView, id);
      if (tab648 == null) {
        break missingId;
      }

      id = R.id.tab_coupons;
      GameWelfareTab tabCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tabCoupons == null) {
        break missingId;
      }

      id = R.id.tab_gifts;
      GameWelfareTab tabGifts = ViewBindings.findChildViewById(rootView, id);
      if (tabGifts == null) {
        break missingId;
      }

      id = R.id.tab_rebate;
      GameWelfareTab tabRebate = ViewBindings.findChildViewById(rootView, id);
      if (tabRebate == null) {
        break missingId;
      }

      id = R.id.tv_game_hd_name;
      TextView gameHdName = ViewBindings.findChildViewById(rootView, id);
      if (gameHdName == null) {
        break missingId;
      }

      // Must resolve to a MarqueeTextView, unlike tv_game_hd_name, which only needs to be a
      // TextView.
      id = R.id.tv_game_server_name;
      MarqueeTextView gameServerName = ViewBindings.findChildViewById(rootView, id);
      if (gameServerName == null) {
        break missingId;
      }

      id = R.id.tv_more_game_hd;
      TextView moreGameHd = ViewBindings.findChildViewById(rootView, id);
      if (moreGameHd == null) {
        break missingId;
      }

      id = R.id.tv_more_game_server;
      TextView moreGameServer = ViewBindings.findChildViewById(rootView, id);
      if (moreGameServer == null) {
        break missingId;
      }

      id = R.id.view_right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AppModuleGameWelfareBinding((LinearLayout) rootView, gameHdInfo, gameServerInfo,
          showMoreGameHd, showMoreGameServer, tab648, tabCoupons, tabGifts, tabRebate, gameHdName,
          gameServerName, moreGameHd, moreGameServer, rightArrow);
    }
    // Turns the failed ID into its resource name so the exception says which view is missing,
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
