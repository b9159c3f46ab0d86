/*
 * Shows one role listing for purchase, lets the user pick a payment channel, launches payment and
 * then confirms the result with the server before offering to rename the bought role. The
 * presenter loads the goods and calls back into onGoodsInfoLoaded, which fills the list, shows the
 * purchase notice and sets the pay button state. A pay click sends an amount and goods id to
 * PayLauncher, whose result returns through onActivityResult. A successful result starts
 * startPaymentQuery, whose callback drives the retry dialogs, the success broadcast and the rename
 * flow. The fields selectedPayLayout, goodsInfo and goodsType are shared state across these steps.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.android.ui.dialog.ModifyRoleNameDialog;
import com.brivivia.android.ui.dialog.MessageDialog;
import com.brivivia.android.ui2.trade.TradePayFailedDialog;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.ProgressDialogManager;

import tracking.ActionTracker;

import utils.ActivityUtils;
import utils.PriceFormatter;

import constants.AppConstants;

import pay.PayPresenter2;

import broadcast.LocalBroadcastHelper;
import toast.ToastUtils;

import dialog.ConfirmDialog;

import widget.RecyclerLayoutHelper;
import widget.ScrollHelper;

import presenters.FleaBuyRolePresenter;

import payment.PayChannelChecker;
import payment.PayLauncher;

public class FleaBuyRoleActivity extends BaseTitleActivity<FleaBuyRolePresenter> implements View.OnClickListener,
        FleaBuyRolePresenter.FleaBuyRoleView {

    /**
     * Intent keys read by getIntentData; the goods id is passed as a string, the type and self
     * state as ints that default to 0 when absent.
     */
    public static String EXTRA_GOODS_ID = "KEY_GOODS_ID";
    public static String EXTRA_GOODS_TYPE = "KEY_GOODS_TYPE";
    public static String EXTRA_SELF_STATE = "KEY_ISSELFSTATE";

    /**
     * Wraps mLayoutContent to switch between loading, error and content views; it is created in
     * initView, so the presenter callbacks that use it must not run before that.
     */
    public ScrollHelper stateLayout;
    @BindView(R.id.app_layout_content)
    public FrameLayout mLayoutContent;

    public FleaMarketListAdapter adapter;

    @BindView(R.id.tv_nead_pay)
    public TextView mTvNeedPay;
    @BindView(R.id.tv_trans_tips)
    public TextView mTvTransTips;

    @BindView(R.id.rlv)
    public RecyclerView mRecyclerView;

    @BindView(R.id.btgo_tv_tips)
    public TextView mBtgoTvTips;

    //支付方式布局
    @BindView(R.id.btgo_layout_wechat)
    public LinearLayout mBtgoLayoutWechat;
    @BindView(R.id.btgo_layout_alipay)

    public LinearLayout mBtgoLayoutAlipay;

    @BindView(R.id.btgo_btn_pay)
    public TextView mBtgoBtnPay;

    @BindView(R.id.btn_pay_with_qr)
    public AlphaButton mBtnPayWithQR;

    /**
     * The enabled payment layout that is currently checked; it is assigned only by
     * updatePayMethodItem, and while it is null a pay click is refused.
     */
    public View selectedPayLayout;

    public PayPresenter2 payPresenter;

    //小号改名Dialog
    public ModifyRoleNameDialog modifyNameDialog;

    public String goodsId;
    public int goodsType;
    /**
     * Compared with 2 in onGoodsInfoLoaded, where it can turn a goods state of 2 into a payable
     * state.
     */
    public int selfState = 0;

    /**
     * Set from every onGoodsInfoLoaded result, including null, and read by the pay click, the
     * tracking event and the rename dialog.
     */
    public GoodsInfo goodsInfo;

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getStringExtra(EXTRA_GOODS_ID);
            goodsType = intent.getIntExtra(EXTRA_GOODS_TYPE, 0);
            selfState = intent.getIntExtra(EXTRA_SELF_STATE, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_buy_flea_role;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("购买角色");
    }

    /**
     * 更新支付布局
     */
    public final void updatePayMethodSelection(LinearLayout layout) {
        updatePayMethodItem(mBtgoLayoutWechat, PayChannelChecker.isWechatEnabled(), layout == mBtgoLayoutWechat);
        updatePayMethodItem(mBtgoLayoutAlipay, PayChannelChecker.isAlipayEnabled(), layout == mBtgoLayoutAlipay);
    }

    /**
     * Child views are found by the tags "icon", "name", "check", "tips" and "tag", so each payment
     * layout must carry these tags. An enabled row gets the normal logo and title colour and its
     * check state follows select; a disabled row gets the greyed logo and title colour and is
     * always unchecked.
     */
    public final void updatePayMethodItem(LinearLayout layout, boolean enable, boolean select) {
        if (layout != null) {
            ImageView ivLogo = (ImageView) layout.findViewWithTag("icon");
            TextView tvTitle = (TextView) layout.findViewWithTag("name");
            ImageView ivSelect = (ImageView) layout.findViewWithTag("check");
            TextView tvTips = (TextView) layout.findViewWithTag("tips");
            TextView tvTag = (TextView) layout.findViewWithTag("tag");
            // The tips and tag views only become visible when a non-empty tip is configured;
            // otherwise their visibility is left as the layout defines it.
            if (tvTips != null && SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null
                    && !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getAlipayTip())) {
                tvTips.setVisibility(View.VISIBLE);
                if (tvTag != null) {
                    tvTag.setVisibility(View.VISIBLE);
                }
                tvTips.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getAlipayTip());
            }
            if (enable) {
                // 启用
                ivLogo.setImageResource(layout == mBtgoLayoutAlipay
                        ? R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
                tvTitle.setTextColor(getResources().getColor(R.color.ppx_text_title));
                ivSelect.setSelected(select);

                if (select) {
                    selectedPayLayout = layout;
                }
            } else {
                // 禁用
                ivLogo.setImageResource(layout == mBtgoLayoutAlipay
                        ? R.drawable.ppx_img_pay_alipay_unenable : R.drawable.ppx_img_pay_weixin_unenable);
                tvTitle.setTextColor(getResources().getColor(R.color.ppx_view_disable));
                ivSelect.setSelected(false);
            }
        }
    }

    /**
     * Starts the goods request and wires the payment views. The default channel prefers Alipay,
     * then WeChat; if neither is enabled nothing is selected and paying shows the no-method toast.
     */
    public final void initView() {
        mBtgoBtnPay.setText("立即支付");
        mBtnPayWithQR.setText("扫码支付");

        stateLayout = new ScrollHelper(mLayoutContent);
        presenter.loadGoodsInfo(goodsId, goodsType);

        // The WeChat row is hidden unless the config switch equals 1, independent of whether the
        // channel checker reports it enabled.
        mBtgoLayoutWechat.setVisibility(AppConfig.wechatPaySwitch == 1 ? View.VISIBLE : View.GONE);
        mBtgoLayoutWechat.setOnClickListener(this);
        mBtgoLayoutAlipay.setOnClickListener(this);
        mBtgoBtnPay.setOnClickListener(this);
        mBtnPayWithQR.setOnClickListener(this);

        // 检测可用支付方式
        if (PayChannelChecker.isAlipayEnabled()) {
            updatePayMethodSelection(mBtgoLayoutAlipay);
        } else if (PayChannelChecker.isWechatEnabled()) {
            updatePayMethodSelection(mBtgoLayoutWechat);
        } else {
            updatePayMethodSelection(null);
        }
    }

    @Override
    public void showLoadFailed() {
        // The error view's retry repeats the same loadGoodsInfo request with the stored id and
        // type.
        stateLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadGoodsInfo(goodsId, goodsType);
            }
        });
    }

    @Override
    public void showLoading() {
        stateLayout.showLoading("请求中...");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that is both RESULT_OK and for PayLauncher.REQUEST_PAY is handled.
        // pay_result 1 moves on to the server query, 2 shows the failure dialog, 3 reports the
        // cancel to the server, and any other value, including the -1 default, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PayLauncher.REQUEST_PAY) {
            int payResult = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            String orderId = data.getStringExtra("pay_outorderid");
            if (payResult == 1) {
                // 支付成功
                startPaymentQuery(orderId);
            } else if (payResult == 2) {
                // 支付失败
                new TradePayFailedDialog(this, payMsg, TradePayFailedDialog.TYPE_ROLE_TRADE).show();
            } else if (payResult == 3) {
                // 已取消支付
                ToastUtils.show("已取消支付");
                // 通知服务端取消支付
                presenter.cancelPay(orderId, goodsId);
            }
        }
    }

    @Override
    public void onRenameStart() {
        ProgressDialogManager.getInstance().show("正在提交...");
    }

    @Override
    public void onRenameFailed() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Channel rows and the two pay buttons share this handler. Tapping a disabled channel only
        // shows a toast and keeps the current selection.
        if (view == mBtgoLayoutWechat || view == mBtgoLayoutAlipay) {
            // 微信支付宝切换
            if (view == mBtgoLayoutWechat && !PayChannelChecker.isWechatEnabled()) {
                ToastUtils.show("微信支付暂未开通，请使用支付宝支付");
            } else if (view == mBtgoLayoutAlipay && !PayChannelChecker.isAlipayEnabled()) {
                ToastUtils.show("支付宝支付暂未开通，请使用微信支付");
            } else {
                updatePayMethodSelection((LinearLayout) view);
            }
        } else if (view == mBtgoBtnPay || view == mBtnPayWithQR) {
            // 立即支付

            if (goodsInfo != null) {
                double want = goodsInfo.getPrice();
                // An exact zero price blocks payment before any request is made.
                if (want == 0) {
                    showToast("支付金额异常");
                    return;
                }
                if (selectedPayLayout == null) {
                    showToast("暂无可用的支付方式");
                    return;
                }

                boolean isSelfSell = isSelfSellingType(goodsType);
                int payType = 0;
                if (view == mBtgoBtnPay) {
                    // The channel code depends on both the button and the selected row: the WeChat
                    // row gives 33 for the direct button and 38 for the QR button, and any other
                    // selected row gives 32 and 37.
                    payType = selectedPayLayout == mBtgoLayoutWechat ? 33 : 32;
                } else if (view == mBtnPayWithQR) {
                    payType = selectedPayLayout == mBtgoLayoutWechat ? 38 : 37;
                }
                PayInfo payInfo = new PayInfo();
                // The amount is sent in cents, so 12.5 becomes 1250. It is rounded to the nearest
                // cent before the cast.
                payInfo.setAmount((int) Math.round(want * 100));
                payInfo.setOrderId(goodsId);

                // The last-but-one argument is 14 for self-selling goods and 11 otherwise; it is
                // chosen by isSelfSellingType.
                PayLauncher.pay(this, payType, isSelfSell ? 14 : 11, payInfo);
            }
            // Because the checks above return early, the buy event is logged only after a payment
            // was actually launched.
            if (goodsInfo != null) {
                ActionTracker.onEvent("ACTION_CLICK_BUY_ROLE_NOW", goodsInfo.getAppId(), goodsInfo.getGoodsId() + "");
            }
        }
    }

    /**
     * True only when the self-trade switch equals 1 and the goods type is 0. This one rule decides
     * the pay code, the purchase notice text and the rename type.
     */
    public final boolean isSelfSellingType(int goodsType) {
        return AppConfig.selfTradeSwitch == 1 && goodsType == 0;
    }

    @Override
    public FleaBuyRolePresenter createPresenter() {
        return new FleaBuyRolePresenter(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onGoodsInfoLoaded(GoodsInfo dataSet, String content, String errMsg) {
        stateLayout.showContent();
        goodsInfo = dataSet;
        if (dataSet != null) {
            int state;
            if (goodsInfo.getTransTipsState() == 1) {
                mTvTransTips.setVisibility(View.VISIBLE);
            }

            mRecyclerView.setLayoutManager(RecyclerLayoutHelper.createLayoutManager(true));
            adapter = new FleaMarketListAdapter(goodsType);
            adapter.setItemClickEnabled(false);
            adapter.addItem(dataSet);
            mRecyclerView.setAdapter(adapter);

            if (!TextUtils.isEmpty(content)) {
                mBtgoTvTips.setText(Html.fromHtml(content));
            }

            // The content parameter is reused here for the notice text, so the server's HTML tip
            // must be applied before this line.
            content = AppConstants.buyNotice;
            if (isSelfSellingType(goodsType)) {
                content = AppConstants.selfTradeBuyNotice;
            }
            if (!TextUtils.isEmpty(content)) {
                MessageDialog messageDialog = new MessageDialog(this, content, "购买须知");
                // Choosing "再考虑下" in the notice closes the whole page, not just the dialog.
                messageDialog.setCancelButton("再考虑下", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        messageDialog.dismiss();
                    }
                });

                messageDialog.setTitle("购买须知");
                messageDialog.show();
            }

            double want = goodsInfo.getPrice();
            mTvNeedPay.setText("￥" + PriceFormatter.format(want));

            state = dataSet.getState();

            // Example: goods reported in state 2 (in trade) and opened with selfState 2 gets state
            // 1, so the button reads "支付" and stays clickable instead of showing the in-trade
            // text.
            if (selfState == 2 && goodsInfo.getState() == 2) {
                state = 1;
            }
            updateBuyButton(state);

        } else {
            showToast(errMsg);
            finish();
        }
    }

    /**
     * 启动支付查询
     */
    public final void startPaymentQuery(final String orderId) {
        payPresenter = new PayPresenter2(new PayPresenter2.PayCallback() {
            @Override
            public void onQueryStart() {
                ProgressDialogManager.getInstance().show("正在查询支付结果...");
            }

            @Override
            public void onQuerySuccess(int state, double rebate, String inviteCode, String orderId, DownloadAppTipInfo downloadAppTipInfo) {
                ProgressDialogManager.getInstance().dismiss();

                showToast("购买成功");
                Intent buyRoleIntent = new Intent(Actions.BUY_ROLE_SUCCESS);
                buyRoleIntent.putExtra("goodsId", goodsId);
                LocalBroadcastHelper.sendBroadcast(buyRoleIntent);

                // The rename dialog starts from the bought role's current name; saving calls
                // presenter.modifyRoleName, which reports back through onRenameStart,
                // onRenameSuccess and onRenameFailed.
                modifyNameDialog = new ModifyRoleNameDialog(FleaBuyRoleActivity.this, goodsInfo.getRoleName());

                modifyNameDialog.setTitle("小号改名提示");
                modifyNameDialog.setCanceledOnTouchOutside(false);
                modifyNameDialog.setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

                modifyNameDialog.setOnModifyListener(new ModifyRoleNameDialog.OnModifyListener() {
                    @Override
                    public void onModify(String name) {
                        int type = AppConstants.renameTypeShop;
                        if (isSelfSellingType(goodsType)) {
                            type = AppConstants.renameTypeSelfTrade;
                        }
                        presenter.modifyRoleName(type, goodsId, name);
                    }
                });

                // The dialog is shown only while the activity is still alive, since the query
                // result can arrive after the page has been closed.
                if (ActivityUtils.isActivityAlive(FleaBuyRoleActivity.this)) {
                    modifyNameDialog.show();
                }
            }

            @Override
            public void onQueryTimeout() {
                askRequery("查询支付结果超时，是否重新查询？");
            }

            @Override
            public void onQueryFailed(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
                askRequery("查询支付结果失败，是否重新查询？");
            }

            private void askRequery(String message) {
                // The progress shown by onQueryStart is dismissed before asking, because each
                // retry shows it again.
                ProgressDialogManager.getInstance().dismiss();
                // 询问重新查询
                ConfirmDialog dialog = new ConfirmDialog(FleaBuyRoleActivity.this, message);
                dialog.setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payPresenter.queryPayResult(orderId);
                    }
                });
                dialog.show();
            }
        });

        payPresenter.queryPayResult(orderId);
    }

    /**
     * Maps the goods state to the pay button: 1 is payable, 3 is sold, 2 is in trade, and any
     * other value is treated as off the shelf. Every state except 1 makes both buttons
     * unclickable.
     */
    public final void updateBuyButton(int state) {
        switch (state) {
            case 1:
                mBtgoBtnPay.setText("支付");
                mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_white));

                mBtgoBtnPay.setClickable(true);
                mBtnPayWithQR.setClickable(true);
                break;
            case 3:
                mBtgoBtnPay.setText("角色已售出");
                mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));

                mBtgoBtnPay.setClickable(false);
                mBtnPayWithQR.setClickable(false);
                break;
            case 2:
                mBtgoBtnPay.setText("角色交易中，暂无法购买");
                mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));

                mBtgoBtnPay.setClickable(false);
                mBtnPayWithQR.setClickable(false);
                break;
            default:
                mBtgoBtnPay.setText("该商品已下架");
                mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));

                mBtgoBtnPay.setClickable(false);
                mBtnPayWithQR.setClickable(false);
                break;

        }
    }

    @Override
    public void onRenameSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("修改成功");
        finish();
    }
}
