/*
 * Shows a paged list of apps with their gift packs and vouchers, and lets a logged-in user claim
 * either one from a button inside each list row. A click is reported first. It is then checked
 * against login, and for vouchers also against phone binding and identity registration, before the
 * presenter is asked to claim it. While the request runs, the item is held in pendingGift or
 * pendingCoupon behind a blocking loading dialog. The presenter answers through onGiftReceived or
 * onCouponReceived, which match the answer to the pending item by id, update it and redraw the
 * list, while bindHeader applies header images and rule text carried by a page result.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGift648AllListBinding;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.android.ui2.welfare.adapter.Gift648AllListAdapter;
import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.android.ui.widget.progressdialog.LoadingDialog;
import com.bumptech.glide.Glide;

import toast.ToastUtils;

import app.core.AppNavigator;

import display.ViewUtils;

import utils.ActivityUtils;

import com.brivivia.android.ui.dialog.MessageDialog;

import download.DownloadHelper;

import listing.BaseListEmptyProvider;

import gift.GiftCodeDialog;

import image.GlideOptions;

import mvp.Gift648Presenter;

import paging.PageResult;

import report.StatReporter;

import module.ModuleNavigator;

import account.UserManager;

/**
 * 648礼包专区
 */
public class Gift648AllListActivity extends BaseListActivity<Gift648Presenter, AppInfo> implements Gift648Presenter.View {

    /**
     * Filled by createContentView; every other method reaches its views through it, so they rely
     * on that having run first.
     */
    public AppActivityGift648AllListBinding binding;
    /**
     * Kept as well as handed to the base list, so initView can attach the row-button listener and
     * the receive callbacks can redraw after changing an item.
     */
    public Gift648AllListAdapter listAdapter;
    /**
     * Gift whose claim request is in flight; onGiftReceived ignores any answer whose gift id
     * differs from this one.
     */
    public GiftInfo pendingGift;

    /**
     * Non-cancellable dialog shown while a claim runs; closed by onRequestEnd, onLoadError, both
     * receive callbacks and onDestroy.
     */
    public LoadingDialog loadingDialog;
    // 正在领取的代金券
    public CouponInfo pendingCoupon;

    // 规则
    public String ruleText = null;

    @Override
    public View createContentView() {
        binding = AppActivityGift648AllListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Gift648Presenter createPresenter() {
        return new Gift648Presenter(this);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        listAdapter = new Gift648AllListAdapter();
        return listAdapter;
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        // Footer that starts hidden and uses the white variant of the shared no-more layout.
        return new NoMoreFooter(recyclerView, listView);
    }

    @Override
    public void initView() {
        super.initView();

        setPageTitle("648专题活动");
        setShowBack(true);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLabel("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancellable(false);

        // Posted so it runs after the first layout pass; read any earlier, the measured heights
        // would still be zero.
        binding.getRoot().post(() -> adjustHeaderLayout());

        binding.btnService.setOnClickListener(this::onServiceClick);
        binding.btnRecord.setOnClickListener(this::onRecordClick);
        binding.btnRules.setOnClickListener(this::showRulesDialog);

        listAdapter.setOnButtonClickListener(this::onReceiveClick);
    }

    private void adjustHeaderLayout() {
        // 动态调整高度
        ViewGroup.LayoutParams layoutParams = binding.layoutBackground.getLayoutParams();
        // The background is stretched to the refresh layout's full height so it fills the whole
        // area behind the list.
        layoutParams.height = binding.refreshLayout.getHeight();
        binding.layoutBackground.setLayoutParams(layoutParams);
        // 滚动视图参数
        int contentHeight = binding.layoutHeader.getHeight();
        // location[1] is the refresh layout's top edge in screen pixels, passed to the scroll
        // layout with the header height; a refresh layout starting 200 px down with a 600 px
        // header gives 200 and 600.
        int[] location = new int[2];
        binding.refreshLayout.getLocationOnScreen(location);
        binding.scrollLayout.setViewVisibleRawTop(location[1]);
        binding.scrollLayout.setHeadViewHeight(contentHeight);
    }

    private void showRulesDialog(View view) {
        // Rule text comes only from bindHeader, so until a page carrying it has loaded, the rules
        // button does nothing.
        if (TextUtils.isEmpty(ruleText)) {
            return;
        }
        MessageDialog messageDialog = new MessageDialog(this, ruleText);
        messageDialog.setTitle("活动规则");
        messageDialog.setMessageGravity(Gravity.START);
        messageDialog.setAutoDismiss(true);
        messageDialog.setPositiveText("确认");
        messageDialog.show();
    }

    private void onReceiveClick(View view) {
        // Reported before the login check, so clicks from logged-out users are counted as well.
        reportGiftClick(view);
        if (!UserManager.isLoggedIn()) {
            AppNavigator.openLogin();
            ToastUtils.show("请先登录");
            return;
        }
        if (view.getTag() instanceof GiftInfo) {
            GiftInfo gift = (GiftInfo) view.getTag();
            if (gift == null) {
                return;
            }
            AppInfo app = gift.getAppInfo();
            if (app == null) {
                return;
            }
            // Status 2 is treated as already claimed: the code stored on the item is shown again
            // and no server call is made.
            if (gift.getStatus() == 2) {
                // 显示礼包码弹窗
                GiftCodeDialog giftCodeDialog = new GiftCodeDialog(this, app, gift.getCode(), getPageSource());
                giftCodeDialog.show();
            } else {
                // pendingGift is set before the request goes out, so the item is already recorded
                // when its answer is matched.
                loadingDialog.show();
                pendingGift = gift;
                presenter.requestGiftReceive(gift.getGiftId());
            }
        } else if (view.getTag() instanceof CouponInfo) {
            // Vouchers need more than login: a user record, a bound phone and an identity flag of
            // 1, checked in that order, with each failure opening the screen that supplies it.
            UserInfo userInfo = UserManager.getUserInfo();
            if (userInfo == null) {
                return;
            }
            if (TextUtils.isEmpty(UserManager.getPhone())) {
                AppNavigator.openBindPhone();
                showToast("请先绑定手机号");
                return;
            }
            if (userInfo.getIsIdentityReg() != 1) {
                AppNavigator.toRealNameAuth();
                showToast("请先完成实名认证");
                return;
            }
            CouponInfo couponInfo = (CouponInfo) view.getTag();
            if (couponInfo == null) {
                return;
            }
            AppInfo app = couponInfo.getAppInfo();
            if (app == null) {
                return;
            }
            // Status 1 marks a voucher already claimed (onCouponReceived sets it), so a click on
            // such a voucher does nothing.
            if (couponInfo.getStatus() != 1) {
                loadingDialog.show();
                pendingCoupon = couponInfo;
                presenter.requestCouponReceive(couponInfo);
            }
        }
    }

    /**
     * 上报领取点击
     */
    public final void reportGiftClick(View view) {
        // Only the click is reported here; a successful claim is reported separately from the
        // receive callbacks with a flag of true.
        if (view.getTag() instanceof GiftInfo) {
            GiftInfo gift = (GiftInfo) view.getTag();
            if (gift == null) {
                return;
            }
            ModuleNavigator.reportGiftClick(getPageId(),
                    getPageName(),
                    "648礼包领取",
                    "礼包领取按钮",
                    gift,
                    gift.getAppInfo());
        } else if (view.getTag() instanceof CouponInfo) {
            CouponInfo couponInfo = (CouponInfo) view.getTag();
            if (couponInfo == null) {
                return;
            }
            ModuleNavigator.reportCouponClick(getPageId(),
                    getPageName(),
                    "648代金券领取",
                    "礼包领取按钮",
                    couponInfo,
                    couponInfo.getAppInfo());
        }
    }

    @Override
    public void onRequestEnd() {
        // Closes the claim dialog when the presenter signals that a request has ended.
        loadingDialog.dismiss();
    }

    @Override
    public void onItemClick(int position, AppInfo model) {
        // Tapping the row body, rather than its claim button, opens the game detail page.
        AppNavigator.openGameDetail(model.getAppId(), model.getAppName(), getPageSource());
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onGiftReceived(GiftInfo giftInfo) {
        loadingDialog.dismiss();
        // All four conditions must hold. A null or mismatched answer only closes the dialog and
        // leaves the item and the list as they were.
        if (giftInfo != null
                && pendingGift != null
                && giftInfo.getGiftId() != null
                && giftInfo.getGiftId().equals(pendingGift.getGiftId())) {
            // 显示激活码弹窗
            AppInfo appInfo = pendingGift.getAppInfo();
            // The server's status and code are copied onto the pending item, so a later click with
            // status 2 reopens the code dialog without a request.
            pendingGift.setStatus(giftInfo.getStatus());
            pendingGift.setCode(giftInfo.getCode());
            // The whole list is redrawn because no row position is known for the pending item.
            listAdapter.notifyDataSetChanged();
            GiftCodeDialog giftCodeDialog = new GiftCodeDialog(this, appInfo, giftInfo.getCode(), getPageSource());
            giftCodeDialog.show();
            // 上报领取成功
            ModuleNavigator.reportGiftReceive(getPageId(),
                    getPageName(),
                    "648礼包领取",
                    true,
                    giftInfo,
                    appInfo);

        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onCouponReceived(CouponInfo couponInfo) {
        loadingDialog.dismiss();
        if (couponInfo != null
                && pendingCoupon != null
                && couponInfo.getCouponId() != null
                && couponInfo.getCouponId().equals(pendingCoupon.getCouponId())) {

            // The answer's own status is not used; the voucher is marked claimed with 1, which
            // makes further clicks on it do nothing.
            pendingCoupon.setStatus(1);

            // 刷新列表
            listAdapter.notifyDataSetChanged();

            AppInfo app = couponInfo.getAppInfo();

            // The message mentions a download only when the app is known and not installed, which
            // is the same test that triggers the download below.
            ToastUtils.showSuccess(app != null && !ActivityUtils.isAppInstalled(app.getPackageName())
                    ? "领取成功，已为您下载游戏" : "领取成功");
            ModuleNavigator.reportCouponReceive(getPageId(),
                    getPageName(),
                    "648代金券领取",
                    true,
                    couponInfo,
                    app);

            // Without app info there is nothing to install, but the success toast and report have
            // already been issued.
            if (app == null) {
                return;
            }

            // 判断应用是否已安装
            boolean isInstall = ActivityUtils.isAppInstalled(app.getPackageName());
            if (!isInstall) {
                // 判断是否存在下载任务
                boolean isExistsTask = DownloadHelper.isTaskExists(app.getFileHash());
                if (!isExistsTask) {
                    DownloadHelper.addTask(app);
                    StatReporter.reportAutoDownload(app, "领648券自动下载", getPageName(), getPageSource());
                } else {
                    BaseMagicButton.handleDownloadTask(app.getFileHash(), app.getPackageName(), false);
                }
            }
        }
    }

    @Override
    public void onLoadError() {
        loadingDialog.dismiss();
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        // Both success paths stop the spinner started in onResume and re-read the header from the
        // page.
        binding.refreshLayout.setRefreshing(false);
        bindHeader(pageResult);
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        binding.refreshLayout.setRefreshing(false);
        bindHeader(pageResult);
    }

    public final void bindHeader(PageResult<AppInfo> pageResult) {
        // Only this response type carries header data; any other page result leaves the images and
        // rules as they were.
        if (pageResult instanceof Gift648VipDL.Gift648VipResp) {
            Gift648VipDL.Gift648VipResp gift648VipResp = (Gift648VipDL.Gift648VipResp) pageResult;
            // 顶部图片
            Glide.with(BaseApplication.getAppContext())
                    .load(gift648VipResp.getTopImageUrl())
                    .diskCacheStrategy(GlideOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.ivTop);
            // 底部图片
            Glide.with(BaseApplication.getAppContext())
                    .load(gift648VipResp.getBottomImageUrl())
                    .diskCacheStrategy(GlideOptions.DEFAULT)
                    .into(binding.ivBottom);

            // 记录规则
            ruleText = gift648VipResp.getRuleText();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen shows the spinner, reloads the list and scrolls to the top,
        // so claim states are read from the server again.
        binding.refreshLayout.setRefreshing(true);
        // 刷新数据
        refresh();
        // 滚动到顶部
        binding.scrollLayout.scrollTo(0, 0);
    }

    @Override
    public void onDestroy() {
        // The dialog is closed before the base teardown runs, so it is not left showing over a
        // finishing activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    private void onServiceClick(View view) {
        AppNavigator.startServiceCenter(getPageSource());
    }

    private void onRecordClick(View view) {
        AppNavigator.startMyGifts();
    }

    /**
     * 底部无更多视图
     */
    public static class NoMoreFooter extends BaseListEmptyProvider<AppInfo> {

        public NoMoreFooter(RecyclerView rvList, View listView) {
            super(rvList, listView);
            // Starts hidden when it is created.
            setVisible(false);
        }

        @Override
        public View createNoMoreView() {
            return LayoutInflater.from(getContext()).inflate(R.layout.app_view_footer_base_no_more_white, getParentView(), false);
        }
    }

}
