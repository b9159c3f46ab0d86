/*
 * Shows one game strategy as an HTML page inside the header of a comment list, with favor, praise,
 * share, report and sort controls. The activity reads the strategy id from the launching Intent
 * and hands it to the presenter and the comment adapter. The presenter calls back with
 * showStrategy, onFavorChanged and onPraised, and the activity keeps the latest StrategyInfo in
 * `strategy`. The header views are plain fields filled in by CommentHeaderProvider when the list
 * builds its header, so the update methods depend on that header existing. Clicks from the bound
 * bottom buttons and from the header layouts all go to the single onClick switch.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.AppNavigator;
import app.dialog.ShareDialog;

import account.UserManager;

import tracking.ActionTracker;

import display.ViewUtils;

import model.SortType;

import broadcast.LocalBroadcastHelper;

import listing.BaseListEmptyProvider;

import paging.PageResult;

import widget.ScrollHelper;

import presenter.StrategyCommentPresenter;

import java.lang.ref.SoftReference;
import java.net.URLDecoder;

/**
 * 游戏攻略详情界面
 */
public class StrategyDetailActivity extends BaseListActivity<StrategyCommentPresenter, CommentInfo> implements StrategyCommentPresenter.StrategyActionListener, View.OnClickListener {


    /**
     * Builds the list header (the web view plus the favor, praise, share, report and sort
     * controls) and the empty view, and writes each header view into the activity's public fields.
     */
    public static class CommentHeaderProvider extends BaseListEmptyProvider<CommentInfo> {
        /**
         * Held softly so the provider does not keep the activity reachable; once the reference is
         * cleared, both factory methods fall back to the base views.
         */
        public final SoftReference<StrategyDetailActivity> activityRef;

        /**
         * The recyclerView and listView fields of the activity must already be set when this
         * constructor runs, since they go straight to the base provider.
         */
        public CommentHeaderProvider(StrategyDetailActivity activity) {
            super(activity.recyclerView, activity.listView);
            setEmptyText("赶紧留下你的想法吧");
            setLoadMoreEnabled(false);
            activityRef = new SoftReference(activity);
        }

        @Override
        public View createHeaderView() {
            StrategyDetailActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            // Everything that reads ivFavor, tvPraiseNum, tvCommentNum, rbtnSortHot and the other
            // header fields depends on these assignments.
            View headerView = View.inflate(activity, R.layout.app_view_header_strategy_detail, null);
            activity.webView = (WebView) headerView.findViewById(R.id.view_webview);
            activity.layoutFavor = (LinearLayout) headerView.findViewById(R.id.layout_favor);
            activity.ivFavor = (ImageView) headerView.findViewById(R.id.iv_favor);
            activity.tvFavorNum = (TextView) headerView.findViewById(R.id.tv_favor_num);
            activity.layoutPraise = (LinearLayout) headerView.findViewById(R.id.layout_praise);
            activity.ivPraise = (ImageView) headerView.findViewById(R.id.iv_praise);
            activity.tvPraiseNum = (TextView) headerView.findViewById(R.id.tv_praise_num);
            activity.layoutShare = (LinearLayout) headerView.findViewById(R.id.layout_share);
            activity.layoutComplaint = (LinearLayout) headerView.findViewById(R.id.layout_complaint);
            activity.tvCommentNum = (TextView) headerView.findViewById(R.id.tv_comment_num);
            activity.rbtnSortNew = (RadioButton) headerView.findViewById(R.id.rbtn_sort_new);
            activity.rbtnSortHot = (RadioButton) headerView.findViewById(R.id.rbtn_sort_hot);
            // Registering the activity as listener sends the header clicks to the layout_* and
            // rbtn_* cases of onClick; ButterKnife binds only the bottom buttons.
            activity.layoutFavor.setOnClickListener(activity);
            activity.layoutPraise.setOnClickListener(activity);
            activity.layoutShare.setOnClickListener(activity);
            activity.layoutComplaint.setOnClickListener(activity);
            activity.rbtnSortNew.setOnClickListener(activity);
            activity.rbtnSortHot.setOnClickListener(activity);
            // Runs last because initWebView dereferences the webView field assigned above.
            activity.initWebView();
            return headerView;
        }

        @Override
        public View createEmptyView() {
            StrategyDetailActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }

            // Gives the empty state a fixed 300 dp height in the recycler, so the message shows
            // below the header instead of filling the screen.
            return ScrollHelper.Builder.newBuilder(1).setRecyclerView(activity.recyclerView).setHeight(ViewUtils.dpToPx(300.0f)).setText(getEmptyText()).build();
        }
    }

    /**
     * Handles every navigation from the strategy HTML: links on the jump host that carry jumpdata
     * are turned into in-app navigation, and nothing is loaded into the web view.
     */
    public static class JumpWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    // 拦截带 jumpdata 参数的链接，解析后跳转
                    if (isJumpHost(url) && url.contains("jumpdata=")) {
                        // Takes everything after the first "jumpdata=", including any later
                        // parameters, and URL-decodes it; for a link ending in ?jumpdata=a%3Db the
                        // decoded text is a=b.
                        url = URLDecoder.decode(url.substring(url.indexOf("jumpdata=") + "jumpdata=".length()));
                        if (!TextUtils.isEmpty(url)) {
                            JumpInfo jumpInfo = JumpInfo.parse(url);
                            AppNavigator.jump(jumpInfo);
                        }
                    }
                    // True is returned for every URL, jump or not, so the web view never leaves
                    // the loaded content; a parse or navigation exception is only printed and also
                    // ends in true.
                    return true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        /**
         * Lowercases the host and accepts one fixed domain or any subdomain of it. A URL with no
         * host, such as a relative or malformed one, returns false.
         */
        private static boolean isJumpHost(String url) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }
            host = host.toLowerCase(java.util.Locale.ROOT);
            return host.equals("api2.app.example") || host.endsWith(".api2.app.example");
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    // 收藏按钮
    @BindView(R.id.btn_favor)
    public AlphaButton mBtnFavor;
    // 点赞按钮
    @BindView(R.id.btn_praise)
    public AlphaButton mBtnPraise;
    // 分享按钮
    @BindView(R.id.btn_share)
    public AlphaButton mBtnShare;
    // 评论编辑框布局
    @BindView(R.id.layout_comment)
    public LinearLayout mLayoutComment;
    /**
     * Intent extra key holding the strategy id; getIntentData reads it.
     */
    public static String EXTRA_STRATEGY_ID = "KEY_STRATEGY_ID";

    /**
     * Assigned by CommentHeaderProvider.createHeaderView and stays null until the header is built.
     */
    public WebView webView;
    // 攻略 id
    public String strategyId;
    // 收藏布局
    public LinearLayout layoutFavor;
    // 收藏图标
    public ImageView ivFavor;
    // 收藏数量
    public TextView tvFavorNum;
    // 点赞布局
    public LinearLayout layoutPraise;
    // 点赞图标
    public ImageView ivPraise;
    // 点赞数量
    public TextView tvPraiseNum;
    // 分享布局
    public LinearLayout layoutShare;
    // 举报布局
    public LinearLayout layoutComplaint;
    // 评论数量
    public TextView tvCommentNum;
    // 排序 - 最新按钮
    public RadioButton rbtnSortNew;
    // 排序 - 热门按钮
    public RadioButton rbtnSortHot;

    // 攻略详情
    public StrategyInfo strategy;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_strategy_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("游戏攻略");
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra yields null when the extra is absent, and that null then reaches the
            // tracker, the presenter and the adapter.
            strategyId = intent.getStringExtra(EXTRA_STRATEGY_ID);
            ActionTracker.trackAction("OPEN_STRATEGY_DETAIL", strategyId);
        }
    }

    @Override
    public StrategyCommentPresenter createPresenter() {
        // Reads strategyId, so getIntentData has to run before this for the presenter to get the
        // real id.
        return new StrategyCommentPresenter(this, strategyId);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
        return new CommentListAdapter(CommentListAdapter.TYPE_STRATEGY, strategyId);
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new CommentHeaderProvider(this);
    }

    @Override
    public void onItemClick(int pos, CommentInfo data) {
    }


    @Override
    public void onRefreshSuccess(PageResult<CommentInfo> data, boolean hasMore) {
        super.onRefreshSuccess(data, hasMore);
        // The header's comment total and sort buttons are refreshed after every successful page,
        // whether it came from a refresh or a load-more.
        updateCommentCount(data);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<CommentInfo> data, boolean hasMore) {
        super.onLoadMoreSuccess(data, hasMore);
        updateCommentCount(data);
    }

    /**
     * 显示攻略详情
     */
    @Override
    public void showStrategy(StrategyInfo strategyInfo) {
        // A null result leaves the current page and the favor and praise views unchanged.
        if (strategyInfo == null) {
            return;
        }
        // 已显示过详情时延迟重新加载内容
        if (webView != null) {
            // The first call finds `strategy` still null and loads at once (0 ms). Any later call,
            // with a strategy already shown, waits 2000 ms before replacing the HTML.
            long delayTime;
            if (strategy != null) {
                delayTime = 2000;
            } else {
                delayTime = 0;
            }
            // The runnable captures strategyInfo and not the field, so a delayed load shows the
            // content it was posted with even if `strategy` changes meanwhile.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The encoding argument makes non-ASCII content decode as UTF-8.
                    webView.loadDataWithBaseURL(null, strategyInfo.getContent(), "text/html", "UTF-8", null);
                }
            }, delayTime);
        }
        // Assigned only after the delay has been chosen, because that choice depends on the
        // previous value.
        strategy = strategyInfo;
        // Both update methods dereference strategy and the header views, so the header has to
        // exist by the time a strategy arrives.
        updateFavorView();
        updatePraiseView();
    }

    /**
     * 收藏结果
     */
    @Override
    public void onFavorChanged(boolean isFavor) {
        // Applies the favor result to the local copy and shows a toast. The broadcast asking the
        // mine page to refresh is sent even when no strategy is held.
        if (strategy != null) {
            strategy.setIsFavor(isFavor ? 1 : 0);
            showToast((isFavor ? "收藏成功" : "取消收藏成功"));
            updateFavorView();
        }
        // 通知我的页面更新
        LocalBroadcastHelper.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
    }

    /**
     * 点赞结果
     */
    @Override
    public void onPraised() {
        // Praise only goes one way here: the flag becomes 1 and the count rises by one locally,
        // with no reload from the server.
        if (strategy != null) {
            strategy.setIsPraise(1);
            strategy.setPraiseNum(strategy.getPraiseNum() + 1);
            updatePraiseView();
        }
    }


    /**
     * 初始化 WebView
     */
    public final void initWebView() {
        // With horizontal scrolling off and a single-column layout, content is kept to the screen
        // width, and the JumpWebViewClient routes link taps.
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new JumpWebViewClient());
        WebSettings webSettings = webView.getSettings();
        //启用 JavaScript
        webSettings.setJavaScriptEnabled(true);
        //设置文本编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
    }

    /**
     * 更新收藏视图
     */
    public final void updateFavorView() {
        // A favor flag of exactly 1 counts as favored; any other value shows the unfavored icon,
        // text, color and bottom button.
        ivFavor.setBackgroundResource((strategy.getIsFavor() == 1) ? R.drawable.app_ic_favor_light_no_padding : R.drawable.app_ic_favor_gray_no_padding);
        tvFavorNum.setText((strategy.getIsFavor() == 1) ? "已收藏" : "收藏");
        tvFavorNum.setTextColor(getResources().getColor((strategy.getIsFavor() == 1) ? R.color.ppx_text_link : R.color.ppx_text_hint));

        mBtnFavor.setBackgroundResource((strategy.getIsFavor() == 1) ? R.drawable.app_ic_favor_pressed : R.drawable.app_selector_favor);
    }

    /**
     * 更新评论列表数量视图
     */
    public final void updateCommentCount(PageResult<CommentInfo> data) {
        // The sort buttons are re-synced from the presenter here, so after a sort change they
        // follow the presenter's type once the reload succeeds.
        updateSortButtons();

        if (data != null) {
            // For a total of 12 this shows 全部评论（12）. A null page leaves the previous text in
            // place.
            tvCommentNum.setText("全部评论（" + data.getTotal() + "）");
        }
    }

    /**
     * 更新排序按钮视图
     */
    public final void updateSortButtons() {
        // Any sort type other than HOTTEST checks the newest button.
        if (presenter.getSortType() == SortType.HOTTEST) {
            rbtnSortHot.setChecked(true);
        } else {
            rbtnSortNew.setChecked(true);
        }
    }

    /**
     * 更新点赞视图
     */
    public final void updatePraiseView() {
        // As with favor, only a praise flag of 1 counts as praised.
        ivPraise.setBackgroundResource(
                (strategy.getIsPraise() == 1)
                        ? R.drawable.app_ic_praise_light_no_padding
                        : R.drawable.app_ic_praise_gray_no_padding
        );
        // Praised with a count of 5 shows 已赞5; not praised shows just 5.
        String hitText = (strategy.getIsPraise() == 1) ? "已赞" : "";
        tvPraiseNum.setText(hitText + strategy.getPraiseNum());
        tvPraiseNum.setTextColor(
                getResources().getColor((strategy.getIsPraise() == 1) ? R.color.ppx_text_link : R.color.ppx_text_hint)
        );


        mBtnPraise.setBackgroundResource(
                (strategy.getIsPraise() == 1) ? R.drawable.app_ic_praise_pressed : R.drawable.app_selector_praise
        );
    }

    @Override
    @OnClick({
            R.id.btn_favor,
            R.id.btn_praise,
            R.id.btn_share,
            R.id.layout_comment,
    })
    public void onClick(View v) {
        // Each bottom button (btn_*) shares a case with its header counterpart (layout_*). Report
        // and sort come only from the header listeners.
        switch (v.getId()) {
            case R.id.btn_favor:
            case R.id.layout_favor:
                // Favor and praise require a login, which is checked before the strategy, so a
                // logged-out user is sent to login even before the strategy has loaded.
                if (!UserManager.isLoggedIn()) {
                    showToast("请先登录");
                    AppNavigator.openLogin();
                    return;
                }
                if (strategy == null) {
                    return;
                }
                // Sends true when the current flag is 0 and false otherwise, so each tap asks for
                // the opposite state. The view changes only when onFavorChanged reports back.
                presenter.requestFavor(strategyId, (strategy.getIsFavor() == 0));
                ActionTracker.trackAction("ACTION_CLICK_STRATEGY_DETAIL_COLLECT", strategyId);
                break;
            case R.id.btn_share:
            case R.id.layout_share:
                if (strategy != null) {
                    // 分享攻略
                    ShareDialog.show(this, strategy.getShareInfo());
                }
                break;
            case R.id.btn_praise:
            case R.id.layout_praise:
                if (!UserManager.isLoggedIn()) {
                    showToast("请先登录");
                    AppNavigator.openLogin();
                    return;
                }
                if (strategy == null) {
                    return;
                }
                // A praise request goes out only while the flag is 0; there is no un-praise, so a
                // second tap just shows a toast.
                if (strategy.getIsPraise() == 0) {
                    presenter.requestPraise(strategyId);
                    ActionTracker.trackAction("ACTION_CLICK_STRATEGY_DETAIL_PRAISE", strategyId);
                } else {
                    showToast("点赞1次就够啦~");
                }
                break;
            case R.id.layout_comment:
                // Unlike favor and praise, this login redirect shows no toast.
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    return;
                }
                AppNavigator.openCommentPublish(2, strategyId, null, null);
                ActionTracker.trackAction("ACTION_CLICK_STRATEGY_DETAIL_PUBLISH_COMMENT", strategyId);
                break;
            case R.id.layout_complaint:
                // 举报功能
                AppNavigator.openFeedback(8, "举报投诉");
                break;
            case R.id.rbtn_sort_new:
                // The buttons are synced from the presenter before the new sort type is requested,
                // and the refresh spinner starts before the reload begins.
                updateSortButtons();
                swipeRefreshLayout.setRefreshing(true);
                presenter.changeSortType(SortType.NEWEST);
                break;
            case R.id.rbtn_sort_hot:
                updateSortButtons();
                swipeRefreshLayout.setRefreshing(true);
                presenter.changeSortType(SortType.HOTTEST);
                break;
        }
    }
}
