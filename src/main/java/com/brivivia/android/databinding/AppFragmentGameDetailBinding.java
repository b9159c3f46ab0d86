/*
 * Gives typed access to the views of the app_fragment_game_detail layout, so a fragment can use
 * them without looking up ids itself. inflate builds the view tree from that layout and passes its
 * root to bind. bind looks up each required view by id beneath the root, wraps each included
 * sub-layout's root in that sub-layout's own binding, and hands everything to the constructor. If
 * any required view is absent, bind throws a NullPointerException naming that view's resource, so
 * no binding is returned with an unset field. The root must be a SmartRefreshLayout, and it is
 * exposed twice: as rootView through getRoot, and as rootLayout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui2.gamedetail.widget.AutoPollRecyclerView;
import com.brivivia.android.ui2.gamedetail.widget.LinearShapeIndicator;
import com.brivivia.android.ui2.gamedetail.widget.OutSideAvoidScrollRecycleView;
import com.brivivia.android.ui2.gamedetail.widget.TouchNestedScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is public and final and is set once by the constructor, so an instance keeps
 * pointing at the same view objects for its whole life. To bind a freshly inflated tree, call
 * inflate or bind again for a new instance.
 */
public final class AppFragmentGameDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind stores the same object here and
   * in rootLayout, so the two fields are equal by reference.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * Declared as the project's ExpandTextView, so bind accepts only that class or a subclass at
   * etv_game_exclusive_benefits.
   */
  @NonNull
  public final ExpandTextView exclusiveBenefitsText;

  /**
   * This is a binding for an included sub-layout, not a view; its own fields reach the views
   * inside that include. bind builds it from the include's root view.
   */
  @NonNull
  public final AppModuleGameDujiaFuliBinding dujiaFuliModule;

  /**
   * Nested binding for the include at inclue_module_game_info, built by bind the same way as
   * dujiaFuliModule.
   */
  @NonNull
  public final AppModuleGameInfoBinding gameInfoModule;

  /**
   * Nested binding for the include at inclue_module_game_info_detail.
   */
  @NonNull
  public final AppModuleGameInfoDetailBinding gameInfoDetailModule;

  /**
   * Nested binding for the include at inclue_module_game_welfare.
   */
  @NonNull
  public final AppModuleGameWelfareBinding gameWelfareModule;

  @NonNull
  public final ImageView bossBillIcon;

  @NonNull
  public final ImageView groupChatIcon;

  @NonNull
  public final ImageView groupChatRightIcon;

  @NonNull
  public final LinearLayout allCommentLayout;

  @NonNull
  public final LinearLayout allQuestionLayout;

  @NonNull
  public final CardView groupChatCard;

  @NonNull
  public final CardView warmupCard;

  @NonNull
  public final CardView commentCard;

  /**
   * Also a nested binding, for the header found at layout_comment_header, not the header view
   * itself.
   */
  @NonNull
  public final AppViewCommentListHeaderBinding commentHeader;

  @NonNull
  public final LinearLayout contentRootLayout;

  @NonNull
  public final CardView dujiaFuliCard;

  @NonNull
  public final CardView bossBillEntranceCard;

  @NonNull
  public final CardView exclusiveBenefitsCard;

  @NonNull
  public final CardView gameCpInfoCard;

  @NonNull
  public final CardView gameWelfareInfoCard;

  @NonNull
  public final RelativeLayout groupChatLayout;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final CardView questionCard;

  @NonNull
  public final LinearLayout showExclusiveBenefitsLayout;

  @NonNull
  public final LinearLayout videoPhotosLayout;

  @NonNull
  public final RelativeLayout warmupLayout;

  @NonNull
  public final LinearLayout cpPermissionLayout;

  @NonNull
  public final LinearLayout cpPrivacyLayout;

  @NonNull
  public final LinearLayout gameFileSizeLayout;

  @NonNull
  public final LinearLayout gameFilingInfoLayout;

  @NonNull
  public final LinearLayout gameInformationLayout;

  @NonNull
  public final LinearLayout manufacturerInfoLayout;

  @NonNull
  public final LinearLayout privacyInfoLayout;

  @NonNull
  public final LinearLayout screenInfoLayout;

  @NonNull
  public final LinearLayout versionInfoLayout;

  /**
   * Declared as the project's scroll view subclass; bind's typed lookup rejects a plain scroll
   * view at nested_scrollview with a ClassCastException.
   */
  @NonNull
  public final TouchNestedScrollView nestedScrollView;

  /**
   * Plain RecyclerView type, so any RecyclerView subclass declared at recycler_view_comment also
   * passes bind's cast.
   */
  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final RecyclerView questionRecycler;

  /**
   * Unlike commentRecycler and questionRecycler, this needs the specific
   * OutSideAvoidScrollRecycleView class at recycler_view_video_photos.
   */
  @NonNull
  public final OutSideAvoidScrollRecycleView videoPhotosRecycler;

  /**
   * Same object as rootView. bind fills it by casting the root, not through an id lookup, so it
   * cannot be reported as missing.
   */
  @NonNull
  public final SmartRefreshLayout rootLayout;

  /**
   * Requires AutoPollRecyclerView at rv_group_chat; a plain RecyclerView there fails bind's cast.
   */
  @NonNull
  public final AutoPollRecyclerView groupChatRecycler;

  /**
   * Requires MarqueeTextView at tv_boss_bill_tips; a plain TextView there fails bind's cast.
   */
  @NonNull
  public final MarqueeTextView bossBillTipsText;

  @NonNull
  public final TextView commentEmptyTipsText;

  @NonNull
  public final TextView commentNumText;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView cpPermissionText;

  @NonNull
  public final TextView cpPrivacyText;

  @NonNull
  public final TextView gameFileSizeText;

  @NonNull
  public final TextView gameFilingNumberText;

  @NonNull
  public final TextView groupChatMsgDescText;

  @NonNull
  public final TextView installGuideText;

  @NonNull
  public final TextView loadMoreTipsText;

  @NonNull
  public final TextView lookPermissionText;

  @NonNull
  public final TextView lookPrivacyText;

  @NonNull
  public final TextView opentimeDescText;

  @NonNull
  public final TextView questionEmptyTipsText;

  @NonNull
  public final TextView reservedDescText;

  @NonNull
  public final TextView screenNameText;

  /**
   * Typed as AlphaButton even though its id begins with tv_, so the layout must declare that
   * button class at tv_show_all_comment_desc.
   */
  @NonNull
  public final AlphaButton showAllCommentButton;

  @NonNull
  public final AlphaButton showAllQuestionButton;

  @NonNull
  public final TextView titleCommentText;

  @NonNull
  public final TextView versionNameText;

  /**
   * Requires LinearShapeIndicator at view_banner_indicator; this is the last view bind looks up.
   */
  @NonNull
  public final LinearShapeIndicator bannerIndicator;

  public AppFragmentGameDetailBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ExpandTextView exclusiveBenefitsText,
      @NonNull AppModuleGameDujiaFuliBinding dujiaFuliModule,
      @NonNull AppModuleGameInfoBinding gameInfoModule,
      @NonNull AppModuleGameInfoDetailBinding gameInfoDetailModule,
      @NonNull AppModuleGameWelfareBinding gameWelfareModule, @NonNull ImageView bossBillIcon,
      @NonNull ImageView groupChatIcon, @NonNull ImageView groupChatRightIcon,
      @NonNull LinearLayout allCommentLayout, @NonNull LinearLayout allQuestionLayout,
      @NonNull CardView groupChatCard, @NonNull CardView warmupCard, @NonNull CardView commentCard,
      @NonNull AppViewCommentListHeaderBinding commentHeader,
      @NonNull LinearLayout contentRootLayout, @NonNull CardView dujiaFuliCard,
      @NonNull CardView bossBillEntranceCard, @NonNull CardView exclusiveBenefitsCard,
      @NonNull CardView gameCpInfoCard, @NonNull CardView gameWelfareInfoCard,
      @NonNull RelativeLayout groupChatLayout, @NonNull LinearLayout indicatorLayout,
      @NonNull CardView questionCard, @NonNull LinearLayout showExclusiveBenefitsLayout,
      @NonNull LinearLayout videoPhotosLayout, @NonNull RelativeLayout warmupLayout,
      @NonNull LinearLayout cpPermissionLayout, @NonNull LinearLayout cpPrivacyLayout,
      @NonNull LinearLayout gameFileSizeLayout, @NonNull LinearLayout gameFilingInfoLayout,
      @NonNull LinearLayout gameInformationLayout, @NonNull LinearLayout manufacturerInfoLayout,
      @NonNull LinearLayout privacyInfoLayout, @NonNull LinearLayout screenInfoLayout,
      @NonNull LinearLayout versionInfoLayout, @NonNull TouchNestedScrollView nestedScrollView,
      @NonNull RecyclerView commentRecycler, @NonNull RecyclerView questionRecycler,
      @NonNull OutSideAvoidScrollRecycleView videoPhotosRecycler,
      @NonNull SmartRefreshLayout rootLayout2, @NonNull AutoPollRecyclerView groupChatRecycler,
      @NonNull MarqueeTextView bossBillTipsText, @NonNull TextView commentEmptyTipsText,
      @NonNull TextView commentNumText, @NonNull TextView companyNameText,
      @NonNull TextView cpPermissionText, @NonNull TextView cpPrivacyText,
      @NonNull TextView gameFileSizeText, @NonNull TextView gameFilingNumberText,
      @NonNull TextView groupChatMsgDescText, @NonNull TextView installGuideText,
      @NonNull TextView loadMoreTipsText, @NonNull TextView lookPermissionText,
      @NonNull TextView lookPrivacyText, @NonNull TextView opentimeDescText,
      @NonNull TextView questionEmptyTipsText, @NonNull TextView reservedDescText,
      @NonNull TextView screenNameText, @NonNull AlphaButton showAllCommentButton,
      @NonNull AlphaButton showAllQuestionButton, @NonNull TextView titleCommentText,
      @NonNull TextView versionNameText, @NonNull LinearShapeIndicator bannerIndicator) {
    this.rootView = rootView;
    this.exclusiveBenefitsText = exclusiveBenefitsText;
    this.dujiaFuliModule = dujiaFuliModule;
    this.gameInfoModule = gameInfoModule;
    this.gameInfoDetailModule = gameInfoDetailModule;
    this.gameWelfareModule = gameWelfareModule;
    this.bossBillIcon = bossBillIcon;
    this.groupChatIcon = groupChatIcon;
    this.groupChatRightIcon = groupChatRightIcon;
    this.allCommentLayout = allCommentLayout;
    this.allQuestionLayout = allQuestionLayout;
    this.groupChatCard = groupChatCard;
    this.warmupCard = warmupCard;
    this.commentCard = commentCard;
    this.commentHeader = commentHeader;
    this.contentRootLayout = contentRootLayout;
    this.dujiaFuliCard = dujiaFuliCard;
    this.bossBillEntranceCard = bossBillEntranceCard;
    this.exclusiveBenefitsCard = exclusiveBenefitsCard;
    this.gameCpInfoCard = gameCpInfoCard;
    this.gameWelfareInfoCard = gameWelfareInfoCard;
    this.groupChatLayout = groupChatLayout;
    this.indicatorLayout = indicatorLayout;
    this.questionCard = questionCard;
    this.showExclusiveBenefitsLayout = showExclusiveBenefitsLayout;
    this.videoPhotosLayout = videoPhotosLayout;
    this.warmupLayout = warmupLayout;
    this.cpPermissionLayout = cpPermissionLayout;
    this.cpPrivacyLayout = cpPrivacyLayout;
    this.gameFileSizeLayout = gameFileSizeLayout;
    this.gameFilingInfoLayout = gameFilingInfoLayout;
    this.gameInformationLayout = gameInformationLayout;
    this.manufacturerInfoLayout = manufacturerInfoLayout;
    this.privacyInfoLayout = privacyInfoLayout;
    this.screenInfoLayout = screenInfoLayout;
    this.versionInfoLayout = versionInfoLayout;
    this.nestedScrollView = nestedScrollView;
    this.commentRecycler = commentRecycler;
    this.questionRecycler = questionRecycler;
    this.videoPhotosRecycler = videoPhotosRecycler;
    // When called from bind, this gets the same object as rootView, because bind passes
    // rootLayout2 for both parameters.
    this.rootLayout = rootLayout2;
    this.groupChatRecycler = groupChatRecycler;
    this.bossBillTipsText = bossBillTipsText;
    this.commentEmptyTipsText = commentEmptyTipsText;
    this.commentNumText = commentNumText;
    this.companyNameText = companyNameText;
    this.cpPermissionText = cpPermissionText;
    this.cpPrivacyText = cpPrivacyText;
    this.gameFileSizeText = gameFileSizeText;
    this.gameFilingNumberText = gameFilingNumberText;
    this.groupChatMsgDescText = groupChatMsgDescText;
    this.installGuideText = installGuideText;
    this.loadMoreTipsText = loadMoreTipsText;
    this.lookPermissionText = lookPermissionText;
    this.lookPrivacyText = lookPrivacyText;
    this.opentimeDescText = opentimeDescText;
    this.questionEmptyTipsText = questionEmptyTipsText;
    this.reservedDescText = reservedDescText;
    this.screenNameText = screenNameText;
    this.showAllCommentButton = showAllCommentButton;
    this.showAllQuestionButton = showAllQuestionButton;
    this.titleCommentText = titleCommentText;
    this.versionNameText = versionNameText;
    this.bannerIndicator = bannerIndicator;
  }

  /**
   * Implements ViewBinding.getRoot with the return type narrowed from View to SmartRefreshLayout,
   * which Java's covariant returns allow, so callers get the refresh layout without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent, LayoutInflater has no container to
   * build layout params for the root from its XML attributes, so the caller must supply params
   * when adding the root somewhere.
   */
  @NonNull
  public static AppFragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When
   * attachToParent is false, parent may be null and only supplies layout params during inflation.
   */
  @NonNull
  public static AppFragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for LayoutInflater's own attach flag. With true, inflate would return
    // parent instead of the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.app_fragment_game_detail, parent, false);
    if (attachToParent) {
      // The root is added as parent's last child, carrying the layout params that LayoutInflater
      // built from parent during inflation.
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a SmartRefreshLayout that contains every required id
   * with a compatible class. Otherwise it throws a NullPointerException for the first missing id,
   * or a ClassCastException for a view or root of the wrong type. It never returns null.
   */
  @NonNull
  public static AppFragmentGameDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Each found view falls through to the next lookup, and a full set ends in the return inside
    // the block. The code after the block therefore runs only after a break, so the throw cannot
    // happen when every view is present.
    missingId: {
      // Lookups run in alphabetical order of resource entry name, from etv_ through view_. When
      // several views are missing, the error names the earliest one; for example, with both
      // tv_comment_num and ll_cp_privacy absent, the message reports ll_cp_privacy.
      id = R.id.etv_game_exclusive_benefits;
      // findChildViewById is generic, so its result is cast to the declared local type when
      // assigned. A view of another class at this id throws ClassCastException here, not later in
      // the fragment.
      ExpandTextView exclusiveBenefitsText = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveBenefitsText == null) {
        break missingId;
      }

      // For an include, this method requires only the include's root at this id. That root is then
      // handed to the module's own bind, and the constructor receives the resulting binding rather
      // than the raw view.
      id = R.id.inclue_module_game_dujia_fuli;
      View dujiaFuliModule = ViewBindings.findChildViewById(rootView, id);
      if (dujiaFuliModule == null) {
        break missingId;
      }
      AppModuleGameDujiaFuliBinding binding_dujiaFuliModule = AppModuleGameDujiaFuliBinding.bind(dujiaFuliModule);

      id = R.id.inclue_module_game_info;
      View gameInfoModule = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoModule == null) {
        break missingId;
      }
      AppModuleGameInfoBinding binding_gameInfoModule = AppModuleGameInfoBinding.bind(gameInfoModule);

      id = R.id.inclue_module_game_info_detail;
      View gameInfoDetailModule = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoDetailModule == null) {
        break missingId;
      }
      AppModuleGameInfoDetailBinding binding_gameInfoDetailModule = AppModuleGameInfoDetailBinding.bind(gameInfoDetailModule);

      id = R.id.inclue_module_game_welfare;
      View gameWelfareModule = ViewBindings.findChildViewById(rootView, id);
      if (gameWelfareModule == null) {
        break missingId;
      }
      AppModuleGameWelfareBinding binding_gameWelfareModule = AppModuleGameWelfareBinding.bind(gameWelfareModule);

      id = R.id.iv_boss_bill;
      ImageView bossBillIcon = ViewBindings.findChildViewById(rootView, id);
      if (bossBillIcon == null) {
        break missingId;
      }

      id = R.id.iv_group_chat_icon;
      ImageView groupChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupChatIcon == null) {
        break missingId;
      }

      id = R.id.iv_group_chat_right;
      ImageView groupChatRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupChatRightIcon == null) {
        break missingId;
      }

      id = R.id.layout_all_comment;
      LinearLayout allCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCommentLayout == null) {
        break missingId;
      }

      id = R.id.layout_all_question;
      LinearLayout allQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (allQuestionLayout == null) {
        break missingId;
      }

      id = R.id.layout_cardview_group_chat_view;
      CardView groupChatCard = ViewBindings.findChildViewById(rootView, id);
      if (groupChatCard == null) {
        break missingId;
      }

      id = R.id.layout_cardview_warmup_view;
      CardView warmupCard = ViewBindings.findChildViewById(rootView, id);
      if (warmupCard == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      CardView commentCard = ViewBindings.findChildViewById(rootView, id);
      if (commentCard == null) {
        break missingId;
      }

      // Same two-step pattern as the module includes: the header's root is found by id, then
      // wrapped by its own binding.
      id = R.id.layout_comment_header;
      View commentHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentHeader == null) {
        break missingId;
      }
      AppViewCommentListHeaderBinding binding_commentHeader = AppViewCommentListHeaderBinding.bind(commentHeader);

      id = R.id.layout_content_root;
      LinearLayout contentRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRootLayout == null) {
        break missingId;
      }

      id = R.id.layout_dujia_fuli;
      CardView dujiaFuliCard = ViewBindings.findChildViewById(rootView, id);
      if (dujiaFuliCard == null) {
        break missingId;
      }

      id = R.id.layout_entrance_boss_bill;
      CardView bossBillEntranceCard = ViewBindings.findChildViewById(rootView, id);
      if (bossBillEntranceCard == null) {
        break missingId;
      }

      id = R.id.layout_exclusive_benefits;
      CardView exclusiveBenefitsCard = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveBenefitsCard == null) {
        break missingId;
      }

      id = R.id.layout_game_cp_information;
      CardView gameCpInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (gameCpInfoCard == null) {
        break missingId;
      }

      id = R.id.layout_game_welfare_information;
      CardView gameWelfareInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (gameWelfareInfoCard == null) {
        break missingId;
      }

      id = R.id.layout_group_chat;
      RelativeLayout groupChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupChatLayout == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.layout_question;
      CardView questionCard = ViewBindings.findChildViewById(rootView, id);
      if (questionCard == null) {
        break missingId;
      }

      id = R.id.layout_show_exclusive_benefits;
      LinearLayout showExclusiveBenefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (showExclusiveBenefitsLayout == null) {
        break missingId;
      }

      id = R.id.layout_video_photos;
      LinearLayout videoPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPhotosLayout == null) {
        break missingId;
      }

      id = R.id.layout_warmup;
      RelativeLayout warmupLayout = ViewBindings.findChildViewById(rootView, id);
      if (warmupLayout == null) {
        break missingId;
      }

      id = R.id.ll_cp_permission;
      LinearLayout cpPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpPermissionLayout == null) {
        break missingId;
      }

      id = R.id.ll_cp_privacy;
      LinearLayout cpPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.ll_game_file_size;
      LinearLayout gameFileSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameFileSizeLayout == null) {
        break missingId;
      }

      id = R.id.ll_game_filing_info;
      LinearLayout gameFilingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameFilingInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_game_information;
      LinearLayout gameInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameInformationLayout == null) {
        break missingId;
      }

      id = R.id.ll_manufacturer_info;
      LinearLayout manufacturerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_privacy_info;
      LinearLayout privacyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_screen_info;
      LinearLayout screenInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_version_info;
      LinearLayout versionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoLayout == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      TouchNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view_comment;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_question;
      RecyclerView questionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (questionRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_video_photos;
      OutSideAvoidScrollRecycleView videoPhotosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoPhotosRecycler == null) {
        break missingId;
      }

      // The root is not looked up but cast directly. A root of any other class throws
      // ClassCastException here, after every lookup whose name sorts before rv_ has already
      // passed.
      SmartRefreshLayout rootLayout2 = (SmartRefreshLayout) rootView;

      id = R.id.rv_group_chat;
      AutoPollRecyclerView groupChatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupChatRecycler == null) {
        break missingId;
      }

      id = R.id.tv_boss_bill_tips;
      MarqueeTextView bossBillTipsText = ViewBindings.findChildViewById(rootView, id);
      if (bossBillTipsText == null) {
        break missingId;
      }

      id = R.id.tv_comment_empty_tips;
      TextView commentEmptyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (commentEmptyTipsText == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView commentNumText = ViewBindings.findChildViewById(rootView, id);
      if (commentNumText == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.tv_cp_permission;
      TextView cpPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (cpPermissionText == null) {
        break missingId;
      }

      id = R.id.tv_cp_privacy;
      TextView cpPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (cpPrivacyText == null) {
        break missingId;
      }

      id = R.id.tv_game_file_size;
      TextView gameFileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (gameFileSizeText == null) {
        break missingId;
      }

      id = R.id.tv_game_filing_number;
      TextView gameFilingNumberText = ViewBindings.findChildViewById(rootView, id);
      if (gameFilingNumberText == null) {
        break missingId;
      }

      id = R.id.tv_group_chat_msg_desc;
      TextView groupChatMsgDescText = ViewBindings.findChildViewById(rootView, id);
      if (groupChatMsgDescText == null) {
        break missingId;
      }

      id = R.id.tv_install_guide;
      TextView installGuideText = ViewBindings.findChildViewById(rootView, id);
      if (installGuideText == null) {
        break missingId;
      }

      id = R.id.tv_load_more_tips;
      TextView loadMoreTipsText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreTipsText == null) {
        break missingId;
      }

      id = R.id.tv_look_permission;
      TextView lookPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (lookPermissionText == null) {
        break missingId;
      }

      id = R.id.tv_look_privacy;
      TextView lookPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (lookPrivacyText == null) {
        break missingId;
      }

      id = R.id.tv_opentime_desc;
      TextView opentimeDescText = ViewBindings.findChildViewById(rootView, id);
      if (opentimeDescText == null) {
        break missingId;
      }

      id = R.id.tv_question_empty_tips;
      TextView questionEmptyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (questionEmptyTipsText == null) {
        break missingId;
      }

      id = R.id.tv_reserved_desc;
      TextView reservedDescText = ViewBindings.findChildViewById(rootView, id);
      if (reservedDescText == null) {
        break missingId;
      }

      id = R.id.tv_screen_name;
      TextView screenNameText = ViewBindings.findChildViewById(rootView, id);
      if (screenNameText == null) {
        break missingId;
      }

      // Both tv_show_all_ ids are bound as AlphaButton locals, so the layout must use that class
      // at these ids for the casts to succeed.
      id = R.id.tv_show_all_comment_desc;
      AlphaButton showAllCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllCommentButton == null) {
        break missingId;
      }

      id = R.id.tv_show_all_question_desc;
      AlphaButton showAllQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllQuestionButton == null) {
        break missingId;
      }

      id = R.id.tv_title_comment;
      TextView titleCommentText = ViewBindings.findChildViewById(rootView, id);
      if (titleCommentText == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView versionNameText = ViewBindings.findChildViewById(rootView, id);
      if (versionNameText == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means every required id was found with a
      // compatible type.
      id = R.id.view_banner_indicator;
      LinearShapeIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many parameters share a
      // type, so swapping two TextViews would still compile but bind each field to the wrong view.
      // rootLayout2 is passed twice, as rootView and as rootLayout.
      return new AppFragmentGameDetailBinding(rootLayout2, exclusiveBenefitsText, binding_dujiaFuliModule,
          binding_gameInfoModule, binding_gameInfoDetailModule, binding_gameWelfareModule,
          bossBillIcon, groupChatIcon, groupChatRightIcon, allCommentLayout, allQuestionLayout,
          groupChatCard, warmupCard, commentCard, binding_commentHeader, contentRootLayout,
          dujiaFuliCard, bossBillEntranceCard, exclusiveBenefitsCard, gameCpInfoCard,
          gameWelfareInfoCard, groupChatLayout, indicatorLayout, questionCard,
          showExclusiveBenefitsLayout, videoPhotosLayout, warmupLayout, cpPermissionLayout,
          cpPrivacyLayout, gameFileSizeLayout, gameFilingInfoLayout, gameInformationLayout,
          manufacturerInfoLayout, privacyInfoLayout, screenInfoLayout, versionInfoLayout,
          nestedScrollView, commentRecycler, questionRecycler, videoPhotosRecycler, rootLayout2,
          groupChatRecycler, bossBillTipsText, commentEmptyTipsText, commentNumText, companyNameText,
          cpPermissionText, cpPrivacyText, gameFileSizeText, gameFilingNumberText,
          groupChatMsgDescText, installGuideText, loadMoreTipsText, lookPermissionText,
          lookPrivacyText, opentimeDescText, questionEmptyTipsText, reservedDescText, screenNameText,
          showAllCommentButton, showAllQuestionButton, titleCommentText, versionNameText,
          bannerIndicator);
    }
    // id still holds the resource that failed the lookup, so the message names that view.
    // getResourceName returns "package:type/entry". For example, a layout without tv_version_name
    // yields "Missing required view with ID: com.brivivia.android:id/tv_version_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of inflate and bind never receive a partly
    // filled binding and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
