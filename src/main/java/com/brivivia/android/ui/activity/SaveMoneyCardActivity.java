/*
 * Shows the save-money card page. On create it records an entry stat, reads the entrance extra and
 * runs setupViews, which makes the title bar transparent, fades the title background with
 * scrolling, fills the user header and asks the presenter for page data. The presenter answers
 * through the View callbacks: onGetPageInfo fills the texts, the card list and the buy button
 * label, while showLoading and showLoadFailed drive the scroll helper. A successful payment result
 * in onActivityResult starts a PayPresenter2 query, and its callback marks the card as owned and
 * reloads the page. The buy button only shows a notice dialog, and the get button asks the
 * presenter to receive a card.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.android.ui.widget.container.SaveMoneyCardHView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import app.core.AppNavigator;
import app.core.ProgressDialogManager;
import app.core.SdkIntentHandler;

import popup.AppListDialog;

import account.UserManager;

import utils.ActivityUtils;


import display.ImmersiveHelper;
import display.ViewUtils;

import java.util.HashMap;
import java.util.List;

import pay.PayPresenter2;

import broadcast.LocalBroadcastHelper;
import toast.ToastUtils;

import widget.BaseConfirmDialog;
import dialog.ConfirmDialog;

import com.brivivia.android.ui.dialog.MessageDialog;

import analytics.Analytics;

import stats.StatsTracker;

import widget.ScrollHelper;

import presenter.SaveMoneyCardPresenter;
import payment.PayLauncher;

/**
 * <pre>
 *     desc   : 省钱卡页面
 * </pre>
 */
public class SaveMoneyCardActivity extends BaseTitleActivity<SaveMoneyCardPresenter> implements SaveMoneyCardPresenter.View {

    @BindView(R.id.iv_grade)
    public ImageView mIvGrade;
    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.tv_account)
    public TextView mTvAccount;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_remain_time)
    public TextView mTvRemainTime;
    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;
    @BindView(R.id.tv_state_tips)
    public TextView mTvStateTips;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.tv_tips_tag)
    public TextView mTvTipsTag;
    @BindView(R.id.view_content)
    public LinearLayout mViewContent;
    @BindView(R.id.view_collection_card_list)
    public SaveMoneyCardHView mViewCollectionCardList;
    @BindView(R.id.btn_buy)
    public AlphaButton mBtnBuy;
    @BindView(R.id.btn_get)
    public AlphaButton mBtnGet;
    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.layout_user_info)
    public RelativeLayout mLayoutUserInfo;
    @BindView(R.id.layout_header)
    public LinearLayout mLayoutHeader;
    /**
     * Stays null until setupViews creates it, so each loading callback checks it before use.
     */
    public ScrollHelper mLoadingHelper;
    /**
     * The white title background whose alpha applyScrollAlpha changes as the page scrolls.
     */
    public Drawable mTitleBackground;
    /**
     * Status bar height in pixels, used as the height of the spacer view above the title.
     */
    public int mStatusBarHeight;
    /**
     * The last page response, null until the first onGetPageInfo; the pay query callback sets its
     * card status to 1.
     */
    public SaveMoneyCardPageResp mPageResp;

    // 埋点：进入入口
    public String mEntrance = null;


    public SaveMoneyCardInfo mCardInfo = null;

    @BindView(R.id.tv_rule)
    public TextView mTvRule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatsTracker.onEnterSaveMoneyCard();

        // Null when the launching intent has no KEY_ENTRANCE extra; it is passed on with the buy
        // stat.
        mEntrance = getIntent().getStringExtra("KEY_ENTRANCE");

        // setupViews touches bound views and calls presenter, so it has to stay after
        // super.onCreate.
        setupViews();
    }

    /**
     * 返回主体布局Id
     *
     * @return 布局Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_save_money_card;
    }

    @Override
    public SaveMoneyCardPresenter createPresenter() {
        return new SaveMoneyCardPresenter(this);
    }

    /**
     * 加载失败，点击重试
     */
    @Override
    public void showLoadFailed() {
        // mLoadingHelper is created in setupViews, so loading callbacks that arrive before that
        // point do nothing.
        if (mLoadingHelper != null) {
            mLoadingHelper.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retrying reloads the whole page through the presenter, which reports back
                    // through showLoading and onGetPageInfo.
                    presenter.requestPageData();
                }
            });
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingHelper != null) {
            mLoadingHelper.showLoading();
        }
    }

    @Override
    public void onTitleBackClick() {
        exitPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //支付返回回调
        if (resultCode == RESULT_OK) {
            if (requestCode == PayLauncher.REQUEST_PAY) {
                // Defaults to -1 when the extra is missing, and -1 matches none of the branches
                // below, so nothing happens.
                int payResult = data.getIntExtra("pay_result", -1);
                String payMsg = data.getStringExtra("pay_msg");
                String orderId = data.getStringExtra("pay_outorderid");
                if (payResult == 1) {
                    // Result 1 is success: the order is checked with the server, and the mine info
                    // refresh broadcast goes out one second later.
                    startPayQuery(orderId);
                    new Handler().postDelayed(() -> sendRefreshMineBroadcast(), 1000);
                    // 统计卡片购买结果
                    StatsTracker.onBuySaveMoneyCard(mEntrance, mCardInfo);
                } else if (payResult == 2) {
                    ToastUtils.show(payMsg);
                } else if (payResult == 3) {
                    ToastUtils.show("已取消支付");
                }
            }
        }
    }

    /**
     * Builds a new query presenter each time and keeps it in mPayQuery so the retry button of the
     * timeout dialog can query again with the same order id.
     */
    public final void startPayQuery(final String orderId) {
        mPayQuery = new PayPresenter2(new PayPresenter2.PayCallback() {
            @Override
            public void onQueryStart() {
                ProgressDialogManager.getInstance().show("正在查询支付结果...");
            }

            // Cancelling the timeout dialog closes the whole page, not just the dialog.
            private void onCancelClick(View v) {
                finish();
            }

            private void onRetryClick(String orderId, View v) {
                // Uses the outer orderId captured when the dialog was shown; the parameter of the
                // same name shadows it.
                mPayQuery.queryPayResult(orderId);
            }

            @Override
            public void onPayResult(int state, double rebate, String inviteCode, String orderId,
                            DownloadAppTipInfo downloadAppTipInfo) {

                // The status, rebate, invite code and download tip are ignored: any result
                // reported here is treated as a successful purchase.
                ProgressDialogManager.getInstance().dismiss();

                if (mPageResp != null) {
                    // Sets the card to owned locally before the reload, so the page state matches
                    // the purchase even before new data arrives.
                    mPageResp.setCardStatus(1);
                }

                showToast("购买成功");

                presenter.requestPageData();

            }

            @Override
            public void onQueryError() {
                ProgressDialogManager.getInstance().dismiss();
                ConfirmDialog dialog = new ConfirmDialog(SaveMoneyCardActivity.this, "查询支付结果超时，是否重新查询？");
                // A new ConfirmDialog each time, so every timeout asks again until the user
                // cancels or the query ends.
                dialog.setNegativeButton("取消", this::onCancelClick);
                dialog.setPositiveButton("确定", view -> onRetryClick(orderId, view));
                dialog.show();
            }

            @Override
            public void onQueryFailed(String msg) {
                showToast("查询结果失败，请五分钟后在首页->我的界面下拉刷新");
                ProgressDialogManager.getInstance().dismiss();
            }
        });

        mPayQuery.queryPayResult(orderId);
    }

    /**
     * Replaced on each startPayQuery call; the callback inside reads this field for retries.
     */
    public PayPresenter2 mPayQuery;


    @OnClick({R.id.btn_buy, R.id.btn_get})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_buy) {

            // The buy button starts no payment; it only shows this notice in a single-button
            // dialog with left-aligned text.
            String msg="由于服务调整，自2023年8月16日 起，省钱卡停止购买/续费。有效期内的省钱卡服务正常享受，不受影响。\n感恩您的支持与陪伴，为您带来不便敬请谅解，如有疑问可咨询客服处理。";

            MessageDialog dialog = new MessageDialog(this, msg);
            dialog.setTitle("尊敬的用户");
            dialog.setMessageGravity(Gravity.START);
            dialog.setSingleButton(true);
            dialog.setNegativeText("确认");
            dialog.show();

        } else if (id == R.id.btn_get) {
            // The result comes back through onReceiveSuccess.
            presenter.receiveCard();
        }
    }

    /**
     * The title back button and the system back key both end here, so any exit step added here
     * applies to both.
     */
    public final void exitPage() {
        finish();
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    /**
     * 初始化视图
     */
    public final void setupViews() {
        // The scroll helper must exist before requestPageData below, or its first loading and
        // error callbacks would be dropped.
        ImmersiveHelper.setImmersive(this, Boolean.FALSE);
        mLoadingHelper = new ScrollHelper(mViewScroll);
        setTitleShadowVisible(false);
        mStatusBarHeight = ActivityUtils.getStatusBarHeight(this);
        mViewStatus.getLayoutParams().height = mStatusBarHeight;

        mTitleBar.setBackgroundResource(android.R.color.transparent);
        // mutate gives this drawable its own state, so the alpha changes below do not spread to
        // other users of the same color resource.
        mTitleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(mTitleBackground);
        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int lastX, int lastY) {
                applyScrollAlpha(y);
            }
        });
        // Starts at fully transparent, since no scroll event fires before the first scroll.
        applyScrollAlpha(0);
        setPageTitle("省钱卡");

        setTitleViewClickListener(R.id.iv_title_apply_record, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppNavigator.openApplyRecord();
            }
        });

        updateUserInfo();

        // Requested after the views and scroll helper are ready, because the answer fills those
        // views.
        presenter.requestPageData();

        // The static flag is a one-shot request: it is cleared right after the pending action
        // runs, so another page start does not run it again.
        if (SdkIntentHandler.skipLoginFlag) {
            presenter.handlePendingAction();
            SdkIntentHandler.skipLoginFlag = false;
        }

    }

    /**
     * 滚动渐变处理
     *
     * @param offsetY 纵向滚动距离
     */
    public final void applyScrollAlpha(float offsetY) {
        // Alpha rises linearly over the first 73dp of scroll and then stays at 255. Example: at a
        // density of 3, 73dp is 219px, so y = 110 gives 110 / 219 ≈ 0.50 and alpha 128, and any y
        // of 219 or more gives 255.
        int alpha = (int) Math.min(255, Math.min(1, offsetY / ViewUtils.dpToPx(73)) * 255);
        Drawable bg = mLayoutTitle.getBackground();
        if (bg != null) {
            bg.setAlpha(alpha);
        }
    }

    /**
     * 更新用户信息
     */
    public final void updateUserInfo() {
        // When logged out only the default head is set; the nickname and account texts keep their
        // layout values.
        if (UserManager.isLoggedIn()) {
            Glide.with(this).asBitmap().load(UserManager.getAvatar()).placeholder(R.drawable.app_ic_head_default).error(R.drawable.app_ic_head_default).centerCrop().into(mIvHead);
            mTvNickname.setText(UserManager.getNickname());
            mTvAccount.setText("账号：" + UserManager.getUserName());
        } else {
            mIvHead.setImageResource(R.drawable.app_ic_head_default);
        }

        // The crown is shown for any non-zero VIP level, but its image is chosen by the grade
        // level.
        if (UserManager.getVipLevel() != 0) {
            mIvGrade.setVisibility(View.VISIBLE);
            mIvGrade.setImageResource(ActivityUtils.getGradeCrownRes(UserManager.getGradeLevel()));
        } else {
            mIvGrade.setVisibility(View.GONE);
        }
    }

    /**
     * 页面数据返回
     *
     * @param resp 页面数据
     */
    @Override
    public void onGetPageInfo(SaveMoneyCardPageResp resp) {
        if (null != mLoadingHelper) {
            mLoadingHelper.showContent();
        }
        // Stored before the views are filled, so the pay query callback can still change the card
        // status even if filling fails below.
        mPageResp = resp;

        // An exception thrown here is logged and swallowed: views set before the failing step keep
        // their new values, and later ones keep their old ones.
        try {
            mTvStateTips.setText(Html.fromHtml(resp.getTitle()));
            // TextUtils.isEmpty is true for both null and "", so either one hides the line instead
            // of showing an empty row.
            if (TextUtils.isEmpty(resp.getRemainingText())) {
                mTvRemainTime.setVisibility(View.GONE);
            } else {
                mTvRemainTime.setVisibility(View.VISIBLE);
                mTvRemainTime.setText(Html.fromHtml(resp.getRemainingText()));
            }
            mTvTips.setText(Html.fromHtml(resp.getDesc()));
            if (TextUtils.isEmpty(resp.getMinorDesc())) {
                mTvTipsTag.setVisibility(View.GONE);
            } else {
                mTvTipsTag.setVisibility(View.VISIBLE);
                mTvTipsTag.setText(Html.fromHtml(resp.getMinorDesc()));
            }
            mViewCollectionCardList.setDatas(resp.getCardList());
            // Status 1 means the card is owned, so the button reads renew; any other value reads
            // buy now.
            if (resp.getCardStatus() == 1){
                mBtnBuy.setText("续费");
            } else {
                mBtnBuy.setText("马上抢购");
            }
            mTvRule.setText(Html.fromHtml(resp.getContent()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示游戏列表弹窗
     *
     * @param apps 游戏列表
     */
    @Override
    public void showAppListDialog(List<AppInfo> apps) {
        // A null or empty list shows no dialog.
        if (apps != null && apps.size() > 0) {
            new AppListDialog(this, apps).show();
        }
    }

    /**
     * 领取省钱卡
     */
    @Override
    public void onReceiveSuccess() {
        showToast("领取成功");
    }

    /**
     * Static, so the delayed post in onActivityResult can call it even after the page has closed.
     */
    public static void sendRefreshMineBroadcast() {
        LocalBroadcastHelper.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
    }

    @Override
    public void reportPageDuration() {
        // The base report runs first; this adds an entrance event that carries the inherited
        // stayDuration.
        super.reportPageDuration();
        HashMap<String, String> hashMap = new HashMap<>();
        //入口ID#入口名称#停留时长
        hashMap.put("entranceID", "74");
        hashMap.put("entranceName", "省钱卡");
        hashMap.put("duration", String.valueOf(stayDuration));
        Analytics.logEventWithParams("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", hashMap);
    }


}
