/*
 * Shows the newbie welfare page: a coupon pack and a pick-one app gift, each with a claim button,
 * plus a banner and rule text. setupViews lets the layout draw under the status bar, links the
 * title fade to scrolling and asks NewbieWelfarePresenter to load. The presenter reports back
 * through onLoading, onLoadFailed and onLoadNewbieWelfareSuccess, which ScrollHelper turns into
 * loading, error and content states. Each claim button holds an Integer tag with its claim state,
 * and onClick routes on it. The claim success callbacks set that tag to 0 and broadcast a global
 * config refresh.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.AppGiftInfo;
import com.brivivia.android.data.bean.NewbieWelfareResp;
import com.brivivia.android.ui.widget.container.NewbieCouponListHView;
import com.brivivia.android.ui.widget.container.NewbieWelfareGridAppListView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import app.core.AppNavigator;
import app.core.UserPreferences;

import account.UserManager;

import analytics.Analytics;

import utils.ActivityUtils;

import stats.StatsTracker;

import display.ImmersiveHelper;
import display.ViewUtils;

import broadcast.LocalBroadcastHelper;

import m6.GiftSuccessDialog;

import org.json.JSONArray;

import widget.ScrollHelper;
import util.TopUpLauncher;

import v1.NewbieWelfarePresenter;

import java.util.HashMap;

public class NewbieWelfareActivity extends BaseTitleActivity<NewbieWelfarePresenter> implements NewbieWelfarePresenter.NewbieWelfareView {
    @BindView(R.id.btn_app_gift_get)
    public Button mBtnAppGiftGet;
    @BindView(R.id.btn_newbie_coupon_get)
    public Button mBtnNewbieCouponGet;
    @BindView(R.id.collection_app_list)
    public NewbieWelfareGridAppListView mCollectionAppList;
    @BindView(R.id.collection_newbie_coupon)
    public NewbieCouponListHView mCollectionNewbieCoupon;
    @BindView(R.id.iv_banner)
    public ImageView mIvBanner;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    /**
     * Created in setupViews; the null checks in the load callbacks cover calls that arrive before
     * it exists.
     */
    public ScrollHelper mScrollHelper;
    @BindView(R.id.tv_banner_tips)
    public AlphaButton mTvBannerTips;
    @BindView(R.id.tv_coupon_list)
    public TextView mTvCouponList;
    @BindView(R.id.tv_rule_tips)
    public TextView mTvRuleTips;
    /**
     * Mutated so that setAlpha changes only this drawable instance and not other users of the same
     * color resource.
     */
    public Drawable mTitleBackground;
    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;
    /**
     * Used as the height of the spacer view, because the page is made immersive and draws under
     * the status bar.
     */
    public int mStatusBarHeight;
    @BindView(R.id.view_status)
    public View mViewStatus;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_newbie_welfare;
    }

    @Override
    public NewbieWelfarePresenter createPresenter() {
        return new NewbieWelfarePresenter(this);
    }

    @Override
    public void onLoading() {
        if (this.mScrollHelper != null) {
            this.mScrollHelper.showLoading();
        }
    }

    @Override
    public void onLoadFailed() {
        if (this.mScrollHelper != null) {
            this.mScrollHelper.showError(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry runs the full load again, which sends the page back through onLoading.
                    NewbieWelfareActivity.this.presenter.loadData();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupViews();
    }

    public final void setupViews() {
        ImmersiveHelper.setImmersive(this, Boolean.FALSE);
        this.mScrollHelper = new ScrollHelper(this.mViewScroll);
        getSwipeBackLayout().setRecyclerView(this.mCollectionNewbieCoupon);
        this.mStatusBarHeight = ActivityUtils.getStatusBarHeight(this);
        this.mViewStatus.getLayoutParams().height = this.mStatusBarHeight;
        // Making the title bar transparent leaves mLayoutTitle's background, faded by
        // updateTitleAlpha, as the only visible title background.
        this.mTitleBar.setBackgroundResource(android.R.color.transparent);
        this.mTitleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        this.mLayoutTitle.setBackground(this.mTitleBackground);
        this.mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
                // i2 is the new vertical scroll offset in pixels.
                NewbieWelfareActivity.this.updateTitleAlpha((float) i2);
            }
        });
        // Starts fully transparent before any scroll event arrives.
        updateTitleAlpha(0.0f);
        setPageTitle("新人福利");
        presenter.loadData();
    }

    // Fades the title bar in over the first 73dp of scrolling
    public final void updateTitleAlpha(float f) {
        Drawable background = this.mLayoutTitle.getBackground();
        // The ratio is capped at 1 before scaling to 0 to 255. For example, if 73dp is 219px, a
        // scroll of 110px gives about 0.502, so the alpha is 128, and any scroll of 219px or more
        // gives 255.
        int min = (int) Math.min(255.0f, Math.min(1.0f, f / ViewUtils.dpToPx(73.0f)) * 255.0f);
        if (background != null) {
            background.setAlpha(min);
        }
    }

    @Override
    public void onLoadNewbieWelfareSuccess(NewbieWelfareResp newbieWelfareResp) {
        if (this.mScrollHelper != null) {
            this.mScrollHelper.showContent();
        }
        if (newbieWelfareResp.getNewbieInfo() != null) {
            this.mTvCouponList.setText(newbieWelfareResp.getNewbieInfo().getNewbieCouponTips());
        }
        // Coupon ids are collected into a JSONArray tag that onClick later passes to
        // receiveNewbieCoupons; when the list is missing or empty, neither the coupon view nor its
        // tag is filled here.
        if (newbieWelfareResp.getNewbieInfo() != null && newbieWelfareResp.getNewbieInfo().getCouponInfos() != null && newbieWelfareResp.getNewbieInfo().getCouponInfos().size() > 0) {
            // A vipCardState of 1 switches the coupon list to its VIP display.
            this.mCollectionNewbieCoupon.setShowVip(newbieWelfareResp.getNewbieInfo().getVipCardState() == 1);
            this.mCollectionNewbieCoupon.setDatas(newbieWelfareResp.getNewbieInfo().getCouponInfos());
            JSONArray jSONArray = new JSONArray();
            for (CouponInfo couponInfo : newbieWelfareResp.getNewbieInfo().getCouponInfos()) {
                jSONArray.put(couponInfo.getCouponId());
            }
            this.mCollectionNewbieCoupon.setTag(jSONArray);
        }
        // onClick reads this tag back. A state of 0 turns the button into a link to the coupon
        // list.
        // Without newbie info the coupon pack counts as claimed (state 0), as a missing gift part
        // does below.
        int couponState = newbieWelfareResp.getNewbieInfo() != null ? newbieWelfareResp.getNewbieInfo().getCouponGetState() : 0;
        this.mBtnNewbieCouponGet.setTag(Integer.valueOf(couponState));
        if (couponState == 0) {
            this.mBtnNewbieCouponGet.setText("已领取，去看看");
        }
        // The app list section starts hidden and is shown again only when there is at least one
        // app gift.
        findViewById(R.id.layout_collection_app_list).setVisibility(8);
        if (!(newbieWelfareResp.getNewbieAppGiftInfo() == null || newbieWelfareResp.getNewbieAppGiftInfo().getAppGiftInfos() == null || newbieWelfareResp.getNewbieAppGiftInfo().getAppGiftInfos().size() <= 0)) {
            findViewById(R.id.layout_collection_app_list).setVisibility(0);
            this.mCollectionAppList.setDatas(newbieWelfareResp.getNewbieAppGiftInfo().getAppGiftInfos());
            // Gifts can be selected only while the claim state is 1, so a claimed pack can't be
            // selected.
            this.mCollectionAppList.setCanSelect(newbieWelfareResp.getNewbieAppGiftInfo().getAppGiftGetState() == 1);
            // Each selection change re-enables or disables the claim button through
            // updateAppGiftButton.
            this.mCollectionAppList.setOnSelectChangeCallback(appGiftInfo -> updateAppGiftButton(appGiftInfo));
        }
        int i = 0;
        if (newbieWelfareResp.getNewbieAppGiftInfo() != null) {
            i = newbieWelfareResp.getNewbieAppGiftInfo().getAppGiftGetState();
        }
        this.mBtnAppGiftGet.setTag(Integer.valueOf(i));
        if (i == 0) {
            // In the claimed state the button is forced on, so a tap can navigate even though no
            // gift is selected.
            this.mBtnAppGiftGet.setEnabled(true);
            this.mBtnAppGiftGet.setText("已领取，去看看");
            this.mBtnAppGiftGet.setTextColor(getResources().getColor(R.color.ppx_text_highlight));
        }
        if (newbieWelfareResp.getNewbieInfo() != null && !TextUtils.isEmpty(newbieWelfareResp.getNewbieInfo().getBanner())) {
            // Glide loads the banner image into mIvBanner only when a non-empty banner URL is
            // present.
            Glide.with(this).load(newbieWelfareResp.getNewbieInfo().getBanner()).into(this.mIvBanner);
        }
        if (newbieWelfareResp.getNewbieInfo() != null && !TextUtils.isEmpty(newbieWelfareResp.getNewbieInfo().getRuleIntro())) {
            // The rule text is rendered from HTML.
            this.mTvRuleTips.setText(Html.fromHtml(newbieWelfareResp.getNewbieInfo().getRuleIntro()));
        }
    }

    private void updateAppGiftButton(AppGiftInfo appGiftInfo) {
        // A null selection disables the button and shows white text, and any selected gift enables
        // it with the highlight color.
        this.mBtnAppGiftGet.setEnabled(appGiftInfo != null);
        this.mBtnAppGiftGet.setTextColor(appGiftInfo == null ? getResources().getColor(R.color.ppx_text_white) : getResources().getColor(R.color.ppx_text_highlight));
    }

    @OnClick({R.id.btn_newbie_coupon_get, R.id.btn_app_gift_get, R.id.tv_banner_tips, R.id.iv_banner})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_newbie_coupon_get) {
            // Relies on the Integer tag set in onLoadNewbieWelfareSuccess or
            // onReceiveCouponsSuccess.
            if (((Integer) this.mBtnNewbieCouponGet.getTag()).intValue() == 0) {
                AppNavigator.startMyCoupons(getPageSource());
                return;
            } else if (TextUtils.isEmpty(UserManager.getPhone())) {
                TopUpLauncher.toBindPhone();
                showToast("请先绑定手机号");
                return;
            } else {
                Analytics.logEvent("NEW_ACTION_CLICK_NEWBIE_WELFARE_DETAIL_GIFT");
                presenter.receiveNewbieCoupons((JSONArray) this.mCollectionNewbieCoupon.getTag());
            }
        } else if (view.getId() == R.id.btn_app_gift_get) {
            if (((Integer) this.mBtnAppGiftGet.getTag()).intValue() == 0) {
                AppNavigator.startMyGifts();
                return;
            }
            UserInfo userInfo = UserManager.getUserInfo();
            // A null user info passes this check, so only a known user whose isIdentityReg is not
            // 1 is sent to real-name authentication.
            if (userInfo == null || userInfo.getIsIdentityReg() == 1) {
                String selectGiftId = this.mCollectionAppList.getSelectGiftId();
                // With no gift selected, the tap does nothing.
                if (!TextUtils.isEmpty(selectGiftId)) {
                    Analytics.logEvent("NEW_ACTION_CLICK_NEWBIE_WELFARE_DETAIL_648");
                    presenter.receiveAppGift(selectGiftId);
                }
            } else {
                AppNavigator.toRealNameAuth();
                showToast("请先完成实名认证");
            }
        } else if (view.getId() == R.id.tv_banner_tips) {
            AppNavigator.toBannerTipsPage(getPageSource());
        } else if (view.getId() == R.id.iv_banner) {
            AppNavigator.toBannerPage(getPageSource());
        }
    }

    @Override
    public void reportPageDuration() {
        super.reportPageDuration();
        HashMap<String, String> hashMap = new HashMap<>();
        // stayDuration comes from the base class and is read after super.reportPageDuration has
        // run.
        hashMap.put("duration", String.valueOf(stayDuration));
        Analytics.logEventWithParams("NEW_ACTION_DURATION_NEWBIE_WELFARE_DETAIL", hashMap);
    }

    @Override
    public void onReceiveAppGiftSuccess(GiftInfo giftInfo) {
        // The button and dialog are updated only while the activity is alive, but the broadcast
        // below is sent in either case.
        if (ActivityUtils.isActivityAlive(this)) {
            this.mBtnAppGiftGet.setTag(Integer.valueOf(0));
            this.mBtnAppGiftGet.setText("已领取，去看看");
            // The dialog shows the received gift's name and code.
            GiftSuccessDialog giftSuccessDialog = new GiftSuccessDialog(this, giftInfo.getName(), giftInfo.getCode());
            giftSuccessDialog.show();
        }
        LocalBroadcastHelper.sendBroadcast(new Intent(Actions.REFRESH_APP_GLOBAL_CONFIG));
    }

    @Override
    public void onReceiveCouponsSuccess() {
        if (ActivityUtils.isActivityAlive(this)) {
            showToast("领取成功！");
            this.mBtnNewbieCouponGet.setTag(Integer.valueOf(0));
            this.mBtnNewbieCouponGet.setText("已领取，去看看");
        }
        // Clears the current user's first-show flag for the VIP expiry dialog, then broadcasts the
        // config refresh and updates StatsTracker.
        UserPreferences.getInstance().setFirstShowVipExpireDialog(UserManager.getUserId(), false);
        LocalBroadcastHelper.sendBroadcast(new Intent(Actions.REFRESH_APP_GLOBAL_CONFIG));
        StatsTracker.update();
    }
}
