/*
 * Shows one trade listing for a game account. It reads the goods id from the launching Intent,
 * builds a GoodsDetailPresenter with it and asks it to load, then renders the GoodsInfo the
 * presenter returns through the DetailView callbacks. updateDetailViews is the single rendering
 * pass: it reads the stored goodsInfo and sets labels, colors and visibility from the viewer type
 * and the numeric status. Clicks on the operate, modify and submit views pick an action from the
 * same status. A cancel result patches the status and re-renders; a delete result closes the page.
 */
package com.brivivia.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.core.AppNavigator;

import config.AppConfig;

import account.UserManager;

import tracking.ActionTracker;

import utils.PriceFormatter;

import viewutil.TextViewHelper;
import display.ViewUtils;

import java.text.SimpleDateFormat;

import lifecycle.AppActivityTracker;

import helper.CipherUtils;
import broadcast.LocalBroadcastHelper;
import toast.ToastUtils;

import dialog.ConfirmDialog;

import widget.ScrollHelper;

import presenter.GoodsDetailPresenter;

import image.GlideOptions;

/**
 * Acts as the presenter's view: the presenter calls the DetailView methods below, and this class
 * calls back into it through retry, cancelSale and deleteRecord.
 */
public class GoodsDetailActivity extends BaseTitleActivity<GoodsDetailPresenter>
        implements GoodsDetailPresenter.DetailView, View.OnClickListener {

    @BindView(R.id.nested_scrollview)
    public NestedScrollView mNestedScrollview;
    @BindView(R.id.iv_game_icon)
    public ImageView mIvGameIcon;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;
    @BindView(R.id.tv_suffix_tag)
    public TextView mTvSuffixTag;
    @BindView(R.id.tv_game_class_name)
    public TextView mTvGameClassName;
    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;
    @BindView(R.id.tv_goods_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.view_nine_photo)
    public NineGridlayout mViewNinePhoto;

    @BindView(R.id.tv_alt_name)
    public TextView mTvAltName;
    @BindView(R.id.tv_server_name)
    public TextView mTvServerName;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;
    @BindView(R.id.tv_second_pwd)
    public TextView mTvSecondPwd;
    @BindView(R.id.tv_verify_desc)
    public TextView mTvVerifyDesc;
    @BindView(R.id.tv_verify_success)
    public TextView mTvVerifySuccess;
    @BindView(R.id.layout_second_pwd)
    public LinearLayout mLayoutSecondPwd;
    @BindView(R.id.tv_second_pwd_tip)
    public TextView mTvSecondPwdTip;
    @BindView(R.id.tv_second_pwd_txt)
    public TextView mTvSecondPwdTxt;

    @BindView(R.id.btn_magic)
    public MagicButton mBtnMagic;

    @BindView(R.id.layout_status)
    public RelativeLayout mLayoutStatus;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.tv_status_tips)
    public TextView mTvStatusTips;
    @BindView(R.id.tv_modify)
    public TextView mTvModify;

    @BindView(R.id.layout_submit)
    public LinearLayout mLayoutSubmit;
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;

    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_operate)
    public TextView mTvOperate;

    @BindView(R.id.tv_yh_guo_shen_desc)
    public TextView mTvYhGuoShenDesc;
    @BindView(R.id.iv_more)
    public ImageView mIvMore;

    @BindView(R.id.layout_relative_trade)
    public LinearLayout mLayoutRelativeTrade;
    @BindView(R.id.recycler_view_relative)
    public RecyclerView mRecyclerViewRelative;

    /**
     * Lists the related listings; it is refilled on each render, and tapping a row opens that
     * listing's own detail page in place of this one.
     */
    public MarketListAdapter marketAdapter;

    /**
     * Id from the Intent extra; it is given to the presenter and used for the purchase screen,
     * whereas the other actions use goodsInfo.getGoodsId().
     */
    public String goodsId;
    /**
     * Shared by showLoading, showProgress and every hide or dismiss call, so a hide from any path
     * closes a dialog opened by any other.
     */
    public ProgressDialog progressDialog;
    /**
     * Latest result from onGoodsLoaded; null until then, and updateDetailViews and every click
     * branch read it directly, so they rely on a load having arrived first.
     */
    public GoodsInfo goodsInfo;
    /**
     * Switches the scroll view between the content and error states and holds the retry click
     * handler.
     */
    public ScrollHelper scrollHelper;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_goods_detail;
    }

    @Override
    public GoodsDetailPresenter createPresenter() {
        // The extra key is matched exactly as spelled here, so callers must use the same spelling.
        goodsId = getIntent().getStringExtra("INTENG_KEY_GOODS_ID");
        if (TextUtils.isEmpty(goodsId)) {
            finish();
        }
        // Concatenating with an empty string turns a null id into the text null rather than
        // passing null to the tracker.
        ActionTracker.onEvent("OPEN_GOODS_DETAIL", goodsId + "");
        return new GoodsDetailPresenter(this, goodsId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scrollHelper = new ScrollHelper(mNestedScrollview);

        setPageTitle("角色详情");

        // Not cancelable, so the user cannot dismiss it while a request runs; only the hide
        // callbacks or the cancel and delete results close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCancelable(false);

        mRecyclerViewRelative.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewRelative.setHasFixedSize(false);
        // The list sits inside the NestedScrollView, so its own nested scrolling is off and the
        // outer view scrolls the whole page; fixed size is off because the row count changes per
        // listing.
        mRecyclerViewRelative.setNestedScrollingEnabled(false);

        marketAdapter = new MarketListAdapter();
        marketAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<GoodsInfo>() {
            @Override
            public void onItemClick(int position, GoodsInfo data) {
                AppNavigator.navigateToGoodsDetail(data.getGoodsId(), getPageKey());
                // Finishing here replaces this page with the related listing's page instead of
                // stacking detail pages.
                finish();
            }
        });
        mRecyclerViewRelative.setAdapter(marketAdapter);
        mTvVerifySuccess.setClickable(false);
        // load the goods detail
        presenter.retry();

        // MockActivity.sYhTradeMob is a global switch read here and again in the submit handler;
        // at this point it only decides whether the mTvYhGuoShenDesc note shows.
        if (MockActivity.sYhTradeMob) {
            mTvYhGuoShenDesc.setVisibility(View.VISIBLE);
        } else {
            mTvYhGuoShenDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Can be rerun after goodsInfo changes, as onCancelSuccess does; each pass overwrites texts,
     * visibility and the related list rather than adding to them.
     */
    @SuppressLint("SetTextI18n")
    public final void updateDetailViews() {
        AppInfo appInfo = goodsInfo.getAppInfo();
        // Without appInfo the game header keeps its layout defaults and the magic button gets no
        // tag or refresh.
        if (appInfo != null) {
            Glide.with(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(GlideOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon)
                    .into(mIvGameIcon);
            mTvGameName.setText(appInfo.getAppName() + "");
            TextViewHelper.setTextOrGone(mTvSuffixTag, appInfo.getGameSuffixLabel());
            mTvGameClassName.setText(appInfo.getClassName() + "");
            mTvFileSize.setText(ViewUtils.formatSize(appInfo.getSize()));

            mBtnMagic.setTag(appInfo);
            mBtnMagic.refreshState();
        }

        // colorLabel wraps the caption in a font tag, so Html.fromHtml draws the caption in the
        // content color and the value in the view's own color.
        mTvAltName.setText(Html.fromHtml(colorLabel("小号名称：") + goodsInfo.getAltName()));
        mTvServerName.setText(Html.fromHtml(colorLabel("游戏区服：") + goodsInfo.getServerName()));
        mTvPrice.setText("¥" + PriceFormatter.format(goodsInfo.getPrice()));
        // Type 0 gets the buy bar and only learns that a second password exists; every other type
        // gets the status bar with the operate actions.
        final int viewerType = goodsInfo.getType();
        final int status = goodsInfo.getStatus();

        // The stored password is passed through CipherUtils.transform with CipherUtils.key before
        // display; an empty stored value skips the call and yields an empty string.
        String secondPassword = TextUtils.isEmpty(goodsInfo.getSecondPassword()) ?
                "" : CipherUtils.transform(goodsInfo.getSecondPassword(), CipherUtils.key);
        // The row shows only when both the stored and the transformed value are non-empty, so a
        // transform that yields empty text hides it.
        mLayoutSecondPwd.setVisibility(!TextUtils.isEmpty(goodsInfo.getSecondPassword())
                && !TextUtils.isEmpty(secondPassword) ? View.VISIBLE : View.GONE);
        mTvSecondPwdTip.setVisibility(viewerType == 0 ? View.VISIBLE : View.GONE);
        // For type 0 the text is fixed and the transformed value is never shown; for others it is
        // appended, e.g. a transformed value abc gives 二级密码： abc.
        mTvSecondPwdTxt.setText(viewerType == 0 ? "二级密码： 有" : "二级密码： " + secondPassword);
        mTvVerifyDesc.setText(Html.fromHtml(goodsInfo.getVerifyDesc() + ""));
        // Statuses 1, 2 and 3 show the verified badge; every other status hides it.
        mTvVerifySuccess.setVisibility(status == 3 || status == 2 || status == 1 ? View.VISIBLE : View.GONE);
        mTvTitle.setText(goodsInfo.getTitle() + "");
        mTvContent.setText(goodsInfo.getContent() + "");

        if (viewerType == 0) {
            mLayoutSubmit.setVisibility(View.VISIBLE);
            mLayoutStatus.setVisibility(View.GONE);
        } else {
            mLayoutSubmit.setVisibility(View.GONE);
            mLayoutStatus.setVisibility(View.VISIBLE);
            // The rejection reason shows only for status -1, and the modify link only for 0 and 5,
            // reading 提交 for 5 and 修改 for 0.
            mTvStatusTips.setVisibility(status == -1 ? View.VISIBLE : View.GONE);
            mTvStatusTips.setText(status == -1 ? goodsInfo.getStatusTip() + "" : "");
            mTvModify.setVisibility(status == 0 || status == 5 ? View.VISIBLE : View.GONE);
            mTvModify.setText(status == 5 ? "提交" : "修改");
        }

        // Each branch sets the status text, the operate label, the buy button's text and style and
        // the time caption; a status missing from the switch leaves those views unchanged and the
        // caption empty.
        String timeLabel = "";
        // SimpleDateFormat here uses the device's default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        switch (status) {
            // -2 and 4 share this branch; 4 is also the value onCancelSuccess writes locally after
            // a cancel.
            case -2:    // revoked
            case 4:
                mTvStatus.setText("已撤销");
                mTvOperate.setText("修改");
                mTvSubmit.setText("该商品已下架");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                timeLabel = colorLabel("申请时间：");
                break;
            case -1:    // review rejected
                timeLabel = colorLabel("申请时间：");
                mTvStatus.setText("审核不通过");
                mTvOperate.setText("修改");
                mTvSubmit.setText("审核不通过，无法购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case 0: // under review
                timeLabel = colorLabel("申请时间：");
                mTvStatus.setText("审核中");
                mTvOperate.setText("撤销");
                mTvSubmit.setText("角色审核中，暂无法购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            // Only status 1 makes the buy button clickable with the theme background; every other
            // branch disables it.
            case 1: // on sale
                mTvStatus.setText("出售中");
                mTvOperate.setText("撤销");
                mTvSubmit.setText("立即购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_theme_18);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_white));
                mTvSubmit.setClickable(true);
                timeLabel = colorLabel("出售时间：");
                break;
            case 2: // trading
                timeLabel = colorLabel("出售时间：");
                mTvStatus.setText("角色交易中...");
                mTvOperate.setText("联系客服");
                mTvSubmit.setText("角色交易中，暂无法购买");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case 3: // sold or bought
                timeLabel = colorLabel("成交时间：");
                mTvStatus.setText(viewerType == 2 ? "已购买" : "已出售");
                mTvOperate.setText(viewerType == 2 ? "使用说明" : "查看积分");
                mTvSubmit.setText("角色已售出");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            // Statuses 5 and 6 set no time caption, so the time shows without a label.
            case 5: // expired
                mTvStatus.setText("已过期");
                mTvOperate.setText("撤销");
                mTvSubmit.setText("该商品已过期");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
            case 6: // taken down
                mTvStatus.setText("已下架");
                mTvOperate.setText("删除");
                mTvSubmit.setText("该商品已下架");
                mTvSubmit.setBackgroundResource(R.drawable.ppx_bg_radius18_disable);
                mTvSubmit.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mTvSubmit.setClickable(false);
                break;
        }
        // the time is given in seconds
        mTvTime.setText(Html.fromHtml(timeLabel + dateFormat.format(goodsInfo.getTime() * 1000L)));

        // Both a null and an empty list hide the photo grid.
        if (goodsInfo.getImageUrls() != null && goodsInfo.getImageUrls().size() > 0) {
            mViewNinePhoto.setVisibility(View.VISIBLE);
            mViewNinePhoto.setImagesUrlList(goodsInfo.getImageUrls());
        } else {
            mViewNinePhoto.setVisibility(View.GONE);
        }

        // Related listings replace the adapter's rows in place: clear, add, then a full refresh. A
        // null or empty list hides the section but leaves the earlier rows in the adapter.
        if (goodsInfo.getRelatedGoods() != null && goodsInfo.getRelatedGoods().size() != 0) {
            mLayoutRelativeTrade.setVisibility(View.VISIBLE);
            marketAdapter.getDataList().clear();
            marketAdapter.addData(goodsInfo.getRelatedGoods());
            marketAdapter.notifyDataSetChanged();
        } else {
            mLayoutRelativeTrade.setVisibility(View.GONE);
        }
    }

    /**
     * Returns label inside an HTML font tag whose color attribute is the integer getColor gives
     * for ppx_text_content, concatenated as decimal text.
     */
    public final String colorLabel(String label) {
        return "<font color='"
                + getResources().getColor(R.color.ppx_text_content) + "'>"
                + label
                + "</font>";
    }

    @Override
    public void onGoodsLoaded(GoodsInfo goodsInfo) {
        // Results that arrive after the page has started finishing are dropped, so no views are
        // touched on a closing activity.
        if (isFinishing()) {
            return;
        }
        // Switches to the content state first, then stores the result and renders it.
        scrollHelper.showContent();
        this.goodsInfo = goodsInfo;
        updateDetailViews();
    }

    @Override
    public void showLoadError() {
        if (isFinishing()) {
            return;
        }
        // Only installs the retry handler; the switch to the error view comes from showError. A
        // tap reruns the same presenter.retry used in onCreate.
        scrollHelper.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.retry();
            }
        });
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void showError() {
        scrollHelper.showError();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @OnClick({R.id.tv_operate, R.id.tv_modify, R.id.iv_game_icon, R.id.iv_more, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operate:
                // The operate label set in updateDetailViews for the same status names the action:
                // -2, -1 and 4 reopen the sell form, 0, 1 and 5 confirm a cancel, 2 opens customer
                // service, 3 depends on the viewer, 6 confirms a delete.
                switch (goodsInfo.getStatus()) {
                    case -2:
                    case -1:
                    case 4:
                        AppNavigator.openSellAccount(goodsInfo.getGoodsId());
                        break;
                    case 0:
                    case 1:
                    case 5:
                        // The cancel request starts only from the positive button; onCancelSuccess
                        // then reports the result.
                        ConfirmDialog confirmDialog = new ConfirmDialog(this, "确定撤销该小号的出售？");
                        confirmDialog.setTitle("提示");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.cancelSale(goodsInfo.getGoodsId());
                            }
                        });
                        confirmDialog.show();
                        break;
                    case 2:
                        AppNavigator.startServiceCenter(getPageKey());
                        break;
                    case 3:
                        // Type 2 (buyer) sees the usage guide; the seller is sent to the
                        // points the sale earned ("查看积分").
                        if (goodsInfo.getType() == 2) {
                            ConfirmDialog dialog = new ConfirmDialog(this, AppConfig.usageGuide + "");
                            dialog.setCancelable(true);
                            dialog.setCancelText("确定");
                            dialog.setTitle("使用说明");
                            dialog.setContentGravity(Gravity.LEFT);
                            dialog.setCancelTextColor(getResources().getColor(R.color.ppx_theme));
                            dialog.show();
                        } else {
                            AppNavigator.openIntegral(true);
                        }
                        break;
                    case 6:
                        // This dialog is attached to whichever activity AppActivityTracker reports
                        // as current, not necessarily this one.
                        ConfirmDialog deleteRecordDialog = new ConfirmDialog(AppActivityTracker.getInstance().getCurrentActivity(),
                                "确定删除该条交易记录？");
                        deleteRecordDialog.setTitle("提示");
                        deleteRecordDialog.setCancelText("取消");
                        deleteRecordDialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.deleteRecord(goodsInfo.getGoodsId());
                            }
                        });
                        deleteRecordDialog.show();
                        break;
                    // A status outside the handled set, such as 7, only shows a toast asking the
                    // user to reopen the page.
                    default:
                        ToastUtils.show("数据错误，请退出该界面重进");
                        break;
                }
                break;
            case R.id.tv_modify:
                // Opens the sell form whatever the status; the link itself is shown only for
                // statuses 0 and 5.
                AppNavigator.openSellAccount(goodsInfo.getGoodsId());
                break;
            case R.id.iv_game_icon:
                AppInfo appInfo = goodsInfo.getAppInfo();
                if (appInfo != null) {
                    AppNavigator.openGameDetail(appInfo.getAppId(), appInfo.getGameTitle(), getPageKey());
                }
                break;
            case R.id.iv_more:
                AppInfo item = goodsInfo.getAppInfo();
                if (item != null) {
                    // The local broadcast carries the AppInfo so an in-process receiver can search
                    // the market for this game, and the market screen opens right after it is
                    // sent.
                    Intent intent = new Intent(Actions.MARKET_SEARCH_THIS_APP);
                    intent.putExtra("appInfo", item);
                    LocalBroadcastHelper.sendBroadcast(intent);
                    AppNavigator.navigateToMarket();
                }
                break;
            case R.id.tv_submit:
                // Guests are sent to login and nothing else happens.
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    break;
                }

                // With the sYhTradeMob switch on, restricted users get no response at all.
                if (MockActivity.sYhTradeMob && UserManager.isRestricted()) {
                    break;
                }
                final int status = goodsInfo.getStatus();
                switch (status) {
                    case 1:
                        if (!UserManager.isLoggedIn()) {
                            AppNavigator.openLogin();
                            showToast("请先登录");
                            break;
                        }

                        // Buys by the Intent goodsId, not by goodsInfo's id.
                        AppNavigator.navigateToBuy(String.valueOf(goodsId));
                        // The tracked app id falls back to "0" when the listing has no AppInfo.
                        ActionTracker.onEvent("ACTION_CLICK_GOODS_DETAIL_BUY_NOW",
                                goodsInfo.getGoodsId(), goodsInfo.getAppInfo() == null ? "0" : goodsInfo.getAppInfo().getAppId());
                        break;
                    case 2:
                        ToastUtils.show("该角色正在交易，暂无法购买");
                        break;
                    default:
                        ToastUtils.show("数据错误，请退出该界面重进");
                        break;
                }

                break;
            default:
        }
    }

    /**
     * Updates the screen without a reload: the local status becomes 4, which renders the revoked
     * state.
     */
    @Override
    public void onCancelSuccess() {
        showToast("撤销成功");
        progressDialog.dismiss();
        goodsInfo.setStatus(4);
        updateDetailViews();
    }

    /**
     * Deleting the record leaves nothing to show, so the page closes.
     */
    @Override
    public void onDeleteSuccess() {
        showToast("该交易记录已删除");
        progressDialog.dismiss();
        finish();
    }

    /**
     * Reuses the source page key only when it already contains the page name twice joined by 》,
     * e.g. name N and a source key containing N》N; otherwise the base class builds the key.
     */
    @Override
    public String getPageKey() {
        String pageKey = getSourcePageKey();
        String pageName = getPageName();

        if (pageKey != null
                && pageName != null
                && pageKey.contains(pageName + "》" + pageName)) {
            return pageKey;
        } else {
            return super.getPageKey();
        }
    }
}
