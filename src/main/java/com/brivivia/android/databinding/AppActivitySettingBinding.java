/*
 * Binds app_activity_setting, whose root is a ScrollView, to twenty-one children: ten LinearLayout
 * rows, four SwitchButtons, five TextViews, a plain View, and an included tab container bound
 * through AppViewSettingVideoTabsBinding. Both inflate overloads funnel into bind, which searches
 * for each id in a fixed order and stops at the first absent one, throwing a NullPointerException
 * that names it. Only when every lookup passes does it cast the root and call the private
 * constructor, whose fields then stay fixed. Several field names differ from the ids they are
 * found by, so a layout change has to follow the ids in bind, not the field names.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

/**
 * Typed access to app_activity_setting.
 */
public final class AppActivitySettingBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to it; getRoot returns this field with that
   * narrower type.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout appLayoutFeedback;

  @NonNull
  public final LinearLayout appLayoutGuide;

  @NonNull
  public final LinearLayout appLayoutIntroduction;

  @NonNull
  public final LinearLayout appLayoutPrivacyPolicy;

  @NonNull
  public final LinearLayout appLayoutReportComplaints;

  @NonNull
  public final LinearLayout appLayoutSdk;

  @NonNull
  public final LinearLayout appLayoutUserLicense;

  @NonNull
  public final LinearLayout layoutAccountSecurity;

  @NonNull
  public final LinearLayout mockHiddenLayout;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final View redDotNotice;

  /**
   * Found by switch_button_auto_delete_apk, a longer name than the field's.
   */
  @NonNull
  public final SwitchButton switchAutoDelete;

  /**
   * Found by switch_button_auto_install_apk.
   */
  @NonNull
  public final SwitchButton switchAutoInstall;

  /**
   * Found by switch_button_game_recommend.
   */
  @NonNull
  public final SwitchButton switchGameRecommend;

  /**
   * Found by switch_button_save_flow, an id that shares no words with this field's name.
   */
  @NonNull
  public final SwitchButton switchOnlyWifi;

  /**
   * A nested binding rather than a view: tab_container is an included layout whose children are
   * bound by AppViewSettingVideoTabsBinding.
   */
  @NonNull
  public final AppViewSettingVideoTabsBinding tabContainer;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvTeenStatus;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private: bind is the only caller, passing the cast root plus twenty-one children that have
   * each passed a null check.
   */
  private AppActivitySettingBinding(@NonNull ScrollView rootView, @NonNull LinearLayout appLayoutFeedback, @NonNull LinearLayout appLayoutGuide, @NonNull LinearLayout appLayoutIntroduction, @NonNull LinearLayout appLayoutPrivacyPolicy, @NonNull LinearLayout appLayoutReportComplaints, @NonNull LinearLayout appLayoutSdk, @NonNull LinearLayout appLayoutUserLicense, @NonNull LinearLayout layoutAccountSecurity, @NonNull LinearLayout mockHiddenLayout, @NonNull LinearLayout recommendLayout, @NonNull View redDotNotice, @NonNull SwitchButton switchAutoDelete, @NonNull SwitchButton switchAutoInstall, @NonNull SwitchButton switchGameRecommend, @NonNull SwitchButton switchOnlyWifi, @NonNull AppViewSettingVideoTabsBinding tabContainer, @NonNull TextView tvCacheSize, @NonNull TextView tvIcp, @NonNull TextView tvRealName, @NonNull TextView tvTeenStatus, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.appLayoutFeedback = appLayoutFeedback;
    this.appLayoutGuide = appLayoutGuide;
    this.appLayoutIntroduction = appLayoutIntroduction;
    this.appLayoutPrivacyPolicy = appLayoutPrivacyPolicy;
    this.appLayoutReportComplaints = appLayoutReportComplaints;
    this.appLayoutSdk = appLayoutSdk;
    this.appLayoutUserLicense = appLayoutUserLicense;
    this.layoutAccountSecurity = layoutAccountSecurity;
    this.mockHiddenLayout = mockHiddenLayout;
    this.recommendLayout = recommendLayout;
    this.redDotNotice = redDotNotice;
    this.switchAutoDelete = switchAutoDelete;
    this.switchAutoInstall = switchAutoInstall;
    this.switchGameRecommend = switchGameRecommend;
    this.switchOnlyWifi = switchOnlyWifi;
    this.tabContainer = tabContainer;
    this.tvCacheSize = tvCacheSize;
    this.tvIcp = tvIcp;
    this.tvRealName = tvRealName;
    this.tvTeenStatus = tvTeenStatus;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySettingBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The order of these twenty-one lookups decides which id an error names. id is reassigned
    // before each search, so if both tv_icp and tv_version were absent, the break fires at tv_icp
    // and tv_version is never tried.
    missingId: {
      id = R.id.app_layout_feedback;
      LinearLayout appLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.app_layout_guide;
      LinearLayout appLayoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutGuide == null) {
        break missingId;
      }

      id = R.id.app_layout_introduction;
      LinearLayout appLayoutIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutIntroduction == null) {
        break missingId;
      }

      id = R.id.app_layout_privacy_policy;
      LinearLayout appLayoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.app_layout_report_complaints;
      LinearLayout appLayoutReportComplaints = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutReportComplaints == null) {
        break missingId;
      }

      id = R.id.app_layout_sdk;
      LinearLayout appLayoutSdk = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutSdk == null) {
        break missingId;
      }

      id = R.id.app_layout_user_license;
      LinearLayout appLayoutUserLicense = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutUserLicense == null) {
        break missingId;
      }

      id = R.id.layout_account_security;
      LinearLayout layoutAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountSecurity == null) {
        break missingId;
      }

      id = R.id.mock_hidden_layout;
      LinearLayout mockHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (mockHiddenLayout == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.red_dot_notice;
      // Declared as View, so any widget class carrying red_dot_notice passes this check.
      View redDotNotice = ViewBindings.findChildViewById(rootView, id);
      if (redDotNotice == null) {
        break missingId;
      }

      id = R.id.switch_button_auto_delete_apk;
      // Each SwitchButton lookup also casts: a view with this id of another class throws
      // ClassCastException rather than the missing-id error.
      SwitchButton switchAutoDelete = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoDelete == null) {
        break missingId;
      }

      id = R.id.switch_button_auto_install_apk;
      SwitchButton switchAutoInstall = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoInstall == null) {
        break missingId;
      }

      id = R.id.switch_button_game_recommend;
      SwitchButton switchGameRecommend = ViewBindings.findChildViewById(rootView, id);
      if (switchGameRecommend == null) {
        break missingId;
      }

      id = R.id.switch_button_save_flow;
      SwitchButton switchOnlyWifi = ViewBindings.findChildViewById(rootView, id);
      if (switchOnlyWifi == null) {
        break missingId;
      }

      // tab_container is fetched as a plain View, since only its inner views are typed, by the
      // nested binding.
      id = R.id.tab_container;
      View tabContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tabContainerView == null) {
        break missingId;
      }
      // Binding the include here runs before tv_cache_size and the later ids are searched; any
      // exception from AppViewSettingVideoTabsBinding.bind propagates unchanged.
      AppViewSettingVideoTabsBinding tabContainer = AppViewSettingVideoTabsBinding.bind(tabContainerView);

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_teen_status;
      TextView tvTeenStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenStatus == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the ScrollView cast can still fail
      // with ClassCastException if the root is another type.
      return new AppActivitySettingBinding((ScrollView) rootView, appLayoutFeedback, appLayoutGuide, appLayoutIntroduction, appLayoutPrivacyPolicy, appLayoutReportComplaints, appLayoutSdk, appLayoutUserLicense, layoutAccountSecurity, mockHiddenLayout, recommendLayout, redDotNotice, switchAutoDelete, switchAutoInstall, switchGameRecommend, switchOnlyWifi, tabContainer, tvCacheSize, tvIcp, tvRealName, tvTeenStatus, tvVersion);
    }
    // getResourceName converts the failed id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
