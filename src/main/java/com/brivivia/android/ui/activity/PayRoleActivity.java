/*
 * Purchase page for a single listed role: it reads a goods ID from the launching intent, asks
 * RolePresenter to load that item, and shows it in a one-item list with WeChat and Alipay rows to
 * choose from. A pay tap sends the price and goods ID to PayLauncher, and the outcome returns
 * through onActivityResult. A reported payment is confirmed by polling with PayPresenter2. On
 * success a local broadcast goes out and a rename dialog is offered, and a confirmed name goes to
 * the presenter, whose onRoleNameModified callback broadcasts again and closes the page.
 * goodsInfo, selectedPayLayout and payTask are the state these steps share.
 */
package com.brivivia.android.ui.activity;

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
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.android.ui.dialog.ModifyRoleNameDialog;
import com.brivivia.android.ui.dialog.TradeTipsViewDialog;
import com.brivivia.android.ui2.trade.TradePayFailedDialog;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.ProgressDialogManager;

import config.AppConfig;

import widget.BaseConfirmDialog;
import dialog.ConfirmDialog;

import broadcast.LocalBroadcastHelper;
import toast.ToastUtils;

import pay.PayPresenter2;

import payment.PayChannelChecker;
import payment.PayLauncher;

import presenter.RolePresenter;

import tracking.ActionTracker;

import utils.ActivityUtils;

import widget.RecyclerLayoutHelper;
import widget.ScrollHelper;

/**
 * 标题：购买角色页面
 */
public class PayRoleActivity extends BaseTitleActivity<RolePresenter> implements View.OnClickListener, RolePresenter.RoleView {
    @BindView(R.id.btgo_layout_wechat)
    public LinearLayout mBtgoLayoutWechat;
    @BindView(R.id.btgo_layout_alipay)
    public LinearLayout mBtgoLayoutAlipay;
    @BindView(R.id.btgo_btn_pay)
    public TextView mBtgoBtnPay;
    @BindView(R.id.btgo_tv_tips)
    public TextView mBtgoTvTips;
    @BindView(R.id.app_layout_content)
    public FrameLayout mLayoutContent;
    @BindView(R.id.rlv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_pay_with_qr)
    public AlphaButton mBtnPayWithQR;
    @BindView(R.id.tv_trans_tips)
    public TextView mTvTransTips;

    /**
     * Switches the content area between loading, error and content states; it is created in
     * initView, so showLoading, showRetryView and showGoodsInfo depend on initView having run.
     */
    public ScrollHelper statusView;

    public MarketListAdapter marketAdapter;
    /**
     * Null until showGoodsInfo receives an item; both pay buttons do nothing while it is null.
     */
    public GoodsInfo goodsInfo;

    /**
     * Intent extra key under which callers pass the goods ID that getIntentData reads.
     */
    public static String KEY_GOODS_ID = "KEY_GOODS_ID";
    public String goodsId;

    /**
     * The enabled payment row currently chosen, or null when no enabled row has been selected;
     * updatePayItem sets it and onClick maps it to a pay type.
     */
    public View selectedPayLayout;
    /**
     * Kept in a field so the timeout dialog can run the query again on the same task.
     */
    public PayPresenter2 payTask;

    public ModifyRoleNameDialog modifyRoleNameDialog;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_pay_role;
    }

    @Override
    public RolePresenter createPresenter() {
        return new RolePresenter(this);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getStringExtra(KEY_GOODS_ID);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("购买角色");

        initView();
    }

    @Override
    public void showLoading() {
        statusView.showLoading("请求中...");
    }

    @Override
    public void showProgress() {
        ProgressDialogManager.getInstance().show("正在提交...");
    }

    @Override
    public void hideProgress() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void showRetryView() {
        statusView.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新请求
                presenter.loadGoodsInfo(goodsId);
            }
        });
    }

    @Override
    public void showGoodsInfo(GoodsInfo goodsInfo, String tips, String tradeTips) {
        // The status view leaves the loading state before the null check, so the spinner is
        // cleared even when the page is about to close.
        statusView.showContent();
        this.goodsInfo = goodsInfo;
        // A null item means nothing can be bought: tradeTips is shown as a toast and the page
        // closes, which also skips the buyer-notice dialog below.
        if (goodsInfo == null) {
            showToast(tradeTips);
            finish();
            return;
        } else {
            // Only a transfer status of exactly 1 reveals the transfer note; nothing here hides it
            // again.
            if (goodsInfo.getTransferStatus() == 1) {
                mTvTransTips.setVisibility(View.VISIBLE);
            }

            mRecyclerView.setLayoutManager(RecyclerLayoutHelper.createLayoutManager(true));
            marketAdapter = new MarketListAdapter();
            marketAdapter.addItem(goodsInfo);
            mRecyclerView.setAdapter(marketAdapter);

            if (!TextUtils.isEmpty(tips)) {
                mBtgoTvTips.setText(Html.fromHtml(tips));
            }
        }

        // The buyer-notice dialog reads the global AppConfig.tradeTips, not the tradeTips
        // argument, and appears on each successful load.
        final String tradeTipsText = AppConfig.tradeTips;
        if (!TextUtils.isEmpty(tradeTipsText)) {
            TradeTipsViewDialog dialog = new TradeTipsViewDialog(this, tradeTipsText);
            dialog.setTitle("买家须知");
            dialog.show();
        }
    }

    /**
     * Dereferences the bound views, the presenter and goodsId, so all three must be ready; the
     * status view is created before loadGoodsInfo so the presenter's loading and retry callbacks
     * have a view to draw on.
     */
    public final void initView() {
        mBtgoBtnPay.setText("立即支付");
        mBtnPayWithQR.setText("扫码支付");
        statusView = new ScrollHelper(mLayoutContent);
        // 请求商品详情
        presenter.loadGoodsInfo(goodsId);

        // The WeChat row is visible only when wechatSwitch equals 1, independently of whether the
        // WeChat channel is enabled.
        mBtgoLayoutWechat.setVisibility(AppConfig.wechatSwitch == 1 ? View.VISIBLE : View.GONE);
        mBtgoLayoutWechat.setOnClickListener(this);
        mBtgoLayoutAlipay.setOnClickListener(this);
        mBtgoBtnPay.setOnClickListener(this);
        mBtnPayWithQR.setOnClickListener(this);

        // The default choice prefers Alipay, then WeChat; with neither enabled both rows are drawn
        // disabled and nothing is selected.
        if (PayChannelChecker.isAlipayEnabled()) {
            refreshPaySelection(mBtgoLayoutAlipay);
        } else if (PayChannelChecker.isWechatEnabled()) {
            refreshPaySelection(mBtgoLayoutWechat);
        } else {
            refreshPaySelection(null);
        }
    }

    /**
     * 刷新支付方式选择
     */
    public final void refreshPaySelection(LinearLayout layout) {
        // Both rows are redrawn and a row counts as selected only if it is the given layout, so
        // passing null leaves both unchecked.
        updatePayItem(mBtgoLayoutWechat, PayChannelChecker.isWechatEnabled(), layout == mBtgoLayoutWechat);
        updatePayItem(mBtgoLayoutAlipay, PayChannelChecker.isAlipayEnabled(), layout == mBtgoLayoutAlipay);
    }

    /**
     * Redraws one payment row through its child views tagged icon, name, check, tips and tag; a
     * null layout is ignored.
     */
    public final void updatePayItem(LinearLayout layout, boolean isEnable, boolean isSelect) {
        if (layout == null) {
            return;
        }
        ImageView iconView = layout.findViewWithTag("icon");
        TextView nameView = layout.findViewWithTag("name");
        ImageView checkView = layout.findViewWithTag("check");
        TextView tipsView = layout.findViewWithTag("tips");
        TextView tagView = (TextView) layout.findViewWithTag("tag");

        // The tips line and its tag are revealed only when the global scattered config has
        // non-empty tips, and are not hidden again here.
        if (tipsView != null && SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null && !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getTips())) {
            tipsView.setVisibility(View.VISIBLE);
            if (tagView != null) {
                tagView.setVisibility(View.VISIBLE);
            }
            tipsView.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getTips());
        }

        // Enabled rows get the normal icon and title color and may become the selection; disabled
        // rows get greyed assets and stay unchecked, and this call never makes them
        // selectedPayLayout.
        if (isEnable) {
            // The icon is picked by comparing against the Alipay row, so any other layout gets the
            // WeChat artwork.
            iconView.setImageResource(layout == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
            nameView.setTextColor(getResources().getColor(R.color.ppx_text_title));
            checkView.setSelected(isSelect);
            if (isSelect) {
                selectedPayLayout = layout;
            }
        } else {
            iconView.setImageResource(layout == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay_unenable : R.drawable.ppx_img_pay_weixin_unenable);
            nameView.setTextColor(getResources().getColor(R.color.ppx_view_disable));
            checkView.setSelected(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for PayLauncher.REQUEST_PAY is handled; a pay_result outside 1
        // to 3, including the -1 default when the extra is missing, leads to no action.
        if (resultCode == Activity.RESULT_OK && requestCode == PayLauncher.REQUEST_PAY) {
            int payResult = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            String orderId = data.getStringExtra("pay_outorderid");
            // 查询支付结果
            if (payResult == 1) {
                pollPayResult(orderId);
            }
            // 支付失败
            else if (payResult == 2) {
                new TradePayFailedDialog(this, payMsg, TradePayFailedDialog.TYPE_DEFAULT).show();
            }
            // 支付取消
            else if (payResult == 3) {
                ToastUtils.show("已取消支付");
                // The cancellation is also reported to the presenter with the order and goods IDs.
                presenter.cancelOrder(orderId, goodsId);
            }
        }
    }

    /**
     * Each call builds a new PayPresenter2 whose callbacks drive the progress dialog, then starts
     * the first query for orderId.
     */
    public final void pollPayResult(final String orderId) {
        payTask = new PayPresenter2(new PayPresenter2.PayCallback() {
            @Override
            public void onPaySuccess(int payType, double payMoney, String outOrderId, String orderId, DownloadAppTipInfo downloadTipInfo) {
                // On confirmed payment the BUY_ROLE_SUCCESS broadcast carries goodsId, then a
                // rename dialog prefilled with the bought role's name is offered; touching outside
                // cannot dismiss it.
                ProgressDialogManager.getInstance().dismiss();
                PayRoleActivity.this.showToast("购买成功");
                Intent intent = new Intent(Actions.BUY_ROLE_SUCCESS);
                intent.putExtra("goodsId", goodsId);
                LocalBroadcastHelper.sendBroadcast(intent);
                modifyRoleNameDialog = new ModifyRoleNameDialog(PayRoleActivity.this, goodsInfo.getRoleName());
                modifyRoleNameDialog.setTitle("小号改名提示");
                modifyRoleNameDialog.setCanceledOnTouchOutside(false);
                modifyRoleNameDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining the rename closes the page.
                        PayRoleActivity.this.finish();
                    }
                });
                modifyRoleNameDialog.setOnConfirmListener(new ModifyRoleNameDialog.OnNameConfirmListener() {
                    @Override
                    public void onConfirm(String name) {
                        // The presenter's answer arrives through onRoleNameModified.
                        presenter.modifyRoleName(goodsId, name);
                    }
                });
                // The dialog is shown only while the activity is still valid, as this callback may
                // arrive after the page has closed.
                if (ActivityUtils.isValid(PayRoleActivity.this)) {
                    modifyRoleNameDialog.show();
                }
            }

            @Override
            public void onQuerying() {
                ProgressDialogManager.getInstance().show("正在查询支付结果...");
            }

            @Override
            public void onQueryFinished(String tips) {
                ProgressDialogManager.getInstance().dismiss();
            }

            @Override
            public void onQueryTimeout() {
                ProgressDialogManager.getInstance().dismiss();
                BaseConfirmDialog confirmDialog = new ConfirmDialog(PayRoleActivity.this, "查询支付结果超时，是否重新查询？");
                confirmDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining a retry closes the page.
                        finish();
                    }
                });
                confirmDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying reuses payTask with the same order ID instead of building a new
                        // task.
                        payTask.queryPayResult(orderId);
                    }
                });
                confirmDialog.show();
            }
        });
        payTask.queryPayResult(orderId);
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // 选择支付方式
        if (v == mBtgoLayoutWechat || v == mBtgoLayoutAlipay) {
            // Tapping a disabled channel only shows a toast pointing to the other one and keeps
            // the current selection.
            if (v == mBtgoLayoutWechat && !PayChannelChecker.isWechatEnabled()) {
                ToastUtils.show("微信支付暂未开通，请使用支付宝支付");
            } else if (v == mBtgoLayoutAlipay && !PayChannelChecker.isAlipayEnabled()) {
                ToastUtils.show("支付宝支付暂未开通，请使用微信支付");
            } else {
                refreshPaySelection((LinearLayout) v);
            }
        }
        // 支付
        else if (v == mBtgoBtnPay || v == mBtnPayWithQR) {
            // Pay taps are ignored until the item has loaded; a zero price or no selected channel
            // stops with a toast before anything is launched.
            if (goodsInfo == null) {
                return;
            }
            double payMoney = goodsInfo.getPrice();
            if (payMoney == 0) {
                showToast("支付金额异常");
                return;
            }
            if (selectedPayLayout == null) {
                showToast("暂无可用的支付方式");
                return;
            }
            // 立即支付：微信 33 / 支付宝 32；扫码支付：微信 38 / 支付宝 37
            int payType = 0;
            if (v == mBtgoBtnPay) {
                payType = selectedPayLayout == mBtgoLayoutWechat ? 33 : 32;
            } else {
                payType = selectedPayLayout == mBtgoLayoutWechat ? 38 : 37;
            }
            PayInfo payInfo = new PayInfo();
            // The price is converted to fen and rounded to the nearest int, e.g. 12.5 becomes 1250.
            payInfo.setAmountFen((int) Math.round(payMoney * 100));
            payInfo.setGoodsId(goodsId);
            PayLauncher.launch(this, payType, 4, payInfo);
            // The tracking event uses the loaded item's own goods ID and its type as a string.
            ActionTracker.trackEvent("ACTION_CLICK_BUY_ROLE_NOW", this.goodsInfo.getGoodsId(), this.goodsInfo.getGoodsType() + "");
        }
    }

    @Override
    public void onRoleNameModified() {
        // Expects modifyRoleNameDialog from onPaySuccess to exist; after broadcasting
        // MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY with goodsId it closes the dialog and then the page.
        ProgressDialogManager.getInstance().dismiss();
        // 修改成功，通知刷新
        Intent intent = new Intent(Actions.MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY);
        intent.putExtra("goodsId", goodsId);
        LocalBroadcastHelper.sendBroadcast(intent);
        modifyRoleNameDialog.dismiss();
        showToast("修改成功");
        finish();
    }
}
