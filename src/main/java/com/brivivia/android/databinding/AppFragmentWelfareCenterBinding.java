/*
 * Inflates or wraps the welfare center fragment layout and keeps its FrameLayout root and
 * thirty-six child views in final fields. These run from the refreshable scroll area and banner
 * through three gift cards, three RecyclerView lists and the tab strip with its pager, to the
 * title bar. inflate builds the tree unattached, optionally adds it to a parent and calls bind.
 * bind looks up every child in one fixed order and throws a NullPointerException naming the first
 * absent id, so a returned binding never holds a null view.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.widget.BannerView;

/**
 * Typed access to app_fragment_welfare_center: title bar, banner, gift cards and lists, the 648/VIP pager and the error page.
 */
public final class AppFragmentWelfareCenterBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to FrameLayout, so binding a differently typed
   * root fails.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * refreshLayout and scrollView are separate lookups; the binding does not check that one
   * contains the other.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Must be the project's BannerView; another view class under banner_view fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final BannerView bannerView;

  /**
   * Both layoutError and layoutContent are required; the binding sets no visibility on either, so
   * showing one or the other is left to the code using it.
   */
  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTimeGifts;

  /**
   * recyclerTime, recyclerHot and recyclerSift are bare RecyclerView references; this class gives
   * none of them an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerTime;

  @NonNull
  public final LinearLayout layoutTopGifts;

  /**
   * Each of the three gift cards is a LinearLayout with an ImageView icon and two TextViews,
   * twelve required lookups in all; the identical types mean only ids keep cards 1, 2 and 3 apart.
   */
  @NonNull
  public final LinearLayout layoutGift1;

  @NonNull
  public final ImageView gift1Icon;

  @NonNull
  public final TextView gift1Title;

  @NonNull
  public final TextView gift1Desc;

  @NonNull
  public final LinearLayout layoutGift2;

  @NonNull
  public final ImageView gift2Icon;

  @NonNull
  public final TextView gift2Title;

  @NonNull
  public final TextView gift2Desc;

  @NonNull
  public final LinearLayout layoutGift3;

  @NonNull
  public final ImageView gift3Icon;

  @NonNull
  public final TextView gift3Title;

  @NonNull
  public final TextView gift3Desc;

  @NonNull
  public final RecyclerView recyclerHot;

  @NonNull
  public final LinearLayout layoutSiftGifts;

  @NonNull
  public final RecyclerView recyclerSift;

  /**
   * The tab strip's background, two tab images and the dot are separate fields; nothing here links
   * the tabs to viewPager.
   */
  @NonNull
  public final LinearLayout layoutGiftTabs;

  @NonNull
  public final FrameLayout layoutTabBg;

  @NonNull
  public final ImageView ivTab648;

  @NonNull
  public final ImageView ivTabVip;

  /**
   * Typed as plain View, so any view class under view_vip_dot passes the lookup.
   */
  @NonNull
  public final View viewVipDot;

  /**
   * This is androidx.viewpager's ViewPager; a ViewPager2 under view_pager would fail the cast in
   * bind.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Same FrameLayout type as the root but a distinct child; lookups search only below the root, so
   * they never return the root itself.
   */
  @NonNull
  public final FrameLayout layoutTitleBar;

  @NonNull
  public final View viewTitleBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * ivSignEntrance is an ImageView found under iv_sign_entrance; the binding sets no click
   * handling on it.
   */
  @NonNull
  public final ImageView ivSignEntrance;

  /**
   * viewHelp and viewTitleLine are plain Views, so their lookups accept any view class.
   */
  @NonNull
  public final View viewHelp;

  @NonNull
  public final View viewTitleLine;

  /**
   * Stores thirty-seven views with no checks. Arguments are positional and many share a type: nine
   * LinearLayouts, seven TextViews, six ImageViews. A swapped pair therefore compiles yet binds
   * the wrong views, so keep the order matching the call at the end of bind.
   */
  public AppFragmentWelfareCenterBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout layoutTop,
      @NonNull BannerView bannerView,
      @NonNull RelativeLayout layoutError,
      @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutTimeGifts,
      @NonNull RecyclerView recyclerTime,
      @NonNull LinearLayout layoutTopGifts,
      @NonNull LinearLayout layoutGift1,
      @NonNull ImageView gift1Icon,
      @NonNull TextView gift1Title,
      @NonNull TextView gift1Desc,
      @NonNull LinearLayout layoutGift2,
      @NonNull ImageView gift2Icon,
      @NonNull TextView gift2Title,
      @NonNull TextView gift2Desc,
      @NonNull LinearLayout layoutGift3,
      @NonNull ImageView gift3Icon,
      @NonNull TextView gift3Title,
      @NonNull TextView gift3Desc,
      @NonNull RecyclerView recyclerHot,
      @NonNull LinearLayout layoutSiftGifts,
      @NonNull RecyclerView recyclerSift,
      @NonNull LinearLayout layoutGiftTabs,
      @NonNull FrameLayout layoutTabBg,
      @NonNull ImageView ivTab648,
      @NonNull ImageView ivTabVip,
      @NonNull View viewVipDot,
      @NonNull ViewPager viewPager,
      @NonNull FrameLayout layoutTitleBar,
      @NonNull View viewTitleBg,
      @NonNull TextView tvTitle,
      @NonNull ImageView ivSignEntrance,
      @NonNull View viewHelp,
      @NonNull View viewTitleLine) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.layoutTop = layoutTop;
    this.bannerView = bannerView;
    this.layoutError = layoutError;
    this.layoutContent = layoutContent;
    this.layoutTimeGifts = layoutTimeGifts;
    this.recyclerTime = recyclerTime;
    this.layoutTopGifts = layoutTopGifts;
    this.layoutGift1 = layoutGift1;
    this.gift1Icon = gift1Icon;
    this.gift1Title = gift1Title;
    this.gift1Desc = gift1Desc;
    this.layoutGift2 = layoutGift2;
    this.gift2Icon = gift2Icon;
    this.gift2Title = gift2Title;
    this.gift2Desc = gift2Desc;
    this.layoutGift3 = layoutGift3;
    this.gift3Icon = gift3Icon;
    this.gift3Title = gift3Title;
    this.gift3Desc = gift3Desc;
    this.recyclerHot = recyclerHot;
    this.layoutSiftGifts = layoutSiftGifts;
    this.recyclerSift = recyclerSift;
    this.layoutGiftTabs = layoutGiftTabs;
    this.layoutTabBg = layoutTabBg;
    this.ivTab648 = ivTab648;
    this.ivTabVip = ivTabVip;
    this.viewVipDot = viewVipDot;
    this.viewPager = viewPager;
    this.layoutTitleBar = layoutTitleBar;
    this.viewTitleBg = viewTitleBg;
    this.tvTitle = tvTitle;
    this.ivSignEntrance = ivSignEntrance;
    this.viewHelp = viewHelp;
    this.viewTitleLine = viewTitleLine;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, the same object held in rootView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied until something adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.app_fragment_welfare_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentWelfareCenterBinding bind(@NonNull View rootView) {
    // Look up the required children; a missing one is reported by resource name.
    int id;
    // id is reassigned before each search so that after a break it still names the missing view;
    // the lookups run in field order, which decides which id is reported when several are absent.
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Example: if refresh_layout through banner_view are found and layout_error is not, id is
      // R.id.layout_error at the break and the message ends in :id/layout_error.
      id = R.id.layout_error;
      RelativeLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_time_gifts;
      LinearLayout layoutTimeGifts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeGifts == null) {
        break missingId;
      }

      id = R.id.recycler_time;
      RecyclerView recyclerTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTime == null) {
        break missingId;
      }

      id = R.id.layout_top_gifts;
      LinearLayout layoutTopGifts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopGifts == null) {
        break missingId;
      }

      // Gift card lookups go card by card, container first: with layout_gift2 present but
      // gift2_title absent, the failure names gift2_title even if gift3 views are missing too.
      id = R.id.layout_gift1;
      LinearLayout layoutGift1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift1 == null) {
        break missingId;
      }

      id = R.id.gift1_icon;
      ImageView gift1Icon = ViewBindings.findChildViewById(rootView, id);
      if (gift1Icon == null) {
        break missingId;
      }

      id = R.id.gift1_title;
      TextView gift1Title = ViewBindings.findChildViewById(rootView, id);
      if (gift1Title == null) {
        break missingId;
      }

      id = R.id.gift1_desc;
      TextView gift1Desc = ViewBindings.findChildViewById(rootView, id);
      if (gift1Desc == null) {
        break missingId;
      }

      id = R.id.layout_gift2;
      LinearLayout layoutGift2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift2 == null) {
        break missingId;
      }

      id = R.id.gift2_icon;
      ImageView gift2Icon = ViewBindings.findChildViewById(rootView, id);
      if (gift2Icon == null) {
        break missingId;
      }

      id = R.id.gift2_title;
      TextView gift2Title = ViewBindings.findChildViewById(rootView, id);
      if (gift2Title == null) {
        break missingId;
      }

      id = R.id.gift2_desc;
      TextView gift2Desc = ViewBindings.findChildViewById(rootView, id);
      if (gift2Desc == null) {
        break missingId;
      }

      id = R.id.layout_gift3;
      LinearLayout layoutGift3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift3 == null) {
        break missingId;
      }

      id = R.id.gift3_icon;
      ImageView gift3Icon = ViewBindings.findChildViewById(rootView, id);
      if (gift3Icon == null) {
        break missingId;
      }

      id = R.id.gift3_title;
      TextView gift3Title = ViewBindings.findChildViewById(rootView, id);
      if (gift3Title == null) {
        break missingId;
      }

      id = R.id.gift3_desc;
      TextView gift3Desc = ViewBindings.findChildViewById(rootView, id);
      if (gift3Desc == null) {
        break missingId;
      }

      id = R.id.recycler_hot;
      RecyclerView recyclerHot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHot == null) {
        break missingId;
      }

      id = R.id.layout_sift_gifts;
      LinearLayout layoutSiftGifts = ViewBindings.findChildViewById(rootView, id);
      if (layoutSiftGifts == null) {
        break missingId;
      }

      // A view under recycler_sift of a class other than RecyclerView throws ClassCastException at
      // this assignment, not the missing-view exception.
      id = R.id.recycler_sift;
      RecyclerView recyclerSift = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSift == null) {
        break missingId;
      }

      id = R.id.layout_gift_tabs;
      LinearLayout layoutGiftTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftTabs == null) {
        break missingId;
      }

      id = R.id.layout_tab_bg;
      FrameLayout layoutTabBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabBg == null) {
        break missingId;
      }

      id = R.id.iv_tab_648;
      ImageView ivTab648 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab648 == null) {
        break missingId;
      }

      id = R.id.iv_tab_vip;
      ImageView ivTabVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTabVip == null) {
        break missingId;
      }

      id = R.id.view_vip_dot;
      View viewVipDot = ViewBindings.findChildViewById(rootView, id);
      if (viewVipDot == null) {
        break missingId;
      }

      // If view_pager and view_help are both absent, only view_pager is reported, since it comes
      // first.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      FrameLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.view_title_bg;
      View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      // tv_title and the two views after it are checked last, so a layout missing only title bar
      // views fails after every content lookup has passed.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_sign_entrance;
      ImageView ivSignEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivSignEntrance == null) {
        break missingId;
      }

      id = R.id.view_help;
      View viewHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewHelp == null) {
        break missingId;
      }

      id = R.id.view_title_line;
      View viewTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the inflated root is not a FrameLayout; the
      // arguments follow the constructor's order one for one.
      return new AppFragmentWelfareCenterBinding((FrameLayout) rootView, refreshLayout, scrollView, layoutTop, bannerView, layoutError, layoutContent, layoutTimeGifts, recyclerTime, layoutTopGifts, layoutGift1, gift1Icon, gift1Title, gift1Desc, layoutGift2, gift2Icon, gift2Title, gift2Desc, layoutGift3, gift3Icon, gift3Title, gift3Desc, recyclerHot, layoutSiftGifts, recyclerSift, layoutGiftTabs, layoutTabBg, ivTab648, ivTabVip, viewVipDot, viewPager, layoutTitleBar, viewTitleBg, tvTitle, ivSignEntrance, viewHelp, viewTitleLine);
    }
    // getResourceName gives the package:type/entry form and throws Resources.NotFoundException for
    // an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
