/*
 * Drives the settings screen, where each row either opens another page, flips a stored preference
 * or changes account state. The presenter fills in remote link URLs through onConfigLoaded and the
 * cache size through onCacheSizeLoaded. refreshView rebuilds every login-dependent view and switch
 * from the stored preferences, on create and on each user state change. Tapping a row calls its
 * switch's performClick, so preference writes happen only in onToggle; most other rows also send
 * one analytics event through reportClickEvent. When MockActivity.sActive is set, several rows and
 * the recommend panel stay hidden.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppActivitySettingBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

import app.core.AppNavigator;
import app.core.SettingPreferences;
import app.core.UpdateChecker;
import app.core.UserPreferences;

import account.UserManager;

import analytics.Analytics;

import constants.AppConstants;

import stats.StatsTracker;

import cache.CacheHelper;
import com.brivivia.android.common.helper.PermissionHelper;
import display.ViewUtils;

import java.util.HashMap;

import recommend.GameRecommendHelper;

import lifecycle.AppActivityTracker;

import broadcast.LocalBroadcastHelper;
import toast.ToastUtils;

import dialog.ConfirmDialog;

import presenter.SettingPresenter;

/**
 * 描述：设置界面
 */
public class SettingActivity
        extends BaseTitleActivity<SettingPresenter>
        implements SettingPresenter.SettingView, SwitchButton.OnToggleChangedListener {

    /**
     * View binding for the screen, assigned only in createContentView; every other method reads
     * its views from here.
     */
    public AppActivitySettingBinding binding;

    /**
     * Last cache size in bytes reported by onCacheSizeLoaded. It is reset to 0 after a confirmed
     * clear, and the clear-cache row refuses to open its dialog while it is 0 or less.
     */
    public long cacheSize = 0;
    // 使用指南URL
    public String guideUrl = "";

    // 免责声明URL
    public String statementUrl = "";

    // 平台介绍URL
    public String introductionUrl = "";

    // 平台规则URL
    public String platRuleUrl = "";


    @Override
    public SettingPresenter createPresenter() {
        // The presenter gets this activity as its SettingView, which is how onConfigLoaded and
        // onCacheSizeLoaded are called back.
        return new SettingPresenter(this);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every step below reads binding, which only createContentView assigns.
        setPageTitle("设置");
        // With MockActivity.sActive set, the legal, feedback, guide and introduction rows are
        // hidden before refreshView runs. refreshView never touches these rows, so they stay
        // hidden for the life of the screen.
        if (MockActivity.sActive) {
            binding.mockHiddenLayout.setVisibility(View.GONE);
            binding.appLayoutUserLicense.setVisibility(View.GONE);
            binding.appLayoutPrivacyPolicy.setVisibility(View.GONE);
            binding.appLayoutSdk.setVisibility(View.GONE);
            binding.appLayoutReportComplaints.setVisibility(View.GONE);
            binding.appLayoutFeedback.setVisibility(View.GONE);
            binding.appLayoutGuide.setVisibility(View.GONE);
            binding.appLayoutIntroduction.setVisibility(View.GONE);
        }
        refreshView();
        // Requests remote data for AppConstants.GAME_INFO; the link URLs arrive later in
        // onConfigLoaded, so until then the four link rows only log their click.
        presenter.fetchGameInfo(AppConstants.GAME_INFO);
        // The ICP line is written only when a number is configured; otherwise the layout's default
        // text stays.
        if (!TextUtils.isEmpty(AppConfig.icpNumber)) {
            binding.tvIcp.setText("App备案号 " + AppConfig.icpNumber);
        }
    }

    @Override
    public View createContentView() {
        binding = AppActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onUserStateChanged() {
        // Skips callbacks that arrive while the screen is closing, so no views are touched after
        // finish.
        if (isFinishing()) {
            return;
        }
        // Logging out closes the settings screen; any other user change redraws the
        // login-dependent rows through refreshView.
        if (!UserManager.isLoggedIn()) {
            finish();
        } else {
            refreshView();
        }
    }

    @Override
    public void onToggle(View view, boolean on) {
        // Switches are told apart by view id; each id maps to exactly one SettingPreferences
        // setter, and unknown ids are ignored.
        switch (view.getId()) {
            case R.id.switch_button_auto_delete_apk:
                SettingPreferences.getInstance().setAutoDeleteAfterInstall(on);
                break;
            case R.id.switch_button_auto_install_apk:
                SettingPreferences.getInstance().setAutoInstall(on);
                break;
            case R.id.switch_button_game_recommend:
                // Runs before the preference is written, so updateRecommendSwitch still sees the
                // previous stored value. A refusal (not logged in) saves nothing.
                updateRecommendSwitch();
                if (UserManager.isLoggedIn()) {
                    SettingPreferences.getInstance().setGameRecommendEnabled(on);
                }
                break;
            case R.id.switch_button_save_flow:
                SettingPreferences.getInstance().setOnlyWifiDownload(on);
                break;
        }
    }

    @Override
    public void onConfigLoaded(MineConfigResp mineConfigResp) {
        // A null response or a null setting block keeps the previous URLs, which start out empty,
        // so the link rows stay inert rather than opening a blank page.
        if (mineConfigResp != null && mineConfigResp.getSetting() != null) {
            MineConfigResp.Setting setting = mineConfigResp.getSetting();
            guideUrl = setting.getUserManual();
            statementUrl = setting.getDisclaimer();
            introductionUrl = setting.getIntroduce();
            platRuleUrl = setting.getRule();
        }
    }

    @Override
    public void onCacheSizeLoaded(long size) {
        if (isFinishing()) {
            return;
        }
        cacheSize = size;
        // Zero or negative sizes hide the label; for example size 0 leaves tvCacheSize gone, while
        // a positive size shows the text from ViewUtils.formatSize.
        binding.tvCacheSize.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        binding.tvCacheSize.setText(ViewUtils.formatSize(size));
    }

    @OnClick({R.id.app_layout_guide, R.id.app_layout_introduction, R.id.app_layout_plat_rule, R.id.app_layout_statement, R.id.app_layout_user_license, R.id.app_layout_privacy_policy, R.id.app_layout_sdk, R.id.app_layout_notify_permissions, R.id.app_layout_permissions, R.id.app_layout_report_complaints, R.id.app_layout_feedback, R.id.app_layout_identity, R.id.app_layout_teens, R.id.app_layout_game_preferences, R.id.ll_check_update, R.id.ll_video_setting, R.id.ll_item_1, R.id.ll_item_2, R.id.ll_item_3, R.id.ll_clear_cache, R.id.rl_only_use_wifi, R.id.rl_auto_install_apk, R.id.rl_game_recommend, R.id.rl_auto_delete_apk, R.id.ll_logout, R.id.layout_account_security})
    public void onClick(View view) {
        // Every row's click is handled here; rows that need an account send logged-out users to
        // login with a toast, and still log the click either way.
        switch (view.getId()) {
            case R.id.app_layout_guide:
                // Links from onConfigLoaded are opened only when not empty, but the analytics
                // event is sent in both cases.
                if (!TextUtils.isEmpty(guideUrl)) {
                    AppNavigator.openWebUrl(guideUrl);
                }
                reportClickEvent("使用指南");
                break;
            case R.id.app_layout_introduction:
                if (!TextUtils.isEmpty(introductionUrl)) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setUrl(introductionUrl);
                    AppNavigator.openImage(imageInfo);
                }
                reportClickEvent("平台介绍");
                break;
            case R.id.app_layout_plat_rule:
                if (!TextUtils.isEmpty(platRuleUrl)) {
                    AppNavigator.openWebUrl(platRuleUrl);
                }
                reportClickEvent("平台规则");
                break;
            case R.id.app_layout_statement:
                if (!TextUtils.isEmpty(statementUrl)) {
                    AppNavigator.openWebUrl(statementUrl);
                }
                reportClickEvent("免责声明");
                break;
            case R.id.app_layout_user_license:
                // The legal links come from SdkGlobalConfig rather than from onConfigLoaded, so
                // they open without waiting for the presenter.
                AppNavigator.openWebUrl(SdkGlobalConfig.getInstance().getProtocolUrl());
                reportClickEvent("用户协议");
                break;
            case R.id.app_layout_privacy_policy:
                AppNavigator.openWebUrl(SdkGlobalConfig.getInstance().getPrivacyUrl());
                reportClickEvent("隐私政策");
                break;
            case R.id.app_layout_sdk:
                AppNavigator.openWebUrl(SdkGlobalConfig.getInstance().getSdkUrl());
                reportClickEvent("第三方SDK列表");
                break;
            case R.id.app_layout_notify_permissions:
                PermissionHelper.openNotificationSettings(this);
                reportClickEvent("推送权限设置");
                break;
            case R.id.app_layout_permissions:
                PermissionHelper.openSystemPermissions(this);
                reportClickEvent("系统权限设置");
                break;
            case R.id.app_layout_report_complaints:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                } else {
                    AppNavigator.openFeedback(8, "举报投诉");
                }
                reportClickEvent("举报投诉");
                break;
            case R.id.app_layout_feedback:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                } else {
                    AppNavigator.openFeedback(7, "盒子问题");
                }
                reportClickEvent("意见反馈");
                break;
            case R.id.app_layout_identity:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                } else {
                    AppNavigator.toRealNameAuth();
                }
                reportClickEvent("实名认证");
                break;
            case R.id.app_layout_teens:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                } else {
                    AppNavigator.openTeenMode();
                }
                reportClickEvent("青少年模式");
                break;
            case R.id.app_layout_game_preferences:
                // Opening game preferences marks the page as visited, which is what hides
                // redDotNotice on the next refreshView. The USER_INFO_CHANGED broadcast tells
                // other listeners that user data changed.
                AppNavigator.navigateGamePreferences(false);
                UserPreferences.getInstance().setHasOpenedGamePreferenceActivity(true);
                LocalBroadcastHelper.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                reportClickEvent("游戏偏好设置");
                break;
            case R.id.ll_check_update:
                UpdateChecker.getInstance().checkUpdate(false);
                reportClickEvent("检查更新");
                break;
            case R.id.ll_video_setting:
                // The video setting row toggles the panel open or closed and then selects the tab
                // page stored in UserPreferences.
                boolean show = binding.tabContainer.videoSettingPanel.getVisibility() != View.VISIBLE;
                binding.tabContainer.videoSettingPanel.setVisibility(show ? View.VISIBLE : View.GONE);
                syncTabFromConfig();
                break;
            case R.id.ll_item_1:
                // Row ids and stored types differ in order: ll_item_1 saves type 2, ll_item_2
                // saves type 1, ll_item_3 saves type 3. showTabPage maps the same numbers back to
                // pages one, two and three.
                showTabPage(2);
                saveTabSetting(2);
                break;
            case R.id.ll_item_2:
                showTabPage(1);
                saveTabSetting(1);
                break;
            case R.id.ll_item_3:
                showTabPage(3);
                saveTabSetting(3);
                break;
            case R.id.ll_clear_cache:
                reportClickEvent("清除缓存");
                // The event is logged before this check, so a tap with no cache is still counted.
                // Returning here skips the dialog entirely.
                if (cacheSize <= 0) {
                    ToastUtils.show("当前没有缓存");
                    return;
                }
                // The dialog is built on the activity tracked as current, not on this one, and its
                // message shows the same formatted size as tvCacheSize.
                ConfirmDialog confirmDialog = new ConfirmDialog(AppActivityTracker.getInstance().getCurrentActivity(), String.format("是否清除缓存（%s）？", ViewUtils.formatSize(cacheSize)));
                confirmDialog.setCancelText("否");
                confirmDialog.setConfirmButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing resets cacheSize to 0 so that a second tap reports no cache
                        // instead of offering another clear.
                        CacheHelper.clear();
                        cacheSize = 0;
                        binding.tvCacheSize.setVisibility(View.GONE);
                    }
                });
                confirmDialog.show();
                break;
            case R.id.rl_only_use_wifi:
                // Row clicks go through the switch itself, so onToggle does the saving.
                binding.switchOnlyWifi.performClick();
                reportClickEvent("仅通过WiFi下载");
                break;
            case R.id.rl_auto_install_apk:
                binding.switchAutoInstall.performClick();
                reportClickEvent("下载完成后自动安装游戏");
                break;
            case R.id.rl_game_recommend:
                binding.switchGameRecommend.performClick();
                break;
            case R.id.rl_auto_delete_apk:
                binding.switchAutoDelete.performClick();
                reportClickEvent("安装后删除APK");
                break;
            case R.id.ll_logout:
                UserInfo userInfo = UserManager.getUserInfo();
                // Logout is blocked while the young mode state is 1, and the user is sent to the
                // switch that turns it off. No state is changed on this path.
                if (userInfo != null && userInfo.getYoungModState() == 1) {
                    showToast("请先关闭青少年模式");
                    AppNavigator.openTeenModeSwitch();
                    return;
                }
                // Stats are reset before the logout call; the setUserLogout flag is then stored
                // and the screen closed. onUserStateChanged would also finish it, but its
                // isFinishing check makes that a no-op.
                StatsTracker.reset();
                UserManager.logout();
                SettingPreferences.getInstance().setUserLogout(true);
                finish();
                break;
            case R.id.layout_account_security:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                } else {
                    AppNavigator.openAccountSecurity();
                }
                reportClickEvent("账号与安全");
                break;
        }
    }

    /**
     * Every settings click is reported as one event name, with the row's title in the "title"
     * parameter.
     */
    public final void reportClickEvent(String title) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", title);
        Analytics.logEventWithParams("NEW_ACTION_CLICK_SETTING_MODULE", params);
    }

    /**
     * Shows exactly one of the three tab pages: type 2 shows page one, type 1 page two, type 3
     * page three. Any other value hides all three.
     */
    public final void showTabPage(int type) {
        binding.tabContainer.tabPageOne.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        binding.tabContainer.tabPageTwo.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        binding.tabContainer.tabPageThree.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
    }


    /**
     * Called from onToggle before the new state is stored, so the check on isGameRecommendEnabled
     * reads the old value. An enabled value means the user is turning it off.
     */
    public final void updateRecommendSwitch() {
        if (!UserManager.isLoggedIn()) {
            // Logged-out users get the switch flipped back to its old position, because onToggle
            // stores nothing for them.
            binding.switchGameRecommend.toggle();
            AppNavigator.openLogin();
            ToastUtils.show("请先登录");
            return;
        }
        if (SettingPreferences.getInstance().isGameRecommendEnabled()) {
            ToastUtils.show("已关闭，您将无法看到偏好游戏推荐");
            // Turning recommendations off clears GameRecommendHelper with empty values and hides
            // the recommend panel.
            GameRecommendHelper.update("", "");
            binding.recommendLayout.setVisibility(View.GONE);
        } else {
            ToastUtils.show("已开启，系统可以向您推荐偏好游戏");
            // Turning on shows the panel only when AppConfig.showGamePreferences is 1 and
            // MockActivity.sActive is not set, the same rule refreshView applies.
            binding.recommendLayout.setVisibility(AppConfig.showGamePreferences == 1 && !MockActivity.sActive ? View.VISIBLE : View.GONE);
        }
    }

    public final void refreshView() {
        // 显示账号信息
        binding.layoutAccountSecurity.setVisibility(UserManager.isLoggedIn() ? View.VISIBLE : View.GONE);
        // 下载设置
        binding.switchAutoDelete.setToggleState(SettingPreferences.getInstance().isAutoDeleteAfterInstall());
        // The switches are loaded from stored preferences on every refresh, so their state always
        // matches what onToggle last saved.
        binding.switchOnlyWifi.setToggleState(SettingPreferences.getInstance().isOnlyWifiDownload());
        binding.switchAutoInstall.setToggleState(SettingPreferences.getInstance().isAutoInstall());
        binding.switchGameRecommend.setToggleState(SettingPreferences.getInstance().isGameRecommendEnabled());

        // 版本号
        binding.tvVersion.setText("当前版本V" + ViewUtils.getVersionName());
        // 开关切换监听器
        binding.switchAutoDelete.setOnToggleChanged(this);
        // Listeners are attached after the states are set, and again on each refresh; setting the
        // same listener again keeps one listener per switch.
        binding.switchOnlyWifi.setOnToggleChanged(this);
        binding.switchAutoInstall.setOnToggleChanged(this);
        binding.switchGameRecommend.setOnToggleChanged(this);

        //实名认证状态
        binding.tvRealName.setVisibility(UserManager.isLoggedIn() ? View.VISIBLE : View.GONE);
        // These visibilities are set again below from the user info, so a logged-in user with no
        // UserInfo ends up with both labels hidden.
        binding.tvTeenStatus.setVisibility(UserManager.isLoggedIn() ? View.VISIBLE : View.GONE);

        UserInfo userInfo = UserManager.getUserInfo();
        if (UserManager.isLoggedIn() && userInfo != null) {
            binding.tvRealName.setVisibility(View.VISIBLE);
            binding.tvTeenStatus.setVisibility(View.VISIBLE);
            // Any identity value other than 1 shows the unverified text in the highlight color;
            // only 1 shows verified.
            if (userInfo.getIsIdentityReg() != 1) {
                binding.tvRealName.setText("未实名");
                binding.tvRealName.setTextColor(getResources().getColor(R.color.ppx_text_highlight));
            } else {
                binding.tvRealName.setText("已实名");
                binding.tvRealName.setTextColor(getResources().getColor(R.color.ppx_text_content));
            }
            // Young mode state 0 reads as off; every other value, including the 1 that blocks
            // logout, reads as on.
            if (userInfo.getYoungModState() == 0) {
                binding.tvTeenStatus.setText("未开启");
            } else {
                binding.tvTeenStatus.setText("已开启");
            }
        } else {
            binding.tvRealName.setVisibility(View.GONE);
            binding.tvTeenStatus.setVisibility(View.GONE);
        }

        if (UserManager.isLoggedIn()){
            // The red dot shows only for logged-in users who have never opened the game
            // preferences page.
            boolean opened = UserPreferences.getInstance().hasOpenedGamePreferenceActivity();
            binding.redDotNotice.setVisibility(opened ? View.GONE : View.VISIBLE);
        }else {
            binding.redDotNotice.setVisibility(View.GONE);
        }

        // The recommend panel needs the preference enabled and AppConfig.showGamePreferences equal
        // to 1. For example, enabled with a config value of 0 still hides it.
        if (!SettingPreferences.getInstance().isGameRecommendEnabled()) {
            binding.recommendLayout.setVisibility(View.GONE);
        } else {
            binding.recommendLayout.setVisibility(AppConfig.showGamePreferences == 1 ? View.VISIBLE : View.GONE);
        }

        // MockActivity.sActive overrides the checks above and always hides the panel.
        if (MockActivity.sActive) {
            binding.recommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 根据配置同步tab
     */
    public final void syncTabFromConfig() {
        // Reads the stored play type and shows the matching page; a type outside 1 to 3 leaves all
        // pages hidden.
        showTabPage(UserPreferences.getInstance().getVideoPlayType());
    }

    /**
     * 保存tab
     */
    public final void saveTabSetting(int type) {
        // Persists the type chosen in onClick, so syncTabFromConfig restores it the next time the
        // panel opens.
        UserPreferences.getInstance().setVideoPlayType(type);
    }
}
