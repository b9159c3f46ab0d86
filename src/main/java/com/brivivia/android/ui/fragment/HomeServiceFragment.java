/*
 * Builds the customer-service screen: contact channels (WeChat, rebate and game QQ, QQ group,
 * service phone), feedback categories, an online human-service entry and a VIP service entry.
 * initViews looks up the views and wires clicks, then binds the cached ServiceInfo from
 * SdkGlobalConfig or asks the presenter to load it. The presenter answers through onRequestStart
 * (loading) and onServiceInfoChanged (error with retry, or bindServiceInfo). isBannerMode,
 * re-evaluated from the channel checks on each call, picks either the banner layout or the
 * eight-item menu grid. Clicks arrive two ways: ButterKnife's onViewClicked for the grid, and
 * onClick for the views wired by hand in initViews.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import module.ModuleNavigator;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.bumptech.glide.Glide;

import app.core.PendingRunnableHelper;
import app.core.UserPreferences;
import app.core.AppNavigator;
import app.core.ChannelChecker;

import utils.ActivityUtils;

import redpoint.RedPointHelper;

import presenter.HomeServicePresenter;

import toast.ToastUtils;

import widget.ScrollHelper;

import image.GlideOptions;

import account.UserManager;

public class HomeServiceFragment extends BaseMvpFragment<HomeServicePresenter> implements View.OnClickListener, HomeServicePresenter.HomeServiceView {

    @BindView(R.id.btn_titlebar_back)
    public ImageView mBtBack;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;
    @BindView(R.id.btn_my_list)
    public AlphaButton mBtnMyList;

    @BindView(R.id.iv_service_banner)
    public ImageView mIvServiceBanner;
    @BindView(R.id.rl_service_banner)
    public RelativeLayout mRlServiceBanner;
    @BindView(R.id.tv_service_banner_time)
    public TextView mTvServiceBannerTime;
    @BindView(R.id.tv_online_time)
    public TextView mTvOnlineTime;
    @BindView(R.id.ll_qq_service_menu)
    public LinearLayout mLlQqServiceMenu;
    @BindView(R.id.ll_menu)
    public LinearLayout mLlMenu;
    @BindView(R.id.layout1)
    public AlphaLinearLaoyut mLayout1;
    @BindView(R.id.layout2)
    public AlphaLinearLaoyut mLayout2;
    @BindView(R.id.layout3)
    public AlphaLinearLaoyut mLayout3;
    @BindView(R.id.layout4)
    public AlphaLinearLaoyut mLayout4;
    @BindView(R.id.layout5)
    public AlphaLinearLaoyut mLayout5;
    @BindView(R.id.layout6)
    public AlphaLinearLaoyut mLayout6;
    @BindView(R.id.layout7)
    public AlphaLinearLaoyut mLayout7;
    @BindView(R.id.layout8)
    public AlphaLinearLaoyut mLayout8;
    @BindView(R.id.layout_human_service)
    public AlphaLinearLaoyut mLayoutHumanService;
    @BindView(R.id.layout_vip_customer)
    public View mLayoutVipCustomer;
    @BindView(R.id.iv_vip_customer_icon)
    public ImageView mIvVipCustomerIcon;
    @BindView(R.id.vip_customer_red_point)
    public View mVipCustomerRedPoint;
    @BindView(R.id.tv_vip_customer_title)
    public TextView mTvVipCustomerName;

    /**
     * Hosts the loading, error and content states; created in initViews, so the presenter
     * callbacks rely on initViews having run first.
     */
    public View layoutContainer;
    public ScrollHelper containerHelper;

    public View dividerRebate;
    public View dividerGame;
    public View dividerQq;
    public TextView tvWechat;
    public TextView tvWechatTitle;
    public TextView tvRebateQqTips;
    public TextView tvRebateQq;
    public TextView tvGameQqTips;
    public TextView tvGameQq;
    public TextView tvServicePhoneTips;
    public TextView tvServicePhone;
    public LinearLayout llQq;
    public AlphaLinearLaoyut layoutWechat;
    public View layoutRebate;
    public View layoutGame;
    public View layoutService;

    public TextView tvPlayerQqGroupTips;
    public TextView tvPlayerQqGroup;

    public AlphaLinearLaoyut layoutFaq;
    public AlphaLinearLaoyut layoutFeedback;
    public AlphaLinearLaoyut layoutComplaint;

    public View tipLayout;
    public TextView tvTip;

    /**
     * Read only by updateBackButton, which runs once from initViews, so setShowBackButton must be
     * called before the view is created to have any effect.
     */
    public boolean showBackButton = false;

    /**
     * title and source go to the base class's initArguments; nothing else is set here.
     */
    public static HomeServiceFragment newInstance(String title, String source) {
        HomeServiceFragment fragment = new HomeServiceFragment();
        fragment.initArguments(title, source);
        return fragment;
    }

    /**
     * 将服务器返回文本中的全角逗号替换为换行
     */
    public final String formatServiceText(ServiceInfo info) {
        // info must be non-null, because this line is outside the try; bindServiceInfo only calls
        // it inside its info != null branch. If the time text itself is null, replaceAll throws,
        // the catch prints the trace and null is returned. Example: "9:00-18:00，weekends" becomes
        // two lines split at the full-width comma.
        String text = info.getServiceTimeText();
        try {
            text = text.replaceAll("，", "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_service_center;
    }

    @Override
    public HomeServicePresenter createPresenter() {
        return new HomeServicePresenter(this);
    }

    /**
     * Only layout1 (account appeal) opens without a login check; layouts 2 to 8 each send a
     * logged-out user to login with a "please log in first" toast. Each layout passes its own
     * category number (1 to 8) with a fixed label to openFeedback.
     */
    @OnClick({R.id.btn_my_list, R.id.layout_human_service, R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6, R.id.layout7, R.id.layout8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_my_list:
                // The my-list button sends a logged-out user to login without a toast.
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    return;
                }
                AppNavigator.openMyFeedbackList();
                break;
            case R.id.layout_human_service:
                // The click is recorded before the login check, so logged-out taps are counted
                // too.
                ModuleNavigator.recordClick(getPageName(), getPageSource(), "在线人工客服");
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                    // Queues a task that opens human service; when it runs is up to
                    // PendingRunnableHelper. The lambda only calls a static method, so it holds no
                    // reference to this fragment.
                    PendingRunnableHelper.getInstance().setPendingTask(() -> openOnlineService());
                    return;
                }
                AppNavigator.openHumanService();
                break;
            case R.id.layout1:
                AppNavigator.openFeedback(1, "账号申述");
                break;
            case R.id.layout2:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppNavigator.openFeedback(2, "返利问题");
                break;
            case R.id.layout3:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppNavigator.openFeedback(3, "支付问题");
                break;
            case R.id.layout4:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppNavigator.openFeedback(4, "物品遗失");
                break;
            case R.id.layout5:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppNavigator.openFeedback(5, "游戏异常");
                break;
            case R.id.layout6:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppNavigator.openFeedback(6, "登录问题");
                break;
            case R.id.layout7:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppNavigator.openFeedback(7, "盒子问题");
                break;
            case R.id.layout8:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppNavigator.openFeedback(8, "举报投诉");
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initViews dereferences the @BindView fields and presenter, so it runs after super has
        // finished.
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser, boolean isRealVisible) {
        super.onVisibilityChanged(isVisibleToUser, isRealVisible);
        // Rebinds on every visibility change, whatever the flags, so VIP config or red-point
        // changes made elsewhere show when the page comes back.
        bindVipCustomer();
    }

    public static void openOnlineService() {
        AppNavigator.openHumanService();
    }

    /**
     * Must run before any presenter callback, since it creates containerHelper and fills the
     * fields that bindServiceInfo and onClick compare against.
     */
    public final void initViews(View rootView) {
        mTvTitlebarName.setVisibility(View.VISIBLE);
        mTvTitlebarName.setText("客服中心");
        updateBackButton();
        layoutContainer = rootView.findViewById(R.id.layout_container);
        containerHelper = new ScrollHelper(layoutContainer);
        tvWechat = rootView.findViewById(R.id.tv_wechat);
        tvWechatTitle = rootView.findViewById(R.id.tv_wechat_title);
        tvRebateQqTips = rootView.findViewById(R.id.tv_rebate_qq_tips);
        tvRebateQq = rootView.findViewById(R.id.tv_rebate_qq);
        tvGameQqTips = rootView.findViewById(R.id.tv_game_qq_tips);
        tvGameQq = rootView.findViewById(R.id.tv_game_qq);
        tvServicePhoneTips = rootView.findViewById(R.id.tv_service_phone_tips);
        tvServicePhone = rootView.findViewById(R.id.tv_service_phone);
        llQq = rootView.findViewById(R.id.ll_qq);
        layoutWechat = rootView.findViewById(R.id.layout_wechat);
        layoutRebate = rootView.findViewById(R.id.layout_rebate);
        layoutGame = rootView.findViewById(R.id.layout_game);
        layoutService = rootView.findViewById(R.id.layout_service);
        dividerRebate = rootView.findViewById(R.id.view_divider_rebate);
        dividerGame = rootView.findViewById(R.id.view_divider_game);
        dividerQq = rootView.findViewById(R.id.view_divider_qq);

        tvPlayerQqGroupTips = rootView.findViewById(R.id.tv_player_qqgroup_tips);
        tvPlayerQqGroup = rootView.findViewById(R.id.tv_player_qqgroup);

        layoutFaq = rootView.findViewById(R.id.layout_faq);
        layoutFeedback = rootView.findViewById(R.id.layout_feedback);
        layoutComplaint = rootView.findViewById(R.id.layout_complaint);
        tipLayout = rootView.findViewById(R.id.layout_tip);
        tvTip = rootView.findViewById(R.id.tv_tip);

        // These views route to onClick, not to the ButterKnife handler.
        layoutWechat.setOnClickListener(this);
        layoutRebate.setOnClickListener(this);
        layoutGame.setOnClickListener(this);

        layoutFaq.setOnClickListener(this);
        layoutFeedback.setOnClickListener(this);
        layoutComplaint.setOnClickListener(this);

        layoutService.setOnClickListener(this);
        llQq.setOnClickListener(this);

        if (isBannerMode()) {
            // Posted so the size is read later on the UI thread, after layout has had a chance to
            // give the banner image its height; the null check covers the view being unbound
            // before the runnable runs.
            mIvServiceBanner.post(new Runnable() {
                @Override
                public void run() {
                    if (mIvServiceBanner == null) {
                        return;
                    }
                    int height = mIvServiceBanner.getHeight();
                    ViewGroup.LayoutParams layoutParams = mRlServiceBanner.getLayoutParams();
                    // Stretches the banner container to the image's height so the overlaid time
                    // text sits inside it.
                    layoutParams.height = height;
                    mRlServiceBanner.setLayoutParams(layoutParams);

                    //调整合理的尺寸
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvServiceBannerTime.getLayoutParams();
                    // Margins and text size scale with the image height. Example: height 500px
                    // gives bottomMargin 79, leftMargin 42, text size 30px and 5px extra line
                    // spacing.
                    params.bottomMargin = (int) (height * 0.158f);
                    params.leftMargin = (int) (height * 0.084f);
                    mTvServiceBannerTime.setLayoutParams(params);

                    mTvServiceBannerTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (height * 0.06));
                    mTvServiceBannerTime.setLineSpacing((float) (height * 0.01), 1.0f);
                }
            });
        }

        ServiceInfo info = SdkGlobalConfig.getInstance().getServiceInfo();
        // A cached value is bound at once with no loading state; otherwise the result comes back
        // through onServiceInfoChanged.
        if (info != null) {
            bindServiceInfo(info);
        } else {
            presenter.loadServiceInfo();
        }
        if (isBannerMode()) {
            mLlMenu.setVisibility(View.GONE);
            mRlServiceBanner.setVisibility(View.VISIBLE);
            // In banner mode the grid is hidden, so the feedback and complaint rows stand in for
            // grid items 7 and 8 and open the same categories.
            layoutFeedback.setVisibility(View.VISIBLE);
            layoutComplaint.setVisibility(View.VISIBLE);
        } else {
            mLlMenu.setVisibility(View.VISIBLE);
            mRlServiceBanner.setVisibility(View.GONE);
            layoutFeedback.setVisibility(View.GONE);
            layoutComplaint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onServiceInfoChanged() {
        // Reads the global config again instead of taking a parameter; null means the load failed
        // and shows an error whose retry calls loadServiceInfo again.
        ServiceInfo info = SdkGlobalConfig.getInstance().getServiceInfo();
        if (info == null) {
            containerHelper.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadServiceInfo();
                }
            });
        } else {
            containerHelper.showContent();
            bindServiceInfo(info);
        }
    }

    public final void updateBackButton() {
        mBtBack.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        if (showBackButton) {
            // The listener is only attached when the button is shown.
            mBtBack.setOnClickListener(this::finishActivity);
        }
    }

    private void finishActivity(View view) {
        // getActivity is null once the fragment is detached, so finishing is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public final void bindVipCustomer() {
        VipServiceConfigInfo customerInfo = null;
        // Both the scattered config and its VIP entry may be null; either one hides the VIP row.
        if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
            customerInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceInfo();
        }
        // getContext is needed for Glide.with and is null when detached; that case also hides the
        // row.
        if (customerInfo != null && getContext() != null) {
            mLayoutVipCustomer.setVisibility(View.VISIBLE);
            mTvVipCustomerName.setText(customerInfo.getName());
            Glide.with(getContext()).load(customerInfo.getIcon()).diskCacheStrategy(GlideOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon).into(mIvVipCustomerIcon);
            // The red point follows the stored preference; onClick clears it when the row is
            // tapped.
            if (UserPreferences.getInstance().isVipPersonalRedPointShown()) {
                mVipCustomerRedPoint.setVisibility(View.VISIBLE);
            } else {
                mVipCustomerRedPoint.setVisibility(View.GONE);
            }
            mLayoutVipCustomer.setOnClickListener(this);
        } else {
            mLayoutVipCustomer.setVisibility(View.GONE);
        }
    }

    public final void bindServiceInfo(ServiceInfo info) {
        // Returns early when the host is no longer alive, since this can run from an async
        // presenter callback.
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        OtherConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // The tip needs non-empty server text; in banner mode it stays hidden, though its text is
        // still set.
        boolean showTip = configInfo != null && !TextUtils.isEmpty(configInfo.getServiceTip());
        if (isBannerMode()) {
            tipLayout.setVisibility(View.GONE);
        } else {
            tipLayout.setVisibility(showTip ? View.VISIBLE : View.GONE);
        }
        if (showTip) {
            tvTip.setText(Html.fromHtml(configInfo.getServiceTip()));
        }
        if (info != null) {
            // A WeChat id shows the row with the id; with only a URL the row still shows but with
            // empty id text; with neither it is hidden.
            if (!TextUtils.isEmpty(info.getWechat())) {
                layoutWechat.setVisibility(View.VISIBLE);
                tvWechat.setText(info.getWechat());
                tvWechatTitle.setText(info.getWechatTitle());
            } else if (!TextUtils.isEmpty(info.getWechatUrl())) {
                layoutWechat.setVisibility(View.VISIBLE);
                tvWechat.setText(null);
                tvWechatTitle.setText(info.getWechatTitle());
            } else {
                layoutWechat.setVisibility(View.GONE);
            }
            tvRebateQqTips.setText(info.getRebateQqTips());
            tvRebateQq.setText(info.getRebateQq());
            tvGameQqTips.setText(info.getGameQqTips());
            tvGameQq.setText(info.getGameQq());
            tvServicePhoneTips.setText(info.getServicePhoneTips());
            tvServicePhone.setText(info.getServicePhone());

            tvPlayerQqGroupTips.setText(info.getQqGroupTips());
            tvPlayerQqGroup.setText(info.getQqGroup());

            mTvOnlineTime.setText(info.getOnlineTime());
            mTvServiceBannerTime.setText(formatServiceText(info));

            // Each contact row shows only when its value is non-empty.
            layoutRebate.setVisibility(TextUtils.isEmpty(info.getRebateQq()) ? View.GONE : View.VISIBLE);
            layoutGame.setVisibility(TextUtils.isEmpty(info.getGameQq()) ? View.GONE : View.VISIBLE);
            layoutService.setVisibility(TextUtils.isEmpty(info.getServicePhone()) ? View.GONE : View.VISIBLE);
            llQq.setVisibility(TextUtils.isEmpty(info.getQqGroup()) ? View.GONE : View.VISIBLE);

            if (isBannerMode()) {
                // INVISIBLE rather than GONE keeps the online-time line's space in the layout.
                mTvOnlineTime.setVisibility(View.INVISIBLE);
            } else {
                mTvOnlineTime.setVisibility(TextUtils.isEmpty(info.getOnlineTime()) ? View.INVISIBLE : View.VISIBLE);
            }

            // Needs the switch to equal 1; in review mode an empty human-service URL also hides
            // it. Example: switch 1, review mode, empty URL gives INVISIBLE.
            boolean showHumanService = (info.getHumanServiceSwitch() == 1) && !(ThisApplication.isReviewMode() && TextUtils.isEmpty(info.getHumanServiceUrl()));
            mLayoutHumanService.setVisibility(showHumanService ? View.VISIBLE : View.INVISIBLE);

            // Each divider copies its row's visibility, so a hidden row leaves no stray line.
            dividerRebate.setVisibility(layoutRebate.getVisibility());
            dividerGame.setVisibility(layoutGame.getVisibility());
            dividerQq.setVisibility(llQq.getVisibility());

        } else {
            llQq.setVisibility(View.GONE);
            layoutWechat.setVisibility(View.GONE);
            layoutRebate.setVisibility(View.GONE);
            layoutGame.setVisibility(View.GONE);
            layoutService.setVisibility(View.GONE);
            dividerGame.setVisibility(View.GONE);
            dividerQq.setVisibility(View.GONE);
            mTvOnlineTime.setVisibility(View.INVISIBLE);
            mLayoutHumanService.setVisibility(View.INVISIBLE);
        }

        // Covers only the rebate, game, QQ group and phone rows; when all four are GONE the
        // surrounding menu is hidden.
        if (layoutRebate.getVisibility() == View.GONE && layoutGame.getVisibility() == View.GONE
                && llQq.getVisibility() == View.GONE && layoutService.getVisibility() == View.GONE) {
            mLlQqServiceMenu.setVisibility(View.GONE);
        } else {
            mLlQqServiceMenu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Read fresh on every click, so a tap uses the latest config rather than what was bound.
        ServiceInfo info = SdkGlobalConfig.getInstance().getServiceInfo();
        // 微信
        if (v == layoutWechat) {
            ModuleNavigator.recordClick(getPageName(), getPageSource(), "添加微信");
            if (info != null) {
                if (!TextUtils.isEmpty(info.getWechatUrl())) {
                    String url = info.getWechatUrl();
                    if (!info.getWechatUrl().contains("http")) {
                        url = "https://" + info.getWechatUrl();
                    }
                    // Open type 2 uses the in-app web view; any other value goes to the external
                    // browser.
                    if (info.getWechatOpenType() == 2) {
                        AppNavigator.openWebView(url, false);
                    } else {
                        ActivityUtils.openBrowser(url);
                    }
                } else if (!TextUtils.isEmpty(info.getWechat())) {
                    // With no URL, the WeChat id is copied, a toast says so, and the WeChat app is
                    // launched by its package name.
                    ActivityUtils.copyToClipboard(info.getWechat());
                    ToastUtils.show("已复制微信号，请进入微信联系客服");
                    ActivityUtils.launchApp(getActivity(), "com.tencent.mm");
                }
                // Tracked whenever info exists, even if both the URL and the id were empty and
                // nothing opened.
                trackFollowOfficialAccount();
            }
            return;
        }
        if (v == layoutRebate) {
            if (info != null) {
                // Both QQ rows use the same shared qq key with their own number.
                ActivityUtils.openQqChat(info.getRebateQq(), info.getQqKey());
            }
            return;
        }
        if (v == layoutGame) {
            if (info != null) {
                ActivityUtils.openQqChat(info.getGameQq(), info.getQqKey());
            }
            return;
        }
        if (v == layoutService) {
            if (info != null) {
                ActivityUtils.callPhone(info.getServicePhone());
            }
            return;
        }
        if (v == llQq) {
            if (info != null) {
                // Without a group key the group number is only copied; with one, joinQqGroup gets
                // both the key and the number.
                if (TextUtils.isEmpty(info.getQqGroupKey())) {
                    ActivityUtils.copyToClipboard(info.getQqGroup());
                    ToastUtils.show("已复制QQ群号");
                } else {
                    ActivityUtils.joinQqGroup(info.getQqGroupKey(), info.getQqGroup());
                }
            }
            return;
        }
        if (v == layoutFaq) {
            AppNavigator.openFaq();
            return;
        }
        if (v == layoutFeedback) {
            if (!UserManager.isLoggedIn()) {
                AppNavigator.openLogin();
                showToast("请先登录");
            } else {
                // Same category as grid item 7, for banner mode where the grid is hidden.
                AppNavigator.openFeedback(7, "盒子问题");
            }
            return;
        }
        if (v == layoutComplaint) {
            if (!UserManager.isLoggedIn()) {
                AppNavigator.openLogin();
                showToast("请先登录");
            } else {
                AppNavigator.openFeedback(8, "举报投诉");
            }
            return;
        }
        if (v == mLayoutVipCustomer) {
            // The stored red point is cleared and the dot hidden at once, so it stays hidden
            // without waiting for the next bindVipCustomer.
            RedPointHelper.clearVipServiceRedPoint();
            mVipCustomerRedPoint.setVisibility(View.GONE);
            ModuleNavigator.recordClick(getPageName(), getPageSource(), "盒子VIP客服");
            // Goes to the same destination as the human-service entry, but without any login
            // check.
            AppNavigator.openHumanService();
        }
    }

    public final void trackFollowOfficialAccount() {
        // Sent through the presenter; called only from the WeChat click path.
        presenter.trackEvent("follow_official_account");
    }

    public final boolean isBannerMode() {
        // True if any one of the four channel checks passes; it is not cached, so initViews and
        // bindServiceInfo each ask again.
        return ChannelChecker.isPartnerChannel() || ChannelChecker.isCustomChannel()
                || ChannelChecker.isLiteChannel() || ChannelChecker.isWhiteLabelChannel();
    }

    public void setShowBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }

    @Override
    public void onRequestStart() {
        // Shows the loading state; onServiceInfoChanged later replaces it with content or an
        // error.
        containerHelper.showLoading();
    }

}
