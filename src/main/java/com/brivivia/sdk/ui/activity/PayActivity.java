/*
 * Runs a payment sheet. It reads a PayInfo order from the launching intent, asks PayPresenter for
 * init data (coupon count, subsidy info, payable amount), lets the user pick one channel, and
 * starts payment through PayLauncher. Setup goes onCreate → initView → createLoadingDialog →
 * initConfig → loadIntentData → requestPayInit. The presenter answers in onInitSuccess or
 * onInitFailed, and coupon or subsidy changes send requestPriceUpdate, whose answer comes back in
 * onPriceSuccess or onPriceFailed. The six channel check boxes act as one selection: the click
 * handlers and selectPayType clear the boxes not chosen. Coupon id and subsidy state are copied
 * into payInfo so that each request and launch carries them.
 */
package com.brivivia.sdk.ui.activity;

import report.PayStatusReporter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.sdk.R;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseSideActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

import account.UserManager;

import util.AppUtils;
import common.ImageLoader;
import common.PayConfig;

import log.Logger;

import response.PayInfoCallback;
import response.PayInfoResult;

import presenter.PayPresenter;

import broadcast.LocalBroadcastHelper;
import toast.ToastUtils;

import dialog.CenterDialog;
import dialog.ConfirmDialog2;
import app.dialog.PayResultDialog;

import warning.PayWarning;

import model.SubsidyInfo;

import widget.ScrollHelper;
import util.SubsidyChecker;
import app.core.AppNavigator;

import payment.PayChannelChecker;
import payment.PayLauncher;

/**
 * 支付弹窗
 */
public class PayActivity extends BaseSideActivity<PayPresenter> implements
        PayPresenter.View, View.OnClickListener {
    private static final String TAG = PayActivity.class.getSimpleName();
    private ImageLoader imageLoader;

    /**
     * The order parameters from the intent extra "payinfo". Coupon id and subsidy state are
     * written back into it, so requestPriceUpdate and PayLauncher.pay send whatever the user has
     * currently chosen.
     */
    private PayInfo payInfo;

    private ScrollView scrollView;
    private ImageView closeIcon;
    private ImageView gameIcon;
    private TextView titleText;

    private TextView nameText;
    private TextView accountText;
    private TextView priceText;
    private TextView totalText;
    private LinearLayout tipLayout;
    private TextView tipText;
    private TextView couponText;
    private ImageView couponArrow;
    private CheckBox alipayCheck;
    private CheckBox wechatCheck;
    private CheckBox coinCheck;
    private TextView goldBalanceText;
    private Button topUpButton;

    private LinearLayout payMethodLayout;
    private ProgressDialog progressDialog;
    private Button platformPayButton;

    private Button payButton;
    private TextView alipayStatusText;

    private TextView wechatStatusText;

    /**
     * The pay type chosen by the previous refreshPayType run. refreshPayType reads it before
     * overwriting it, to decide whether to warn that a coupon order can't stay on a cash channel.
     */
    private int currentPayType;
    /**
     * True when the last successful init reported more than zero coupons. It is cleared on init
     * failure and gates whether tapping the coupon row opens the chooser.
     */
    private boolean hasCoupons;

    /**
     * The coupon returned by the chooser (request code 32), or null for none. Its id is mirrored
     * into payInfo, and every path that nulls it also blanks payInfo's coupon id.
     */
    private CouponInfo selectedCoupon;

    /**
     * Per-channel limits from config, paired as minGoldLimit with coinCheck, minPointsLimit with
     * voucherCheck and minSilverLimit with blackGoldCheck. A value of 0 makes updateCouponState
     * drop the coupon while that channel is checked.
     */
    private int minSilverLimit, minGoldLimit, minPointsLimit;
    /**
     * Holds what PayLauncher.pay returned for the last launch. While true, canLeavePayment blocks
     * the close icon and the back key. onActivityResult clears it when the pay request returns.
     */
    private boolean paying;

    private CheckBox voucherCheck;
    private TextView welfareBalanceText;
    private TextView pointsBalanceText;
    private ImageView payMethodIcon;
    private TextView payMethodName;

    private TextView alipayTipText;

    /**
     * Both come from the latest SubsidyInfo and keep their old values (0 before the first answer)
     * when the server sends none. payAmount drives the cash check, most totals and most balance
     * checks. subsidyAmount, when positive, replaces it only for the welfare channel.
     */
    private double payAmount, subsidyAmount;
    private int couponCount;
    private boolean couponAvailable;
    /**
     * The coupon-row label used when the server disables coupons. It falls back to the built-in
     * text when the server tip is empty.
     */
    private String couponUnavailableText;

    /**
     * Only the value 1 enables the welfare channel. It is loaded from config in initConfig and
     * stays 0 when config is missing.
     */
    private int welfareEnabled = 0;
    private String welfareName = "福利币";
    /**
     * subsidyState is 1 while the subsidy switch is on. subsidyType comes from config. With the
     * switch on, balance channels stay usable only when subsidyType is 1 (see isSubsidyAllowed).
     */
    private int subsidyState = 0, subsidyType = 0;
    /**
     * Pairs with welfareCheck in the zero-limit coupon check in updateCouponState.
     */
    private int minWelfareLimit;

    private View extraRow, goldRow, pointsRow, alipayRow, wechatRow;
    private ImageView alipayIcon, wechatIcon;
    private TextView subsidyTitleText, subsidyDescText;
    private SwitchButton subsidySwitch;
    private ImageView subsidyInfoIcon;
    private LinearLayout expandLayout, expandedContentLayout, subsidyLayout, welfareRow;
    private ImageView welfareIcon;
    private TextView welfareTitleText;
    private CheckBox welfareCheck;

    private LinearLayout blackGoldLayout;
    private TextView blackGoldLabel, blackGoldText;
    private CheckBox blackGoldCheck;
    /**
     * Prefix for subsidy-related toasts and the coupon label. It is null until bindSubsidyInfo
     * sees a non-empty title.
     */
    private String subsidyTitle;
    /**
     * Result of AppUtils.isCashUnsupported for the last price given to applyPrice. While true, the
     * two cash rows are hidden, cash selection is refused and refreshPayType forces a balance
     * channel.
     */
    private boolean amountInsufficient = false;
    private TextView alipayTipLabel;
    private TextView voucherTitleText;
    /**
     * Server tip shown above the total. An empty value hides the tip area in updateTotalText.
     */
    private String tipMessage;
    /**
     * Switches the scroll view between its loading, content and error states during the init
     * request.
     */
    private ScrollHelper scrollController;

    public static boolean activityAlive = false;

    @Override
    public int getLayoutId() {
        return R.layout.sdk_activity_pay;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        createLoadingDialog();
        initConfig();
        loadIntentData();
    }

    @Override
    public void finish() {
        super.finish();
        activityAlive = false;
    }

    @SuppressLint("SetTextI18n")
    private void loadIntentData() {
        // With no order there is nothing to show, so the sheet closes and none of the code below
        // ever sees a null payInfo.
        payInfo = getIntent().getParcelableExtra("payinfo");
        if (payInfo == null) {
            finish();
            return;
        }

        // Draws a provisional sheet from the intent data alone: list price, no coupon, and a
        // default channel. refreshPayType runs here with amountInsufficient still false, because
        // applyPrice has not run yet.
        updatePayChannelViews();
        // From here on, every user-info-changed broadcast redraws the balance labels.
        registerUserInfoReceiver();
        nameText.setText(AppUtils.getAppName(this));
        accountText.setText(UserManager.getUserName());
        priceText.setText(payInfo.getPrice() + "元");
        totalText.setText(payInfo.getPrice() + "元");
        couponText.setText(R.string.sdk_no_coupon);
        couponText.setEnabled(false);
        couponArrow.setVisibility(View.GONE);
        setActionMarginEnd(true);
        refreshBalances();
        refreshPayType();

        // The server round trip replaces the provisional price, coupon and subsidy state through
        // onInitSuccess.
        requestPayInit();
    }

    /**
     * 支付方式-优先使用用户上次选择的，不可用时使用可用的在线支付
     */
    private int getDefaultPayType() {
        // Returns the last used type when that channel is still usable. The button codes 37 and 38
        // map to the row codes 32 and 33. Balance types also need a positive balance. Otherwise it
        // falls back to 32, then 33, and stores the fallback as the new last type. It returns 0
        // when neither cash channel is enabled, and 0 matches no check box. Example: last type 34
        // with a coin balance of 0 and alipay enabled gives 32, and 32 is saved.
        int lastType = PayConfig.getInstance().getLastPayType();
        switch (lastType) {
            case 37:
            case 32:
                if (PayChannelChecker.isAlipayEnabled()) {
                    return 32;
                }
                break;
            case 38:
            case 33:
                if (PayChannelChecker.isWechatEnabled()) {
                    return 33;
                }
                break;
            case 34:
                if (PayChannelChecker.isCoinEnabled() && UserManager.getCoinBalance() > 0.00) {
                    return 34;
                }
                break;
            case 39:
                if (PayChannelChecker.isVoucherEnabled() && UserManager.getVoucherBalance() > 0.00) {
                    return 39;
                }
                break;
            case 35:
                // Unlike the other balance types, 35 checks only the balance and no channel
                // switch.
                if (UserManager.getBlackGoldBalance() > 0.00) {
                    return 35;
                }
                break;
            case 36:
                if (welfareEnabled == 1 && UserManager.getWelfareBalance() > 0.00) {
                    return 36;
                }
                break;
        }

        // 使用默认支付渠道
        if (PayChannelChecker.isAlipayEnabled()) {
            PayConfig.getInstance().setLastPayType(32);
            return 32;
        }
        if (PayChannelChecker.isWechatEnabled()) {
            PayConfig.getInstance().setLastPayType(33);
            return 33;
        }

        return 0;
    }

    private void createLoadingDialog() {
        // The dialog cannot be cancelled by the user. It is dismissed only by onPriceSuccess and
        // onPriceFailed.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public void showLoadingDialog() {
        // The isShowing check keeps repeated calls from stacking show() on a dialog that is
        // already visible.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Two request codes arrive here:
        // PayLauncher.REQUEST_PAY for a payment, and 32, which onClick uses to start
        // CouponChooseActivity.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PayLauncher.REQUEST_PAY) {
                int payResult = data.getIntExtra("pay_result", -1);
                String payMsg = data.getStringExtra("pay_msg");
                String payOutOrderId = data.getStringExtra("pay_outorderid");
                int payType = data.getIntExtra("pay_type", -1);
                // pay_result 1 opens the result dialog, 2 is a failure (reported as such), 3 is a
                // user cancel, and 5 means a duplicate order. Any other value only runs the common
                // reset below.
                if (payResult == 1) {
                    new PayResultDialog(this, payOutOrderId, payResult).show();
                } else if (payResult == 2) {
                    reportPayResult(payType, false);
                    // For these listed types a failure shows the message and closes the sheet,
                    // skipping the reset and re-init that follow.
                    if (payType == 90000
                            || payType == 90001
                            || payType == 501
                            || payType == 505
                            || payType == 504
                            || payType == 205
                            || payType == 201
                            || payType == 202) {
                        ToastUtils.show(payMsg);
                        finish();
                        return;
                    }
                    if (!TextUtils.isEmpty(payMsg)) {
                        showToast(payMsg);
                    }
                } else if (payResult == 3) {
                    showToast("已取消支付");
                    reportPayResult(payType, true);
                } else if (payResult == 5) {
                    showDuplicateOrderDialog();
                }
                // Every handled pay result ends the in-flight state and drops the chosen coupon.
                // The init request then runs again, so amounts, coupons and the channel are
                // redrawn from fresh server data.
                paying = false;
                if (selectedCoupon != null) {
                    selectedCoupon = null;
                    payInfo.setCouponId("");
                }

                // Results 2 and 4 also turn the subsidy off, so the re-init below prices the order
                // without it.
                if (payResult == 2 || payResult == 4) {
                    subsidyState = 0;
                    payInfo.setSubsidyState(subsidyState);
                }
                requestPayInit();
            } else if (requestCode == 32) {
                // The chooser may return no coupon, which clears the selection. The label is
                // redrawn first, then the price is requested with the new coupon id in payInfo.
                CouponInfo couponInfo = data.getParcelableExtra("couponinfo");
                selectedCoupon = couponInfo;
                if (couponInfo == null) {
                    payInfo.setCouponId("");

                } else {
                    payInfo.setCouponId(couponInfo.getCouponId());
                }

                updateCouponState();
                requestPriceUpdate();
            }
        }
    }

    /**
     * Returns false only in one case: the switch is on and subsidyType is not 1. State 0 gives
     * true. State 1 with type 1 gives true. State 1 with type 2 gives false, and that disables the
     * four balance channels.
     */
    private boolean isSubsidyAllowed() {
        boolean isSubsidy = subsidyState == 1;
        if (isSubsidy) {
            if (subsidyType != 1) {
                // 不可用
                return false;
            }
        }
        return true;
    }

    private void initView() {
        // Binds every view and registers this activity as the single click listener. onClick then
        // tells the sources apart by view identity, so any newly bound clickable view needs a
        // branch there.
        imageLoader = new ImageLoader();
        scrollView = findViewById(R.id.scroll_view);
        scrollController = new ScrollHelper(scrollView);
        titleText = findViewById(R.id.title_text);
        titleText.setText(AppUtils.formatHtml(getString(R.string.sdk_coin_name)));
        nameText = findViewById(R.id.name_text);
        accountText = findViewById(R.id.account_text);
        priceText = findViewById(R.id.price_text);
        totalText = findViewById(R.id.total_text);
        tipLayout = findViewById(R.id.tip_layout);
        tipText = findViewById(R.id.tip_text);
        couponText = findViewById(R.id.coupon_text);
        couponArrow = findViewById(R.id.coupon_arrow);
        alipayCheck = findViewById(R.id.alipay_check);
        wechatCheck = findViewById(R.id.wechat_check);
        coinCheck = findViewById(R.id.coin_check);
        topUpButton = findViewById(R.id.top_up_button);
        goldBalanceText = findViewById(R.id.coin_balance_text);
        closeIcon = findViewById(R.id.close_icon);
        gameIcon = findViewById(R.id.game_icon);
        alipayRow = findViewById(R.id.alipay_row);
        wechatRow = findViewById(R.id.wechat_row);
        goldRow = findViewById(R.id.coin_row);
        pointsRow = findViewById(R.id.voucher_row);
        extraRow = findViewById(R.id.extra_row);
        wechatIcon = findViewById(R.id.wechat_icon);
        wechatStatusText = findViewById(R.id.wechat_text);
        alipayIcon = findViewById(R.id.alipay_icon);
        alipayStatusText = findViewById(R.id.alipay_text);
        alipayTipText = findViewById(R.id.alipay_tip);
        alipayTipLabel = findViewById(R.id.alipay_tip_label);
        expandLayout = findViewById(R.id.expand_layout);
        expandedContentLayout = findViewById(R.id.expanded_content);
        payMethodIcon = findViewById(R.id.pay_method_icon);
        payMethodName = findViewById(R.id.pay_method_name);
        blackGoldLabel = findViewById(R.id.black_gold_label);
        blackGoldText = findViewById(R.id.black_gold_balance);
        blackGoldCheck = findViewById(R.id.black_gold_check);
        blackGoldLayout = findViewById(R.id.black_gold_layout);
        voucherCheck = findViewById(R.id.voucher_check);
        voucherTitleText = findViewById(R.id.voucher_title);
        pointsBalanceText = findViewById(R.id.voucher_balance);
        payMethodLayout = findViewById(R.id.pay_layout);
        payButton = findViewById(R.id.pay_button);
        platformPayButton = findViewById(R.id.platform_pay_button);
        subsidyLayout = findViewById(R.id.subsidy_layout);
        subsidyTitleText = findViewById(R.id.subsidy_title);
        subsidyDescText = findViewById(R.id.subsidy_desc);
        subsidyInfoIcon = findViewById(R.id.subsidy_info);
        subsidySwitch = findViewById(R.id.subsidy_switch);
        // Starts in the off position. bindSubsidyInfo() turns it on again only if subsidyState is
        // already 1.
        subsidySwitch.setToggleOff(false);
        welfareRow = findViewById(R.id.welfare_row);
        welfareIcon = findViewById(R.id.welfare_icon);
        welfareTitleText = findViewById(R.id.welfare_title);
        welfareBalanceText = findViewById(R.id.welfare_balance);
        welfareCheck = findViewById(R.id.welfare_check);

        couponText.setOnClickListener(this);
        couponArrow.setOnClickListener(this);
        topUpButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        alipayRow.setOnClickListener(this);
        wechatRow.setOnClickListener(this);
        goldRow.setOnClickListener(this);
        pointsRow.setOnClickListener(this);
        blackGoldLayout.setOnClickListener(this);
        welfareRow.setOnClickListener(this);
        expandLayout.setOnClickListener(this);
        alipayCheck.setOnClickListener(this);
        wechatCheck.setOnClickListener(this);
        coinCheck.setOnClickListener(this);
        voucherCheck.setOnClickListener(this);
        blackGoldCheck.setOnClickListener(this);
        payButton.setOnClickListener(this);
        platformPayButton.setOnClickListener(this);
        welfareCheck.setOnClickListener(this);
    }

    /**
     * With the arrow hidden, the coupon label gets a 12dp end margin. With the arrow shown, the
     * margin is 0.
     */
    private void setActionMarginEnd(boolean arrowHidden) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) couponText.getLayoutParams();
        if (arrowHidden) {
            params.setMarginEnd(AppUtils.dpToPx(12.0F));
        } else {
            params.setMarginEnd(0);
        }
        couponText.setLayoutParams(params);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onInitSuccess(PayInfoCallback payInfoCallback) {
        // A missing SubsidyInfo leaves payAmount, subsidyAmount and tipMessage as they were. On
        // the first load that means applyPrice below receives 0.
        SubsidyInfo subsidyInfo = payInfoCallback.getSubsidyInfo();
        if (subsidyInfo != null) {
            payAmount = subsidyInfo.getPayAmount();
            subsidyAmount = subsidyInfo.getSubsidyAmount();
            tipMessage = subsidyInfo.getTip();
        }

        couponCount = payInfoCallback.getCouponCount();
        couponAvailable = payInfoCallback.isCouponEnabled();
        couponUnavailableText = TextUtils.isEmpty(payInfoCallback.getCouponTip()) ? "不支持代金券支付" : payInfoCallback.getCouponTip();

        refreshBalances();
        // hasCoupons must be set before updateCouponState runs on the next lines, which choose the
        // label from it.
        hasCoupons = payInfoCallback.getCouponCount() > 0;
        // Order matters here. The coupon label comes first. bindSubsidyInfo() may reset
        // subsidyState or trigger a price request. applyPrice() picks the channel for the new
        // amount, so tip and totals are drawn after it in that channel's unit.
        updateCouponState();
        bindSubsidyInfo(subsidyInfo);
        applyPrice(payAmount);
        updateTotalText();
        // Reveals the content only after every view has been redrawn for the new data.
        scrollController.showContent();
    }

    @Override
    public void onPriceSuccess(PayInfoResult payInfoResult) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        final SubsidyInfo subsidyInfo = payInfoResult.getSubsidyInfo();

        if (subsidyInfo != null) {
            payAmount = subsidyInfo.getPayAmount();
            tipMessage = subsidyInfo.getTip();
            subsidyAmount = subsidyInfo.getSubsidyAmount();
        }

        applyPrice(payAmount);

        updateTotalText();
    }

    @Override
    public void onInitStart() {
        scrollController.showLoading();
    }

    @Override
    public void onInitFailed() {
        // Puts the coupon row into its "no coupon" state. The retry on the error view reruns the
        // full init with the same payInfo.
        hasCoupons = false;
        couponText.setText(R.string.sdk_no_coupon);
        couponText.setEnabled(false);
        couponArrow.setEnabled(false);
        couponText.setTextColor(getResources().getColor(R.color.sdk_text_normal));
        setActionMarginEnd(true);

        scrollController.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPayInit();
            }
        });
    }

    private void applyChannelVisibility() {

    }

    private void updatePriceHint(double price) {

    }

    private void updateRemarkVisibility(boolean flag) {

    }

    /**
     * Sets the colours and icons of the two cash rows from the enabled flags. alipayCheck starts
     * checked when enabled, but refreshPayType later sets the real selection. The config tip is
     * shown only when the config exists and its tip is non-empty.
     */
    private void updatePayChannelViews() {
        if (PayChannelChecker.isAlipayEnabled()) {
            alipayIcon.setImageResource(R.drawable.sdk_ic_alipay);
            // 正常可用：正常颜色
            alipayStatusText.setTextColor(getResources().getColor(R.color.sdk_text_normal));

            alipayCheck.setChecked(true);
            if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null &&
                    !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getAlipayTip())) {
                alipayTipLabel.setVisibility(View.VISIBLE);
                alipayTipText.setVisibility(View.VISIBLE);
                alipayTipText.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getAlipayTip());
            }
        } else {
            alipayIcon.setImageResource(R.drawable.sdk_ic_alipay_disabled);
            alipayStatusText.setTextColor(getResources().getColor(R.color.sdk_text_disabled));
        }
        if (PayChannelChecker.isWechatEnabled()) {
            wechatIcon.setImageResource(R.drawable.sdk_ic_wechat);
            wechatStatusText.setTextColor(getResources().getColor(R.color.sdk_text_normal));
        } else {
            wechatIcon.setImageResource(R.drawable.sdk_ic_wechat_disabled);
            wechatStatusText.setTextColor(getResources().getColor(R.color.sdk_text_disabled));
        }
    }

    /**
     * Chooses the channel for the current amount. When cash is unsupported, it keeps a default of
     * 34 or 39. Otherwise it picks 39 if voucher is enabled, else 34. Example: default 32 with
     * voucher disabled gives 34. The coupon warning appears only when the previous type was cash
     * and a coupon id is set.
     */
    private void refreshPayType() {
        int loadPayType = getDefaultPayType();
        if (amountInsufficient) {
            // 当前金额不支持现金支付时，改用可用的平台币
            if (currentPayType == 32 || currentPayType == 33) {
                if (!TextUtils.isEmpty(payInfo.getCouponId())) {
                    showToast("当前金额不支持现金支付，请使用平台币支付");
                }
            }
            if (loadPayType == 34 || loadPayType == 39) {
                refreshPayTypeDisplay(loadPayType);
                selectPayType(loadPayType);
            } else {
                if (PayChannelChecker.isVoucherEnabled()) {
                    loadPayType = 39;
                    refreshPayTypeDisplay(loadPayType);
                } else {
                    loadPayType = 34;
                    refreshPayTypeDisplay(loadPayType);
                }
                selectPayType(loadPayType);
            }
        } else {
            refreshPayTypeDisplay(loadPayType);
            selectPayType(loadPayType);
        }
        // Saved last, so the next call can compare against this run's choice.
        currentPayType = loadPayType;
    }

    /* 修改显示的支付方式 */

    private void refreshPayTypeDisplay(int payType) {
        switch (payType) {
            case 32:
                payMethodName.setText("支付宝");
                payMethodIcon.setImageResource(R.drawable.sdk_ic_alipay);
                break;
            case 33:
                payMethodName.setText("微信");
                payMethodIcon.setImageResource(R.drawable.sdk_ic_wechat);
                break;
            case 34:
                payMethodName.setText("金币");
                payMethodIcon.setImageResource(R.drawable.sdk_ic_coin);
                break;
            case 39:
                payMethodName.setText("点券");
                payMethodIcon.setImageResource(R.drawable.sdk_ic_voucher);
                break;
            case 35:
                payMethodName.setText("黑金");
                payMethodIcon.setImageResource(R.drawable.sdk_ic_black_gold);
                break;
            case 36:
                payMethodName.setText("福利币");
                payMethodIcon.setImageResource(R.drawable.sdk_ic_welfare);
                break;
        }
    }

    /**
     * 选择支付方式
     *
     * @param payType 支付方式
     */

    private void selectPayType(int payType) {
        alipayCheck.setChecked(payType == 32);
        wechatCheck.setChecked(payType == 33);
        voucherCheck.setChecked(payType == 39);
        coinCheck.setChecked(payType == 34);
        blackGoldCheck.setChecked(payType == 35);
        welfareCheck.setChecked(payType == 36);

        if (payType == 32
                || payType == 33) {
            topUpButton.setVisibility(View.GONE);
            payMethodLayout.setVisibility(View.VISIBLE);
        } else {
            topUpButton.setVisibility(View.VISIBLE);
            payMethodLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshBalances() {
        goldBalanceText.setText("(余额：" + UserManager.getCoinBalanceText() + ")");
        welfareBalanceText.setText("(余额：" + UserManager.getWelfareBalanceText() + ")");
        pointsBalanceText.setText("(余额：" + UserManager.getVoucherBalanceText() + ")");
        updateBlackGoldRow();
    }

    @SuppressLint("SetTextI18n")
    private void updateBlackGoldRow() {
        // The black-gold row exists only while the balance is positive, so a zero balance hides
        // the channel altogether.
        if (UserManager.getBlackGoldBalance() <= 0.00) {
            blackGoldLayout.setVisibility(View.GONE);
        } else {
            blackGoldLayout.setVisibility(View.VISIBLE);
            blackGoldText.setText("(余额：" + UserManager.getBlackGoldBalanceText() + ")");
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateTotalText() {
        boolean hasRemark = !TextUtils.isEmpty(tipMessage);
        if (hasRemark) {
            tipLayout.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(tipMessage);
        } else {
            tipLayout.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
        }
        updatePayRowsEnabled();
        updatePriceViews();
        updateRemarkVisibility(hasRemark);
    }

    /**
     * Shared gate for the close icon and the back key. While a payment is in flight it shows a
     * toast and refuses. Otherwise it resets PayWarning before allowing the exit.
     */
    public final boolean canLeavePayment() {
        if (paying) {
            showToast("正在支付中，请稍候...");
            return false;
        }
        PayWarning.reset();
        return true;
    }

    @SuppressLint("SetTextI18n")
    private void updateCouponState() {
        if (!couponAvailable) {
            couponText.setEnabled(false);
            couponArrow.setEnabled(false);
            couponText.setTextColor(getResources().getColor(R.color.sdk_text_normal));
            couponText.setText(couponUnavailableText);
            return;
        }

        if (hasCoupons) {
            if (selectedCoupon != null) {
                couponText.setTextColor(getResources().getColor(R.color.sdk_text_highlight));
                couponText.setText("满" + selectedCoupon.getFullMoney() + "减" + selectedCoupon.getReduceMoney() + "代金券");
            } else {
                couponText.setEnabled(true);
                couponArrow.setVisibility(View.VISIBLE);
                setActionMarginEnd(false);
                couponText.setTextColor(getResources().getColor(R.color.sdk_text_normal));
                couponText.setText(Html.fromHtml("有 <font color='" + getResources().getColor(R.color.sdk_text_highlight) + "'>" + couponCount + "</font> 张可用代金券"));
            }
        } else {
            couponText.setEnabled(false);
            couponArrow.setEnabled(false);
            couponText.setTextColor(getResources().getColor(R.color.sdk_text_normal));
            couponText.setText(R.string.sdk_no_coupon);
        }
        if ((minGoldLimit == 0 && coinCheck.isChecked()) || (minPointsLimit == 0 && voucherCheck.isChecked()) || (minWelfareLimit == 0 && welfareCheck.isChecked()) || (minSilverLimit == 0 && blackGoldCheck.isChecked())) {
            resetCouponSelection();
        }
    }

    /**
     * 处理代金券不可用时的默认支付
     */
    private void fallbackFromCoupon() {
        selectedCoupon = null;
        payInfo.setCouponId("");
        setActionMarginEnd(true);
        couponText.setEnabled(false);
        couponArrow.setEnabled(false);
        couponText.setTextColor(getResources().getColor(R.color.sdk_text_normal));
        if (!couponAvailable && !TextUtils.isEmpty(couponUnavailableText)) {
            couponText.setText(couponUnavailableText);
        } else {
            // subsidyTitle is set in bindSubsidyInfo().
            couponText.setText(subsidyTitle + "不可用代金券");
        }
        if (voucherCheck.isChecked() || coinCheck.isChecked() || blackGoldCheck.isChecked() || welfareCheck.isChecked()) {
            if (PayChannelChecker.isAlipayEnabled()) {
                // 使用支付宝支付
                alipayCheck.setChecked(true);
            } else {
                // 使用微信支付
                wechatCheck.setChecked(true);
            }
            topUpButton.setVisibility(View.GONE);
            payMethodLayout.setVisibility(View.VISIBLE);
            voucherCheck.setChecked(false);
            coinCheck.setChecked(false);
            blackGoldCheck.setChecked(false);
            welfareCheck.setChecked(false);
        }
    }

    private void requestPayInit() {
        Logger.debug(TAG, "==do init request");
        if (presenter != null) {
            // Sends the user name, token and order money. The presenter null check makes this a
            // no-op before the presenter exists.
            presenter.requestInit(UserManager.getUserName(), UserManager.getToken(), payInfo.getMoney());
        }
    }

    private void requestPriceUpdate() {
        Logger.debug(TAG, "==do 206 request");
        if (presenter != null) {
            // Sends the coupon id and subsidy state exactly as payInfo holds them, so callers must
            // write both into payInfo before calling. setSubsidyState, for example, sets the state
            // first.
            presenter.requestPrice(payInfo.getMoney(), payInfo.getCouponId(), payInfo.getSubsidyState());
        }
    }

    /**
     * The recharge button opens coin recharge for 34 and coupon recharge for 39. Any other type
     * only closes the dialog. Either button dismisses it.
     */
    private void showRechargeDialog(String tips, final int payType) {
        String content = "哎呀，" + tips + "不够了！快充值去，充完回来继续支付哦～";
        final ConfirmDialog2 dialog = new ConfirmDialog2(PayActivity.this, content);
        dialog.setTitleText("温馨提示");
        dialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightButton("充值", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 34) {
                    AppNavigator.startCoinRecharge();
                } else if (payType == 39) {
                    AppNavigator.startCouponRecharge();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void updatePayRowsEnabled() {
        // When isSubsidyAllowed is false, the four balance rows are disabled, dimmed to 0.3 alpha,
        // and their check boxes hidden. The cash rows are left alone.
        boolean enabled = isSubsidyAllowed();
        applyChannelVisibility();
        pointsRow.setEnabled(enabled);
        pointsRow.setAlpha(enabled ? 1.0f : 0.3f);
        voucherCheck.setVisibility(enabled ? View.VISIBLE : View.GONE);

        goldRow.setEnabled(enabled);
        goldRow.setAlpha(enabled ? 1.0f : 0.3f);
        coinCheck.setVisibility(enabled ? View.VISIBLE : View.GONE);

        welfareRow.setEnabled(enabled);
        welfareRow.setAlpha(enabled ? 1.0f : 0.3f);
        welfareCheck.setVisibility(enabled ? View.VISIBLE : View.GONE);

        blackGoldLayout.setEnabled(enabled);
        blackGoldLayout.setAlpha(enabled ? 1.0f : 0.3f);
        blackGoldCheck.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private void updatePayRowsEnabledAndHint() {

    }

    private void applyPrice(double price) {
        // Recomputes cash support for the new amount and shows or hides both cash rows. It then
        // re-picks the channel, so every price answer can change the user's selection.
        amountInsufficient = AppUtils.isCashUnsupported(price);

        updatePriceHint(price);
        if (amountInsufficient) {
            alipayRow.setVisibility(View.GONE);
            wechatRow.setVisibility(View.GONE);
        } else {
            alipayRow.setVisibility(View.VISIBLE);
            wechatRow.setVisibility(View.VISIBLE);
        }
        refreshPayType();
    }

    private double getPayablePrice() {
        // Example: subsidyAmount 6.0 with payAmount 10.0 gives 6.0. A subsidyAmount of 0 gives
        // 10.0.
        return subsidyAmount > 0 ? subsidyAmount : payAmount;
    }

    private void updatePriceViews() {
        // The welfare channel shows the subsidised price with its own unit. Every other channel
        // shows payAmount, with a unit taken from the checked box. Cash, or no box checked, shows
        // 元. Example: payAmount 12.5 with coinCheck checked shows AppUtils.formatMoney(12.5)
        // followed by 金币.
        if (welfareCheck.isChecked()) {
            double price = getPayablePrice();
            totalText.setText(AppUtils.formatMoney(price) + "福利币");
            return;
        }
        String unit = coinCheck.isChecked() ? "金币" : voucherCheck.isChecked() ? "点券"
                : blackGoldCheck.isChecked() ? "黑金" : "元";
        totalText.setText(AppUtils.formatMoney(payAmount) + unit);
    }

    private void bindSubsidyInfo(SubsidyInfo subsidyInfo) {
        String title = null, desc = null, detail = null;
        if (subsidyInfo != null) {
            title = subsidyInfo.getTitle();
            desc = subsidyInfo.getDesc();
            detail = subsidyInfo.getDetail();
        }
        // An empty or missing title means there is no subsidy. The section is hidden, and the
        // state is forced to 0 both locally and in payInfo so price requests stop asking for it.
        if (TextUtils.isEmpty(title)) {
            subsidyLayout.setVisibility(View.GONE);
            subsidyState = 0;
            payInfo.setSubsidyState(subsidyState);
            return;
        } else {
            // A switch already on is re-applied through setSubsidyState, which re-checks the
            // coupon state and sends a new price request.
            if (subsidyState == 0) {
                subsidySwitch.setToggleOff(false);
            } else {
                setSubsidyState(true);
            }
        }
        subsidyTitle = title;
        subsidyLayout.setVisibility(View.VISIBLE);
        subsidyTitleText.setText(title);
        subsidyDescText.setText(desc);
        // The info icon appears only when SubsidyChecker allows it. Tapping it shows the detail
        // text captured at bind time.
        if (SubsidyChecker.isTipHidden()) {
            subsidyInfoIcon.setVisibility(View.GONE);
        } else {
            subsidyInfoIcon.setVisibility(View.VISIBLE);
            final String detailText = detail;
            subsidyInfoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfirmDialog2 dialog = new ConfirmDialog2(PayActivity.this, detailText);
                    dialog.setTitleText("温馨提示");
                    dialog.setLeftButton("知道了");
                    dialog.show();
                }
            });
        }
        // The listener is set on every bind, so toggling later goes through setSubsidyState.
        subsidySwitch.setOnToggleChanged(new SwitchButton.OnToggleChangedListener() {
            @Override
            public void onToggle(View v, boolean isOn) {
                setSubsidyState(isOn);
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void setSubsidyState(boolean isOn) {
        subsidyState = isOn ? 1 : 0;
        payInfo.setSubsidyState(subsidyState);
        boolean enable = isSubsidyAllowed();
        Logger.debug(TAG, "subsidyStateChange，use：" + subsidyState + "，enable：" + enable);
        if (enable) {
            Logger.debug(TAG, "==enable coupon");
            updateCouponState();
        } else {
            Logger.debug(TAG, "==disable coupon");
            fallbackFromCoupon();
        }
        requestPriceUpdate();
    }

    /**
     * Each call registers a new receiver with LocalBroadcastHelper. loadIntentData calls it once
     * per activity.
     */
    private void registerUserInfoReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SDKActions.USER_INFO_CHANGED);
        LocalBroadcastHelper.register(new BaseBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                if (SDKActions.USER_INFO_CHANGED.equals(action)) {
                    refreshBalances();
                }
            }
        }, intentFilter);
    }

    private void showDuplicateOrderDialog() {
        // The dialog's only button closes the whole sheet, since the order cannot be paid again
        // here.
        CenterDialog dialog = new CenterDialog<>(this);
        TextView textView = new TextView(this);
        textView.setText("重复订单，请重新在游戏内下单");
        textView.setTextColor(getResources().getColor(R.color.sdk_text_dialog));
        textView.setGravity(Gravity.CENTER);
        dialog.setCustomView(textView);
        dialog.setLeftButton("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        if (v == couponText || v == couponArrow) {
            // The chooser opens only when coupons exist. It receives the order money and the
            // current coupon id, and its result comes back through request code 32.
            if (hasCoupons) {
                Intent intent = new Intent(PayActivity.this, CouponChooseActivity.class);
                intent.putExtra("money", payInfo.getMoney());
                if (selectedCoupon != null) {
                    intent.putExtra("couponid", selectedCoupon.getCouponId());
                }
                startActivityForResult(intent, 32);
            }
        } else if (v == expandLayout) {
            // Expanding is one-way: the expand control is hidden once the extra content is shown.
            if (expandedContentLayout.getVisibility() == View.GONE) {
                expandedContentLayout.setVisibility(View.VISIBLE);
                expandLayout.setVisibility(View.GONE);
            }
        } else if (v == topUpButton || v == platformPayButton) {
            // 平台币支付
            if (!alipayCheck.isChecked() && !wechatCheck.isChecked() && !coinCheck.isChecked() && !voucherCheck.isChecked() && !blackGoldCheck.isChecked() && !welfareCheck.isChecked()) {
                showToast("请选择支付方式");
                return;
            }
            applyChannelVisibility();
            if (!isSubsidyAllowed() && (coinCheck.isChecked() || voucherCheck.isChecked() || blackGoldCheck.isChecked() || welfareCheck.isChecked())) {
                showToast(subsidyTitle + "活动不可使用福利币、金币、黑金进行支付");
                return;
            }
            int payType = 32;
            if (coinCheck.isChecked()) {
                payType = 34;
            } else if (voucherCheck.isChecked()) {
                payType = 39;
            } else if (blackGoldCheck.isChecked()) {
                payType = 35;
            } else if (wechatCheck.isChecked()) {
                payType = 33;
            } else if (welfareCheck.isChecked()) {
                payType = 36;
            }
            if (payType == 39 && AppUtils.parseDouble(String.valueOf(UserManager.getVoucherBalance())) < payAmount) {
                showRechargeDialog(getString(R.string.sdk_voucher_name), 39);
                return;
            }
            if (payType == 34 && AppUtils.parseDouble(String.valueOf(UserManager.getCoinBalance())) < payAmount) {
                showRechargeDialog(AppUtils.getString(R.string.sdk_coin_name), 34);
                return;
            }
            // The welfare channel is checked against getPayablePrice, not payAmount, matching the
            // total shown by updatePriceViews.
            if (payType == 36) {
                String balance = String.valueOf(UserManager.getWelfareBalance());
                double price = getPayablePrice();
                if (AppUtils.parseDouble(balance) < price) {
                    showToast("您当前的" + welfareName + "不足，无法进行支付");
                    return;
                }
            }
            if (payType == 35 && AppUtils.parseDouble(String.valueOf(UserManager.getBlackGoldBalance())) < payAmount) {
                showToast("您当前的" + getString(R.string.sdk_black_gold_name) + "不足，无法进行支付");
                return;
            }
            // The type is saved before launch, so getDefaultPayType preselects it next time even
            // if this payment fails.
            PayConfig.getInstance().setLastPayType(payType);
            paying = PayLauncher.pay(this, payType, 1, payInfo);
        } else if (v == closeIcon) {
            // While a payment is in flight the close icon does nothing beyond the toast. Otherwise
            // the user confirms before leaving, and "continue" simply closes the dialog.
            if (!canLeavePayment()) {

                return;
            }
            ConfirmDialog2 dialog = new ConfirmDialog2(PayActivity.this, "您是否要取消此次充值？");
            dialog.setMessageGravity(Gravity.CENTER);
            dialog.setLeftButton("确认离开", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.setRightButton("继续充值");
            dialog.show();

        } else if (v == alipayRow || v == alipayCheck) {
            // 支付宝
            if (!PayChannelChecker.isAlipayEnabled()) {
                showToast("支付宝支付暂未开通，请使用其它支付方式");
                alipayCheck.setChecked(false);
                return;
            }
            if (amountInsufficient) {
                showToast("当前金额不支持现金支付，请使用平台币支付");
                alipayCheck.setChecked(false);
                return;
            }
            if (v == alipayRow) {
                alipayCheck.setChecked(!alipayCheck.isChecked());
            }
            topUpButton.setVisibility(View.GONE);
            payMethodLayout.setVisibility(View.VISIBLE);
            wechatCheck.setChecked(false);
            coinCheck.setChecked(false);
            voucherCheck.setChecked(false);
            blackGoldCheck.setChecked(false);
            welfareCheck.setChecked(false);
            applyChannelVisibility();
            if (isSubsidyAllowed()) {
                updateCouponState();
            }
            updatePriceViews();
        } else if (v == wechatRow || v == wechatCheck) {
            if (!PayChannelChecker.isWechatEnabled()) {
                showToast("微信支付暂未开通，请使用其它支付方式");
                wechatCheck.setChecked(false);
                return;
            }
            if (amountInsufficient) {
                showToast("当前金额不支持现金支付，请使用平台币支付");
                wechatCheck.setChecked(false);
                return;
            }
            if (v == wechatRow) {
                wechatCheck.setChecked(!wechatCheck.isChecked());
            }
            topUpButton.setVisibility(View.GONE);
            payMethodLayout.setVisibility(View.VISIBLE);
            alipayCheck.setChecked(false);
            coinCheck.setChecked(false);
            voucherCheck.setChecked(false);
            blackGoldCheck.setChecked(false);
            welfareCheck.setChecked(false);
            applyChannelVisibility();
            if (isSubsidyAllowed()) {
                updateCouponState();
            }
            updatePriceViews();
        } else if (v == goldRow || v == coinCheck) {
            // Balance channels are refused when disabled or ruled out by the subsidy. Unlike the
            // cash branches, they always refresh the coupon state, which may clear the coupon
            // through the zero-limit rule.
            applyChannelVisibility();
            if (!PayChannelChecker.isCoinEnabled()) {
                showToast("该游戏暂不支持" + AppUtils.getString(R.string.sdk_coin_name) + "支付，请使用其它支付方式");
                coinCheck.setChecked(false);
                return;
            }
            if (!isSubsidyAllowed()) {
                coinCheck.setChecked(false);
                showToast(subsidyTitle + "活动不可使用点券、" + "金币、" + "黑金、福利币进行支付");
                return;
            }
            if (v == goldRow) {
                coinCheck.setChecked(!coinCheck.isChecked());
            }
            topUpButton.setVisibility(View.VISIBLE);
            payMethodLayout.setVisibility(View.GONE);
            alipayCheck.setChecked(false);
            wechatCheck.setChecked(false);
            voucherCheck.setChecked(false);
            blackGoldCheck.setChecked(false);
            welfareCheck.setChecked(false);
            updateCouponState();
            updatePriceViews();
        } else if (v == pointsRow || v == voucherCheck) {
            applyChannelVisibility();
            if (!PayChannelChecker.isVoucherEnabled()) {
                showToast("该游戏暂不支持" + AppUtils.getString(R.string.sdk_voucher_name) + "支付，请使用其它支付方式");
                voucherCheck.setChecked(false);
                return;
            }
            if (!isSubsidyAllowed()) {
                voucherCheck.setChecked(false);
                showToast(subsidyTitle + "活动不可使用点券、" + "金币、" + "黑金、福利币进行支付");
                return;
            }
            if (v == pointsRow) {
                voucherCheck.setChecked(!voucherCheck.isChecked());
            }
            topUpButton.setVisibility(View.VISIBLE);
            payMethodLayout.setVisibility(View.GONE);
            coinCheck.setChecked(false);
            alipayCheck.setChecked(false);
            wechatCheck.setChecked(false);
            blackGoldCheck.setChecked(false);
            welfareCheck.setChecked(false);
            updateCouponState();
            updatePriceViews();
        } else if (v == blackGoldLayout || v == blackGoldCheck) {
            // No channel-enabled check here. The row is visible only while the black-gold balance
            // is positive.
            applyChannelVisibility();
            if (!isSubsidyAllowed()) {
                blackGoldCheck.setChecked(false);
                showToast(subsidyTitle + "活动不可使用点券、" + "金币、" + "黑金、福利币进行支付");
                return;
            }
            if (v == blackGoldLayout) {
                blackGoldCheck.setChecked(!blackGoldCheck.isChecked());
            }
            topUpButton.setVisibility(View.VISIBLE);
            payMethodLayout.setVisibility(View.GONE);
            alipayCheck.setChecked(false);
            wechatCheck.setChecked(false);
            voucherCheck.setChecked(false);
            coinCheck.setChecked(false);
            welfareCheck.setChecked(false);
            updateCouponState();
            updatePriceViews();
        } else if (v == welfareCheck || v == welfareRow) {
            applyChannelVisibility();
            // Gated by the config flag instead of PayChannelChecker. A flag other than 1 refuses
            // the channel.
            if (welfareEnabled != 1) {
                showToast("该游戏暂不支持" + welfareName + "支付，请使用其它支付方式");
                welfareCheck.setChecked(false);
                return;
            }
            if (!isSubsidyAllowed()) {
                welfareCheck.setChecked(false);
                showToast(subsidyTitle + "活动不可使用" + welfareName + "进行支付");
                return;
            }
            if (v == welfareRow && welfareCheck != null) {
                welfareCheck.setChecked(!welfareCheck.isChecked());
            }
            topUpButton.setVisibility(View.VISIBLE);
            payMethodLayout.setVisibility(View.GONE);
            alipayCheck.setChecked(false);
            wechatCheck.setChecked(false);
            coinCheck.setChecked(false);
            voucherCheck.setChecked(false);
            blackGoldCheck.setChecked(false);
            updateCouponState();
            updatePriceViews();
        } else if (v == payButton) {
            // Cash payments launch with 37 and 38, not the row codes 32 and 33. getDefaultPayType
            // maps these saved codes back to the row codes.
            if (amountInsufficient) {
                showToast("当前金额不支持现金支付，请使用平台币支付");
                return;
            }

            if (alipayCheck.isChecked() || wechatCheck.isChecked()) {
                int payType = -1;
                if (alipayCheck.isChecked()) {
                    payType = 37;
                } else if (wechatCheck.isChecked()) {
                    payType = 38;
                }
                PayConfig.getInstance().setLastPayType(payType);
                paying = PayLauncher.pay(this, payType, 1, payInfo);
            } else {
                showToast("请选择支付方式");
            }
        }
    }

    private void initConfig() {
        // Uses the channel icon URL when present and the coin drawable otherwise. Without other
        // config, all four limits stay 0, so any balance channel clears a coupon, and welfare
        // stays disabled.
        ChlConfInfo chlConfInfo = SdkGlobalConfig.getInstance().getChlConfInfo();
        if (chlConfInfo != null && !TextUtils.isEmpty(chlConfInfo.getIconUrl())) {
            String logoUrl = chlConfInfo.getIconUrl();
            imageLoader.load(gameIcon, R.drawable.sdk_ic_coin, R.drawable.sdk_ic_coin,
                    logoUrl);
        } else {
            gameIcon.setImageResource(R.drawable.sdk_ic_coin);
        }
        OtherConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (configInfo != null) {
            minSilverLimit = configInfo.getMinSilverLimit();
            minGoldLimit = configInfo.getMinGoldLimit();
            minWelfareLimit = configInfo.getMinWelfareLimit();
            minPointsLimit = configInfo.getMinPointsLimit();
            subsidyType = configInfo.getSubsidyType();
            welfareEnabled = configInfo.getWelfareEnabled();
            if (welfareEnabled != 1) {
                welfareRow.setVisibility(View.GONE);
                welfareCheck.setChecked(false);
            } else {
                welfareRow.setVisibility(View.VISIBLE);
                welfareName = getString(R.string.sdk_welfare_name);
            }
        }
        // Disabled coin and voucher channels are hidden and unchecked up front, so they cannot be
        // chosen later.
        if (!PayChannelChecker.isCoinEnabled()) {
            goldRow.setVisibility(View.GONE);
            coinCheck.setChecked(false);
        } else {
            goldRow.setVisibility(View.VISIBLE);
        }
        if (!PayChannelChecker.isVoucherEnabled()) {
            pointsRow.setVisibility(View.GONE);
            voucherCheck.setChecked(false);
        } else {
            pointsRow.setVisibility(View.VISIBLE);
        }
        updatePayRowsEnabledAndHint();
    }

    @Override
    public void onPriceFailed() {
        // Always dismissed first, so the sheet is never left blocked by the non-cancelable dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // With the subsidy on, a failed price request switches it off and quietly reruns the full
        // init. Otherwise the user is asked. Retry also runs the full init, not a price request.
        if (subsidyState == 1) {
            subsidyState = 0;
            payInfo.setSubsidyState(subsidyState);
            requestPayInit();
        } else {
            ConfirmDialog2 dialog = new ConfirmDialog2(PayActivity.this, "获取实付金额失败，是否重试？");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setLeftButton("算了");
            dialog.setRightButton("重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestPayInit();
                }
            });
            dialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while paying, so the sheet stays open until the
        // result arrives.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 正在支付时不允许返回
            if (!canLeavePayment()) {

                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The toast appears only when a coupon was actually selected, and it names the checked balance
     * channel. The label becomes a channel-specific hint when coupons exist, or the "no coupon"
     * text otherwise. A price request follows on every call, even when no coupon was selected.
     */
    private void resetCouponSelection() {
        if (selectedCoupon != null) {
            if (coinCheck.isChecked()) {
                showToast(R.string.sdk_coin_coupon_cleared);
            } else if (voucherCheck.isChecked()) {
                showToast(R.string.sdk_voucher_coupon_hint);
            } else if (welfareCheck.isChecked()) {
                showToast(R.string.sdk_welfare_coupon_cleared);
            } else if (blackGoldCheck.isChecked()) {
                showToast(R.string.sdk_black_gold_coupon_cleared);
            }
        }
        selectedCoupon = null;
        payInfo.setCouponId("");
        couponText.setEnabled(false);
        couponArrow.setEnabled(false);
        couponText.setTextColor(getResources().getColor(R.color.sdk_text_normal));
        if (coinCheck.isChecked()) {
            couponText.setText(couponCount > 0 ? AppUtils.formatHtml(getString(R.string.sdk_coin_coupon_hint)) : getString(R.string.sdk_no_coupon));
        } else if (welfareCheck.isChecked()) {
            couponText.setText(getString(couponCount > 0 ? R.string.sdk_welfare_coupon_hint : R.string.sdk_no_coupon));
        } else if (voucherCheck.isChecked()) {
            couponText.setText(getString(couponCount > 0 ? R.string.sdk_voucher_coupon_hint : R.string.sdk_no_coupon));
        } else if (blackGoldCheck.isChecked()) {
            couponText.setText(getString(couponCount > 0 ? R.string.sdk_black_gold_coupon_hint : R.string.sdk_no_coupon));
        }
        requestPriceUpdate();
    }

    /**
     * cancelled is true for a cancel and false for a failure. The first group of types reports 3/4, the
     * second 7/8, and any other type reports nothing.
     */
    private void reportPayResult(int type, boolean cancelled) {
        // Types missing from both groups fall through the switch, so nothing is reported for them.
        switch (type) {
            case 2:
            case 7:
            case 9:
            case 12:
            case 101:
            case 201:
            case 205:
            case 502:
            case 504:
                PayStatusReporter.report(cancelled ? 3 : 4);
                break;
            case 3:
            case 8:
            case 13:
            case 16:
            case 20:
            case 103:
            case 202:
            case 503:
            case 505:
                PayStatusReporter.report(cancelled ? 7 : 8);
                break;
        }
    }
}
