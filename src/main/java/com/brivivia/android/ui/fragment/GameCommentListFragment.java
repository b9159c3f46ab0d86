/*
 * Lists the comments on one game, with a header showing the score summary, three sort tabs and an
 * optional link to the player rules. appId comes from the arguments and is used for the adapter,
 * the presenter, tracking and publishing. Header, empty and retry views come from
 * GameCommentViewHelper, which fills the fragment's view fields and reaches the fragment through a
 * SoftReference. Tab taps go from the helper to presenter.switchTab, and onTabChanged sends the
 * position to a PageTabHost host. showScore may run before the header exists, because the header
 * replays the stored score when it is built.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.AppNavigator;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.ScoreInfo;

import config.AppConfig;

import account.UserManager;

import tracking.ActionTracker;

import display.ViewUtils;

import java.lang.ref.SoftReference;

import listing.BaseListEmptyProvider;

import widget.ScrollHelper;

import presenters.GameCommentPresenter;

/**
 * 游戏评论列表
 */
public class GameCommentListFragment extends BaseListFragment<GameCommentPresenter, CommentInfo> implements GameCommentPresenter.GameCommentView {

    /**
     * Set in readArguments; null if the bundle has no "appId".
     */
    public String appId;
    /**
     * Filled in by GameCommentViewHelper.createHeaderView; null until the header has been built.
     */
    public TextView tabHot, tabNews, tabStrategy;

    // 评分相关
    public TextView scoreText;
    public StarBar starBar;
    /**
     * Rating bars for five down to one stars, also set by the header; showScore fills them.
     */
    public ProgressBar progressFive, progressFour, progressThree, progressTwo, progressOne;
    public LinearLayout ruleLayout;
    /**
     * The last score passed to showScore, kept so a header built later can show it.
     */
    public ScoreInfo scoreInfo;

    /** The screen holding the list, told when its tab changes. */
    public interface PageTabHost {
        /**
         * Called from onTabChanged with page 1 and the tab position.
         */
        void switchPageTab(int page, int tab);
    }

    /**
     * appId is added to the bundle built from the page's title and source. readArguments must run
     * before createAdapter and createPresenter, since both use appId.
     */
    public static GameCommentListFragment newInstance(String appId, String title, String source) {
        GameCommentListFragment pageFragment =
                new GameCommentListFragment();
        // The bundle from initArguments gets appId added and is then set as the arguments.
        Bundle args = pageFragment.initArguments(title, source);
        // The key must match the one readArguments reads.
        args.putString("appId", appId);
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list;
    }

    @Override
    public void readArguments() {
        // Requires arguments; newInstance always sets them.
        appId = getArguments().getString("appId");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
        return new CommentListAdapter(CommentListAdapter.TYPE_GAME_COMMENT, appId);
    }

    @Override
    public GameCommentPresenter createPresenter() {
        return new GameCommentPresenter(this, appId);
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new GameCommentViewHelper(this);
    }

    /**
     * The score is stored first; the views are updated only once the header has set starBar. Stars
     * are half the score: "8.6" gives 4.3. A score string that fails to parse, including null,
     * sets 0 stars.
     */
    public void showScore(ScoreInfo score) {
        scoreInfo = score;
        if (score != null) {
            if (starBar != null) {
                try {
                    starBar.setStarMark(Float.valueOf(score.getScore()) / 2);
                } catch (Exception e) {
                    e.printStackTrace();
                    starBar.setStarMark(0);
                }
                // An empty, "0" or "0.0" score shows the no-score text at size 21 in the content
                // color; any other string is shown as it is, in the link color.
                if (TextUtils.isEmpty(score.getScore()) || TextUtils.equals("0", score.getScore()) || TextUtils.equals("0.0", score
                        .getScore())) {
                    scoreText.setTextSize(21);
                    scoreText.setText("暂无评分");
                    scoreText.setTextColor(getResources().getColor(R.color.ppx_text_content));
                } else {
                    scoreText.setText(score.getScore());
                    scoreText.setTextColor(getResources().getColor(R.color.ppx_text_link));
                }
                // Each percentage is a fraction scaled to a whole number and truncated: 0.456
                // becomes 45.
                progressFive.setProgress((int) (score.getFivePercent() * 100));
                progressFour.setProgress((int) (score.getFourPercent() * 100));
                progressThree.setProgress((int) (score.getThreePercent() * 100));
                progressTwo.setProgress((int) (score.getTwoPercent() * 100));
                progressOne.setProgress((int) (score.getOnePercent() * 100));
            }
        }
    }

    @Override
    public void onTabChanged(int position) {
        // Forwarded only when the host is a PageTabHost (the game detail). Any other host ignores
        // tab changes.
        if (getActivity() instanceof PageTabHost) {
            ((PageTabHost) getActivity()).switchPageTab(1, position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Gives the list area a white background whatever the layout sets.
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the page becomes visible, a view of this game's comments is tracked with
            // appId.
            ActionTracker.trackAction("OPEN_GAME_DETAIL_COMMENT", appId);
        }
    }

    @Override
    public void onItemClick(int position, CommentInfo data) {
        if (data != null) {
            // Opens the comment's detail and then tracks the click with the same comment id.
            AppNavigator.openCommentDetail(data.getCommentId());
            ActionTracker.trackAction("ACTION_CLICK_GAME_COMMENT_ITEM", data.getCommentId());
        }
    }

    /**
     * Builds the header, empty and retry views for the list. Every method re-reads the fragment
     * from the SoftReference and falls back to the base view, or does nothing, once it has been
     * cleared.
     */
    public static class GameCommentViewHelper extends BaseListEmptyProvider<CommentInfo> {
        public final SoftReference<GameCommentListFragment> fragmentRef;

        public GameCommentViewHelper(GameCommentListFragment fragment) {
            super(fragment.recyclerView, fragment.listView);
            fragmentRef = new SoftReference<>(fragment);
        }

        /**
         * An inner class, so each instance calls onTabClick on the helper that created it.
         */
        public class TabClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                onTabClick(v);
            }
        }

        @Override
        public View createHeaderView() {
            GameCommentListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createHeaderView();
            }
            // Inflated with no parent; the base provider attaches it as the list header.
            View v = View.inflate(fragment.getContext(), R.layout.app_view_comment_list_header, null);
            // The top score block of this layout is hidden in this list.
            v.findViewById(R.id.layout_top_score).setVisibility(View.GONE);

            // 评分相关
            fragment.scoreText = v.findViewById(R.id.tv_score);
            fragment.starBar = v.findViewById(R.id.starbar_average);
            fragment.progressFive = v.findViewById(R.id.progressbar_five);
            fragment.progressFour = v.findViewById(R.id.progressbar_four);
            fragment.progressThree = v.findViewById(R.id.progressbar_three);
            fragment.progressTwo = v.findViewById(R.id.progressbar_two);
            fragment.progressOne = v.findViewById(R.id.progressbar_one);

            fragment.ruleLayout = v.findViewById(R.id.layout_rule);

            fragment.tabHot = v.findViewById(R.id.tv_show_hot);
            fragment.tabNews = v.findViewById(R.id.tv_show_news);
            fragment.tabStrategy = v.findViewById(R.id.tv_show_strategy);
            fragment.tabHot.setOnClickListener(new TabClickListener());
            fragment.tabNews.setOnClickListener(new TabClickListener());
            fragment.tabStrategy.setOnClickListener(new TabClickListener());

            // The rules row shows only when PLAYER_RULE_URL is non-empty; tapping it opens that
            // URL as a web page, with this page's name as the source.
            if (TextUtils.isEmpty(AppConfig.PLAYER_RULE_URL)) {
                fragment.ruleLayout.setVisibility(View.GONE);
            } else {
                fragment.ruleLayout.setVisibility(View.VISIBLE);
                fragment.ruleLayout.setOnClickListener(ruleView -> AppNavigator.openWebPage(AppConfig.PLAYER_RULE_URL, "玩家守则", fragment.getPageName()));
            }

            // Shows a score that arrived before the header existed on the views just found.
            fragment.showScore(fragment.scoreInfo);
            return v;
        }

        /**
         * Index 0, 1 or 2 gives the hot, news or strategy tab the link color and the others the
         * hint color; for example, 1 highlights tabNews only. Any other index leaves all three in
         * the hint color.
         */
        public final void updateTabColors(int tabIndex) {
            GameCommentListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            try {
                int textHintColor = getContext().getResources().getColor(R.color.ppx_text_hint);
                int textLinkColor = getContext().getResources().getColor(R.color.ppx_text_link);
                fragment.tabHot.setTextColor(tabIndex == 0 ? textLinkColor : textHintColor);
                fragment.tabNews.setTextColor(tabIndex == 1 ? textLinkColor : textHintColor);
                fragment.tabStrategy.setTextColor(tabIndex == 2 ? textLinkColor : textHintColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * The tapped view is matched by identity against the fragment's tab fields. The presenter
         * switches first, then the colors follow; a view matching none of them does nothing.
         */
        public final void onTabClick(View view) {
            GameCommentListFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.presenter == null) {
                return;
            }
            if (view == fragment.tabHot) {
                fragment.presenter.switchTab(0);
                updateTabColors(0);
            } else if (view == fragment.tabNews) {
                fragment.presenter.switchTab(1);
                updateTabColors(1);
            } else if (view == fragment.tabStrategy) {
                fragment.presenter.switchTab(2);
                updateTabColors(2);
            }
        }

        @Override
        public View createEmptyView() {
            GameCommentListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createEmptyView();
            }
            // The empty view invites a first comment. Tapping it sends logged-out users to login
            // and otherwise opens comment publishing for this game.
            return ScrollHelper.Builder.newBuilder(1)
                    .setRecyclerView(fragment.recyclerView)
                    .setMargin(ViewUtils.dpToPx(30.0F))
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Read again at tap time, since the fragment may have been cleared
                            // after the view was built.
                            GameCommentListFragment fragment = fragmentRef.get();
                            if (fragment == null) {
                                return;
                            }
                            if (!UserManager.isLoggedIn()) {
                                AppNavigator.openLogin();
                                fragment.showToast("请先登录");
                            } else {
                                AppNavigator.openCommentPublish(1, fragment.appId, null, null);
                                ActionTracker.trackAction("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT", fragment.appId);
                            }
                        }
                    })
                    .setText("写写你对游戏的评价")
                    .build();
        }

        @Override
        public View createRetryView() {
            // Built from the provider's own recyclerView and retry text; only the tap needs the
            // fragment, to call reload.
            return ScrollHelper.Builder.newBuilder(2)
                    .setRecyclerView(getRecyclerView())
                    .setText(getRetryText())
                    .setMargin(ViewUtils.dpToPx(30.0F))
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GameCommentListFragment fragment = fragmentRef.get();
                            if (fragment == null) {
                                return;
                            }
                            fragment.reload();
                        }
                    })
                    .build();
        }
    }
}
