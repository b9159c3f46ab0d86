/*
 * Shows a paged list of app entries with premium gift packs and lets a logged-in user claim them
 * from a button in each row. A click is reported and checked against login. It then either copies
 * an already-held code to the clipboard or sends a claim request, with the gift held in
 * pendingGift behind a blocking dialog. The presenter answers through onGiftReceived, which
 * matches the gift by id and shows its code, or through onReceiveError, which for two error codes
 * offers a purchase or upgrade route chosen by the pending gift's type. Page results may also
 * carry header images, rules and an id that bindHeader saves to user preferences.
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
import com.brivivia.android.databinding.AppActivityGiftVipAllListBinding;
import com.brivivia.android.ui2.welfare.adapter.GiftVipAllListAdapter;
import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.android.ui.widget.progressdialog.LoadingDialog;
import com.bumptech.glide.Glide;

import toast.ToastUtils;

import app.core.AppNavigator;
import app.core.UserPreferences;

import com.brivivia.android.ui.dialog.MessageDialog;

import listing.BaseListEmptyProvider;

import gift.GiftCodeDialog;

import image.GlideOptions;

import mvp.GiftVipPresenter;

import paging.PageResult;

import module.ModuleNavigator;

import account.UserManager;

import utils.ActivityUtils;

/**
 * 豪华礼包专区
 */
public class GiftVipAllListActivity extends BaseListActivity<GiftVipPresenter, GiftVipAppEntity> implements GiftVipPresenter.View {

    public AppActivityGiftVipAllListBinding binding;
    /**
     * Kept so initView can attach the row-button listener and onGiftReceived can redraw after
     * updating a gift.
     */
    public GiftVipAllListAdapter listAdapter;
    /**
     * Gift whose claim is in flight; onGiftReceived matches answers against its id and
     * onReceiveError branches on its type.
     */
    public GiftInfo pendingGift;

    /**
     * Non-cancellable request dialog, closed by onGiftReceived, onReceiveError and onDestroy.
     */
    public LoadingDialog loadingDialog;

    // 规则
    public String ruleText = null;

    @Override
    public View createContentView() {
        binding = AppActivityGiftVipAllListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public GiftVipPresenter createPresenter() {
        return new GiftVipPresenter(this);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<GiftVipAppEntity, ?> createAdapter() {
        listAdapter = new GiftVipAllListAdapter();
        return listAdapter;
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new NoMoreFooter(recyclerView, listView);
    }

    @Override
    public void initView() {
        super.initView();

        setPageTitle("豪华礼包");
        setShowBack(true);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLabel("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancellable(false);

        // Posted so the heights below are read after layout rather than as zero.
        binding.getRoot().post(() -> adjustHeaderLayout());

        binding.btnService.setOnClickListener(this::onServiceClick);
        binding.btnRules.setOnClickListener(this::showRulesDialog);

        listAdapter.setOnButtonClickListener(this::onReceiveClick);
    }

    private void adjustHeaderLayout() {
        // 动态调整高度
        ViewGroup.LayoutParams layoutParams = binding.layoutBackground.getLayoutParams();
        // The background is sized to the refresh layout's full height so it fills the area behind
        // the list.
        layoutParams.height = binding.refreshLayout.getHeight();
        binding.layoutBackground.setLayoutParams(layoutParams);
        // 滚动视图参数
        int contentHeight = binding.layoutHeader.getHeight();
        // location[1] is the refresh layout's top in screen pixels; it is handed to the scroll
        // layout together with the header height.
        int[] location = new int[2];
        binding.refreshLayout.getLocationOnScreen(location);
        binding.scrollLayout.setViewVisibleRawTop(location[1]);
        binding.scrollLayout.setHeadViewHeight(contentHeight);
    }

    private void showRulesDialog(View view) {
        // Rule text is filled only by bindHeader, so the button does nothing before a page
        // carrying it has loaded.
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
        // Reported before the login check, so logged-out clicks are counted too.
        reportGiftClick(view);
        if (!UserManager.isLoggedIn()) {
            AppNavigator.openLogin();
            ToastUtils.show("请先登录");
            return;
        }
        // 到此时，只能是礼包
        {
            // A null tag ends the click without any message.
            GiftInfo gift = (GiftInfo) view.getTag();
            if (gift == null) {
                return;
            }
            // Status 2 means the code is already held: it is copied if present, or an error toast
            // is shown if it is empty, and no request is sent in either case.
            if (gift.getStatus() == 2) {
                // 复制礼包码
                if (TextUtils.isEmpty(gift.getCode())) {
                    ToastUtils.show("数据错误：没有礼包码信息");
                } else {
                    ActivityUtils.copyToClipboard(gift.getCode());
                    ToastUtils.show("已复制");
                }
            } else {
                // 礼包逻辑
                loadingDialog.show();
                // pendingGift is set before the request so the answer can be matched against it.
                pendingGift = gift;
                presenter.requestGiftReceive(gift.getGiftId());
            }
        }
    }

    /**
     * 上报领取点击
     */
    public final void reportGiftClick(View view) {
        if (view.getTag() instanceof GiftInfo) {
            GiftInfo gift = (GiftInfo) view.getTag();
            if (gift == null) {
                return;
            }
            ModuleNavigator.reportGiftClick(getPageId(),
                    getPageName(),
                    "豪华礼包领取",
                    "礼包领取按钮",
                    gift,
                    gift.getAppInfo());
        }
    }

    @Override
    public void onItemClick(int position, GiftVipAppEntity model) {
        // Row taps open the detail page of the entry's app, so every entry is expected to carry
        // app info.
        AppNavigator.openGameDetail(model.getAppInfo().getAppId(), model.getAppInfo().getAppName(), getPageSource());
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onGiftReceived(GiftInfo giftInfo) {
        loadingDialog.dismiss();
        // A null answer, a missing pending gift or a different gift id only closes the dialog and
        // leaves the list unchanged.
        if (giftInfo != null
                && pendingGift != null
                && giftInfo.getGiftId() != null
                && giftInfo.getGiftId().equals(pendingGift.getGiftId())) {
            // 显示激活码弹窗
            AppInfo appInfo = pendingGift.getAppInfo();
            // Copying status and code onto the pending gift means a later click with status 2
            // copies the code instead of sending another request.
            pendingGift.setStatus(giftInfo.getStatus());
            pendingGift.setCode(giftInfo.getCode());
            listAdapter.notifyDataSetChanged();
            GiftCodeDialog giftCodeDialog = new GiftCodeDialog(this, appInfo, giftInfo.getCode(), getPageSource());
            giftCodeDialog.show();
            // 上报领取成功
            ModuleNavigator.reportGiftReceive(getPageId(),
                    getPageName(),
                    "豪华礼包领取",
                    true,
                    giftInfo,
                    appInfo);

        }
    }

    @Override
    public void onReceiveError(int errorCode, String errorMsg) {
        loadingDialog.dismiss();
        // Only errors 300041 and 300042 with a gift pending get a dialog, picked by gift type: 12
        // opens the buy screen, 17 the unlock screen with this page's source, and 13 the
        // membership page. Any other type, error code, or a missing pending gift ends in a plain
        // toast of the server message.
        if (errorCode == 300041 || errorCode == 300042) {
            if (pendingGift != null) {
                if (pendingGift.getGiftType() == 12) {
                    MessageDialog dialog = new MessageDialog(this, errorMsg);
                    dialog.setAutoDismiss(true);
                    dialog.setTitle("领取失败");
                    dialog.setMessageGravity(Gravity.START);
                    // Static handler because it needs no activity state, whereas onOpenClick is an
                    // instance method since it passes this page's source.
                    dialog.setPositiveButton("立即购买", GiftVipAllListActivity::onBuyClick);
                    dialog.setNegativeText("取消");
                    dialog.show();
                } else if (pendingGift.getGiftType() == 17) {
                    MessageDialog dialog = new MessageDialog(this, errorMsg);
                    dialog.setAutoDismiss(true);
                    dialog.setTitle("领取失败");
                    dialog.setMessageGravity(Gravity.START);
                    dialog.setPositiveButton("立即购买", this::onOpenClick);
                    dialog.setNegativeText("取消");
                    dialog.show();
                } else if (pendingGift.getGiftType() == 13) {
                    MessageDialog dialog = new MessageDialog(this, errorMsg);
                    dialog.setAutoDismiss(true);
                    dialog.setTitle("领取失败");
                    dialog.setMessageGravity(Gravity.START);
                    dialog.setPositiveButton("立即开通", GiftVipAllListActivity::onOpenVipClick);
                    dialog.setNegativeText("取消");
                    dialog.show();
                } else {
                    showToast(errorMsg);
                }
                // Returning here keeps the server message from also appearing as a toast after a
                // dialog or the inner toast.
                return;
            }
        }
        showToast(errorMsg);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<GiftVipAppEntity> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        binding.refreshLayout.setRefreshing(false);
        // Both success paths stop the spinner started in onResume and re-read the header from the
        // page.
        bindHeader(pageResult);
    }

    @Override
    public void onRefreshSuccess(PageResult<GiftVipAppEntity> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        binding.refreshLayout.setRefreshing(false);
        bindHeader(pageResult);
    }

    public final void bindHeader(PageResult<GiftVipAppEntity> pageResult) {
        // Only this response type carries header data; other page results leave images, rules and
        // the stored id unchanged.
        if (pageResult instanceof Gift648VipDL.Gift648VipResp) {
            Gift648VipDL.Gift648VipResp gift648VipResp = (Gift648VipDL.Gift648VipResp) pageResult;
            // A non-empty id is saved for the main welfare tab, and an empty one leaves the stored
            // value untouched.
            if (!TextUtils.isEmpty(gift648VipResp.getGiftVipId())) {
                UserPreferences.getInstance().setMainTabWelfareGiftVipId(gift648VipResp.getGiftVipId());
            }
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
        // Each resume shows the spinner, reloads the list and scrolls to the top, so gift states
        // are fetched again.
        binding.refreshLayout.setRefreshing(true);
        // 刷新数据
        refresh();
        // 滚动到顶部
        binding.scrollLayout.scrollTo(0, 0);
    }

    @Override
    public void onDestroy() {
        // The dialog is closed before base teardown so it does not stay over a finishing activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    private void onServiceClick(View view) {
        AppNavigator.startServiceCenter(getPageSource());
    }

    public static void onBuyClick(View view) {
        AppNavigator.openBuyVip();
    }

    private void onOpenClick(View view) {
        AppNavigator.openVipUnlock(getPageSource());
    }

    public static void onOpenVipClick(View view) {
        AppNavigator.openVipPage();
    }

    /**
     * 底部无更多视图
     */
    public static class NoMoreFooter extends BaseListEmptyProvider<GiftVipAppEntity> {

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
