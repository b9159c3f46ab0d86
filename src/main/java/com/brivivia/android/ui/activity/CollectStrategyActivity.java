/*
 * Strategy-collection page that loads the user's own games and a list of recommended games through
 * CollectStrategyPresenter. The presenter's callbacks move a ScrollHelper through its loading,
 * content and error states. On success the callback fills the two game sections or shows their
 * empty states. The title bar starts transparent over the page and fades in over the first 73 dp
 * of scrolling. setupViews must create the ScrollHelper and title drawable before it calls
 * presenter.loadData, because the callbacks use both.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.android.ui.widget.container.CollectStrategyMyGameHView;
import com.brivivia.android.ui.widget.container.CollectStrategyRecGameVView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.core.AppNavigator;

import analytics.Analytics;

import utils.ActivityUtils;

import display.ImmersiveHelper;
import display.ViewUtils;

import java.util.HashMap;
import java.util.List;

import widget.ScrollHelper;

import v1.CollectStrategyPresenter;

public class CollectStrategyActivity extends BaseTitleActivity<CollectStrategyPresenter> implements CollectStrategyPresenter.Callback {

    @BindView(R.id.view_content)
    public LinearLayout mViewContent;
    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.tv_award_tips)
    public TextView mTvAwardTips;

    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;

    @BindView(R.id.collection_my_game)
    public CollectStrategyMyGameHView mCollectionMyGame;

    @BindView(R.id.layout_my_game_empty)
    public LinearLayout mLayoutMyGameEmpty;

    @BindView(R.id.layout_rec_game)
    public LinearLayout mLayoutRecGame;
    @BindView(R.id.collection_rec_game)
    public CollectStrategyRecGameVView mCollectionRecGame;

    @BindView(R.id.layout_show_tips)
    public AlphaLinearLaoyut mLayoutShowTips;

    /**
     * Measured once in setupViews and used to size the status-bar spacer and offset the tips
     * button.
     */
    public int statusBarHeight;

    public ScrollHelper scrollHelper;

    /**
     * A mutated copy of the white color drawable, so changing its alpha for the fade does not
     * affect other users of that resource.
     */
    public Drawable titleBackground;

    @Override
    public CollectStrategyPresenter createPresenter() {
        return new CollectStrategyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_collect_strategy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @OnClick(R.id.layout_show_tips)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_show_tips:
                // Opens the tips web page whose URL comes from AppConfig.
                AppNavigator.openWebPage(AppConfig.collectStrategyTipsUrl);
                break;
        }
    }

    public final void setupViews(){
        ImmersiveHelper.setImmersive(this, Boolean.TRUE);
        scrollHelper = new ScrollHelper(mViewScroll);
        getSwipeBackLayout().setRecyclerView(mCollectionMyGame);
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        // The spacer takes the status bar's height, and the tips button sits 10 dp below it,
        // because the immersive layout draws under the status bar.
        mViewStatus.getLayoutParams().height = statusBarHeight;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLayoutShowTips.getLayoutParams();
        params.topMargin = ViewUtils.dpToPx(10.0F) + statusBarHeight;
        // The base title bar is made transparent so only mLayoutTitle's fading background shows
        // behind the title.
        mTitleBar.setBackgroundResource(android.R.color.transparent);
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);

        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });
        // The title starts in its unscrolled state before any scroll event arrives; loading begins
        // last, after scrollHelper exists for onLoadStart.
        updateTitleAlpha(0);
        setPageTitle("攻略征集");
        presenter.loadData();
    }

    public final void updateTitleAlpha(float scrollY){
        // Fade progress is the scroll offset over 73 dp, capped at 1. For example, at 3 px per dp
        // the range is 219 px, so scrollY 110 gives rate ≈ 0.50 and alpha 127; at 219 px or more
        // the background is opaque.
        float rate = Math.min(1.0f, scrollY / ViewUtils.dpToPx(73.0F));
        int alpha = (int) Math.min(255.0f, rate * 255.0f);
        Drawable drawable = mLayoutTitle.getBackground();
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
        // Only at the very top is the back arrow tinted white to stand out over the page; any
        // scroll removes the tint and restores its own color.
        if (scrollY < 1.0f){
            ImageViewCompat.setImageTintList(mBackImageView, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        }else {
            ImageViewCompat.setImageTintList(mBackImageView, null);
        }
        titleView.setAlpha(rate);
    }

    @Override
    public void onStrategyLoaded(List<AppInfo> myList, List<StrategyAppInfo> recList) {
        // Resets the title to its top-of-page look, since the content is shown from the top.
        updateTitleAlpha(ViewUtils.dpToPx(0.0F));
        if (null != scrollHelper){
            scrollHelper.showContent();
        }
        // The award tips text comes from AppConfig and is rendered as HTML.
        mTvAwardTips.setText(Html.fromHtml(AppConfig.collectStrategyAwardTips));
        // A null or empty own-games list hides the horizontal list and shows its empty placeholder
        // instead.
        if(myList != null && myList.size() > 0) {
            mCollectionMyGame.setVisibility(View.VISIBLE);
            mCollectionMyGame.setDatas(myList);
            mCollectionMyGame.setPageSource(getPageSource());
            mLayoutMyGameEmpty.setVisibility(View.GONE);
        } else {
            mCollectionMyGame.setVisibility(View.GONE);
            mLayoutMyGameEmpty.setVisibility(View.VISIBLE);
        }
        // Without recommendations the whole recommended section, including its layout, is hidden.
        if(recList != null && recList.size() > 0) {
            mLayoutRecGame.setVisibility(View.VISIBLE);
            mCollectionRecGame.setDatas(recList);
            mCollectionRecGame.setPageSource(getPageSource());
        } else {
            mLayoutRecGame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFailed() {
        // Passing the full 73 dp makes the title bar fully opaque while the error view is shown;
        // its retry click starts loadData again.
        updateTitleAlpha(ViewUtils.dpToPx(73.0F));
        if (null != scrollHelper) {
            scrollHelper.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData();
                }
            });
        }
    }

    @Override
    public void onLoadStart() {
        if (null != scrollHelper) {
            scrollHelper.showLoading();
        }
    }

    @Override
    public void reportPageDuration() {
        super.reportPageDuration();
        // After the base report, a separate event sends this entrance's fixed id and name together
        // with the measured page duration.
        HashMap<String, String> ext = new HashMap<>();
        ext.put("entranceID", "76");
        ext.put("entranceName", "攻略征集");
        ext.put("duration", String.valueOf(mPageDuration));
        Analytics.logEventWithParams("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", ext);
    }
}
