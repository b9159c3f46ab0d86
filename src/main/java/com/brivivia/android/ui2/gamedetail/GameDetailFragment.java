/*
 * Builds the game detail page: it fills one view binding from an AppInfo and its gift lists, and
 * loads players, comments, questions and group-chat messages through GameDetailPresenter, which
 * returns them through this fragment's callbacks. Gifts are claimed through GiftPresenter, which
 * reports back through onGiftClaimed and onGiftChanged. newInstance stores appId, and
 * onViewCreated sets up the views, starts the loads and calls bindAll. bindAll does nothing until
 * setGameDetailData supplies appInfo. The listeners read the fields appInfo, giftInfo, the gift
 * lists and chatGroupInfo when clicked, so they always act on the latest bind, and several of them
 * expect the host to be GameDetailActivity.
 */
package com.brivivia.android.ui2.gamedetail;

import config.AppConfig;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppNavigator;
import app.core.UserPreferences;

import chatjump.ChatJumpParam;

import module.ModuleNavigator;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.databinding.AppFragmentGameDetailBinding;
import com.brivivia.android.databinding.AppModuleGameInfoBinding;
import com.brivivia.android.databinding.AppModuleGameInfoDetailBinding;
import com.brivivia.android.databinding.AppModuleGameWelfareBinding;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.android.ui.adapter.GameDetailQuestionAdapter;
import com.brivivia.android.ui.dialog.BossBillDialog;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui2.gamedetail.adapter.GroupChatAutoPollAdapter;
import com.brivivia.android.ui2.gamedetail.adapter.OnlineCelebrityAdapter;
import com.brivivia.android.ui2.gamedetail.bean.GamePlayUserInfo;
import com.brivivia.android.ui2.gamedetail.dialog.GameDetailDisountDialog;
import com.brivivia.android.ui2.gamedetail.dialog.GameDetailPermissionDialog;
import com.brivivia.android.ui2.gamedetail.dialog.GameDetailPrivacyDialog;
import com.brivivia.android.ui2.gamedetail.widget.GameWelfareTab;
import com.brivivia.android.ui2.gamedetail.widget.OutSideAvoidScrollRecycleView;
import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.GameChatGroupInfo;
import com.brivivia.sdk.common.entity.GameRebateInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.GiftVipInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import tracking.ActionTracker;
import analytics.Analytics;

import utils.ActivityUtils;
import util.AppUtils;

import helper.ExposureTracker;

import log.Logger;

import i1.DateUtils;
import viewutil.TextViewHelper;
import display.ViewUtils;

import j1.GameDetailData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import p3.ChatMessage;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import paging.PageResult;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import u2.GameDetailIntroDialog;
import u2.GiftReceiveDialog;

import v1.GiftPresenter;

import image.GlideOptions;

import account.UserManager;

import w2.GameDetailPresenter;

import x2.WelfareHelper;

public class GameDetailFragment extends BaseMvpFragment<GameDetailPresenter> implements GameDetailPresenter.GameDetailView, View.OnClickListener, GiftPresenter.GiftCallback {
    /**
     * Set by createContentView. Every bind and init method reaches its views through this, so none
     * of them may run before the content view is created.
     */
    public AppFragmentGameDetailBinding binding;
    /**
     * Filled by readArguments from the "appId" argument. It is used for the player and question
     * loads, the comment adapter, and several navigation calls.
     */
    public String appId;
    public CommentListAdapter commentAdapter;
    public GameDetailQuestionAdapter questionAdapter;
    /**
     * Free gifts from setGameDetailData. onGiftChanged patches entries by gift id, and
     * openGiftList hands the list to the gift list screen.
     */
    public List<GiftInfo> giftList;
    /**
     * Recharge gifts from setGameDetailData. onGiftChanged patches them the same way as giftList,
     * and openGiftList passes them along with it.
     */
    public List<GiftInfo> giftListBackup;
    /**
     * Stays null until setGameDetailData. bindAll and most bind methods return early while it is
     * null.
     */
    public AppInfo appInfo;
    public GroupChatAutoPollAdapter groupChatAdapter;
    public GiftPresenter giftPresenter;
    /**
     * The gift from getGift648. Its status picks the button label in bindGiftTab and the action in
     * claimGift. Its gift type (9 or 10) picks the icon, red tag and button listener.
     * onGiftClaimed replaces it with the claimed copy.
     */
    public GiftInfo giftInfo;
    /**
     * Assigned only in bindGroupChat, and only for a group with a non-empty id.
     * onGroupMessagesLoaded and the card click both check it before acting.
     */
    public GameChatGroupInfo chatGroupInfo;
    /**
     * Created in onViewCreated as non-cancelable. claimGift and showWaiting show it, and
     * onGiftClaimed and hideWaiting dismiss it.
     */
    public ProgressDialog progressDialog;
    public WelfareHelper welfareHelper;
    public OnlineCelebrityAdapter celebrityAdapter;
    /**
     * True once bindAll has started a bind. setGameDetailData resets it to false so new data binds
     * again. If bindAll returns because the fragment is not alive, the flag stays false, so the
     * bindAll in onViewCreated performs the bind later instead of skipping it.
     */
    public boolean dataPending = false;
    // 滚动状态监听的距离
    public final int scrollThreshold = ViewUtils.dpToPx(20);
    /**
     * Set as the gift tab button listener by bindGiftTab when the gift type is 10.
     */
    public OnClickListener giftReceiveListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            handleGiftClaim();
        }
    };
    /**
     * Set as the gift tab button listener by bindGiftTab when the gift type is 9, so the
     * reservation flow runs before the claim.
     */
    public OnClickListener reserveListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            handleReserveButtonClick();
        }
    };
    /**
     * Bound to showAllCommentButton by initComments, and again by onCommentsLoaded when a page is
     * empty.
     */
    public OnClickListener publishCommentListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Not logged in opens login and stops. Publishing also requires the host to be
            // GameDetailActivity with canComment() true.
            if (!UserManager.isLoggedIn()) {
                AppNavigator.openLogin();
                showToast("请先登录");
                return;
            }
            if (getActivity() != null && getActivity() instanceof GameDetailActivity) {
                boolean isCommentAuthVisitable = ((GameDetailActivity) getActivity()).canComment();
                if (isCommentAuthVisitable) {
                    AppNavigator.openCommentPublish(1, appId, null, null);
                    ActionTracker.onEvent("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT", appId);
                }
            }
        }
    };
    /**
     * Bound once comments exist. It selects tab index 1 on the host, the same tab used by the
     * comment item click and by the pull-up in initScrollListenerWithRecycler.
     */
    public OnClickListener viewAllCommentsListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() != null && getActivity() instanceof GameDetailActivity) {
                ((GameDetailActivity) getActivity()).setCurrentTab(1);
            }
        }
    };
    /**
     * Attached to allQuestionLayout while there are no questions. After the login gate it opens
     * the question-post screen with an empty second argument, whereas item clicks in initQuestions
     * pass a qaId.
     */
    public OnClickListener askQuestionListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!UserManager.isLoggedIn()) {
                AppNavigator.openLogin();
                showToast("请先登录");
                return;
            }
            if (appInfo != null) {
                AppNavigator.openQaPost(appInfo.getAppId(), "");
            }

        }
    };
    /**
     * Attached to allQuestionLayout once onQuestionsLoaded has a non-empty list.
     */
    public OnClickListener viewAllQuestionsListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (appInfo != null) {
                AppNavigator.openQaList(appInfo.getAppId());
            }
        }
    };

    /**
     * appId is added to the bundle built by initArguments, and readArguments reads it back.
     */
    public static GameDetailFragment newInstance(String appId, String title, String source) {
        GameDetailFragment fragment = new GameDetailFragment();
        // The arguments must be set before the fragment is used, since readArguments and
        // setUserVisibleHint both read "appId" back through getArguments().
        Bundle bundle = fragment.initArguments(title, source);
        bundle.putString("appId", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        // This assumes the arguments exist, so the fragment has to be built by newInstance or
        // given a bundle with the same key.
        appId = getArguments().getString("appId");
    }

    @Override
    public GameDetailPresenter createPresenter() {
        // The presenter receives this fragment as its view, and its results come back through the
        // GameDetailView callbacks.
        return new GameDetailPresenter(this);
    }

    @Override
    public View createContentView() {
        // The binding is inflated without a parent and its root becomes the fragment's content
        // view.
        binding = AppFragmentGameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * WelfareHelper receives the binding and the video/photo recycler. bindScreenshots, the scroll
     * listener and onFragmentInvisible all skip their work while welfareHelper is still null.
     */
    public final void initScreenshots() {
        welfareHelper = new WelfareHelper(binding, getVideoPhotosRecycler());
        welfareHelper.setUp(this);
    }

    public OutSideAvoidScrollRecycleView getVideoPhotosRecycler() {
        return binding.videoPhotosRecycler;
    }

    /**
     * Returns true when the state is STATE_CAN_ORDER or the launch time is still ahead. It returns
     * false for a null detail, and for a game in any other state whose open time is 0.
     */
    public final boolean isPreorder(AppInfo detail) {
        if (detail == null) {
            return false;
        }
        if (detail.getState() == AppInfo.STATE_CAN_ORDER) {
            return true;
        }
        // The open time is in seconds and is scaled by 1000 to compare with the millisecond clock.
        // A non-zero launch time still in the future counts as preorder even when the state is not 4.
        if (detail.getOpenTime() != 0 && System.currentTimeMillis() < detail.getOpenTime() * 1000) {
            return true;
        }
        return false;
    }

    /**
     * The data must be non-null. Resetting dataPending first lets bindAll rebind every section
     * even when a bind has already run.
     */
    public void setGameDetailData(GameDetailData data) {
        dataPending = false;
        appInfo = data.getAppInfo();
        giftInfo = data.getGift648();
        giftList = data.getFreeGifts();
        giftListBackup = data.getRechargeGifts();
        bindAll();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * The click is reported first (only for status 1) and then claimGift decides the action, so
     * the report is sent even when claimGift later stops at the login check.
     */
    public final void handleGiftClaim() {
        reportGiftClick();
        claimGift();
    }

    /**
     * A null giftInfo returns without any toast. A logged-out user gets a toast and the login
     * screen, and no request is made.
     */
    private void claimGift() {
        if (giftInfo == null)
            return;
        if (!UserManager.isLoggedIn()) {
            ToastUtils.show("请先登录");
            AppNavigator.openLogin();
            return;
        }
        // Status 2 copies the code and shows a toast. Status 1 shows the progress dialog and requests
        // claimGift(giftId), and onGiftClaimed or hideWaiting dismisses it. Any other status, such as 3 (已领完), does nothing.
        if (giftInfo.getStatus() == 2) {
            if (!TextUtils.isEmpty(giftInfo.getCode())) {
                ActivityUtils.copyToClipboard(giftInfo.getCode());
                showToast("已复制");
            }
        } else if (giftInfo.getStatus() == 1) {
            //调用接口 领取礼包
            if (giftPresenter != null) {
                if (progressDialog != null) {
                    // giftPresenter is created in onViewCreated. Before that this branch does
                    // nothing and the dialog is not shown.
                    progressDialog.show();
                }
                giftPresenter.claimGift(giftInfo.getGiftId());
            }
        }
    }

    /**
     * On the activity's big button, the subscribe state triggers a click on that button to reserve
     * the game, and the subscribed state goes on to claimGift. Any other button state, or a
     * missing button, does nothing.
     */
    public final void handleReserveButtonClick() {
        reportGiftClick();

        if (giftInfo == null)
            return;
        if (!UserManager.isLoggedIn()) {
            ToastUtils.show("请先登录");
            AppNavigator.openLogin();
            return;
        }
        if (getActivity() != null) {
            // Unlike the other casts in this class, this one runs without an instanceof check, so
            // the host must be GameDetailActivity here.
            GameDetailActivity activity = (GameDetailActivity) getActivity();
            BigMagicButton bigMagicButton = activity.getBigMagicButton();
            if (bigMagicButton != null) {
                if (bigMagicButton.getState() == BaseMagicButton.STATE_SUBSCRIBE) {
                    bigMagicButton.performClick();
                    showToast("预约游戏领取专属预约礼包");
                } else {
                    if (bigMagicButton.getState() == BaseMagicButton.STATE_SUBSCRIBED) {
                        claimGift();
                    }
                }
            }
        }
    }

    /**
     * Only a gift in status 1 is reported. A gift the user already holds (status 2) or one that is
     * sold out (status 3) sends nothing.
     */
    public final void reportGiftClick() {

        // The field is copied into a local, so the null check and the report both use the same
        // reference.
        GiftInfo giftInfo = this.giftInfo;
        if (giftInfo != null) {
            if (giftInfo.getStatus() == 1) {
                ModuleNavigator.reportGiftClick(getReportModule(), getReportPage(), "648礼包领取", "礼包领取按钮", giftInfo, giftInfo.getAppInfo());
            }
        }

    }

    @Override
    public void onPlayersLoaded(GamePlayUserInfo info) {
        // A null result is ignored and the celebrity row keeps its current state.
        // bindOnlinePlayers handles a result that has no play data.
        if (info == null) {
            return;
        }
        bindOnlinePlayers(info);
    }

    @Override
    public void onCommentsLoaded(PageResult<CommentInfo> result) {
        if (result == null) {
            return;
        }

        List<CommentInfo> commentInfoList = result.getList();
        // An empty page resets the header to the publish action and shows the empty view. It also
        // rebinds the button's listener so a later empty result undoes an earlier "查看全部".
        if (commentInfoList == null || commentInfoList.size() == 0) {
            binding.showAllCommentButton.setText("去点评");
            binding.showAllCommentButton.setOnClickListener(publishCommentListener);
            binding.commentEmptyTipsText.setVisibility(View.VISIBLE);
            binding.commentHeader.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.commentNumText.setText("(" + result.getTotal() + ")");
        List<CommentInfo> showComments = new ArrayList<>();
        {
            if (commentInfoList.size() > 0) {
                // At most the first 3 comments are shown, while the header shows the full total
                // count. For example, 10 returned comments with a total of 57 show 3 rows under "(57)".
                for (int i = 0; i < commentInfoList.size(); i++) {
                    if (i < 3) {
                        showComments.add(commentInfoList.get(i));
                    }
                }
            }
        }
        // Clearing before adding makes a repeated load replace the three shown rows instead of
        // appending to them.
        commentAdapter.clearData();
        commentAdapter.addData(showComments);
        commentAdapter.notifyDataSetChanged();
        binding.commentEmptyTipsText.setVisibility(View.GONE);
        binding.commentHeader.getRoot().setVisibility(View.VISIBLE);
        binding.showAllCommentButton.setText("查看全部");
        binding.showAllCommentButton.setOnClickListener(viewAllCommentsListener);
    }

    @Override
    public void onGiftClaimed(GiftInfo giftInfo) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The old gift type is read before the field is replaced and copied onto the returned
        // gift, so bindGiftTab still finds the 9 or 10 value that picks its icon, red tag and
        // button listener. This relies on this.giftInfo being non-null, which handleGiftClaim
        // checks before any claim request.
        int giftType = this.giftInfo.getGiftType();
        this.giftInfo = giftInfo;
        this.giftInfo.setGiftType(giftType);
        bindGiftTab();
        // 领取成功的提示框
        new GiftReceiveDialog(getContext(), appInfo, giftInfo.getCode(), giftInfo.getContent()).show();

        // this.giftInfo is now the returned gift with its restored type, so the report carries the
        // claimed state.
        ModuleNavigator.reportGiftReceive(getReportModule(), getReportPage(), "648礼包领取", true, this.giftInfo, appInfo);

    }

    @Override
    public void onGiftChanged(GiftInfo giftInfo) {
        if (giftInfo == null) {
            return;
        }
        // The same claimed gift is swapped into both lists by matching its id. The list screen opened
        // from openGiftList then gets the updated entries instead of stale ones.
        replaceGiftInList(giftInfo, giftList);
        replaceGiftInList(giftInfo, giftListBackup);
    }

    @Override
    public void onQuestionsLoaded(PageResult<QaInfo> result) {

        // The check runs before any binding view is touched, so a result delivered after the
        // fragment stops being alive is dropped.
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        // A null result, a null list and an empty list all restore the same ask-a-question state
        // that initQuestions sets up.
        if (result == null || result.getList() == null || result.getList().size() == 0) {
            binding.showAllQuestionButton.setText("去提问");
            binding.allQuestionLayout.setOnClickListener(askQuestionListener);
            binding.questionEmptyTipsText.setVisibility(View.VISIBLE);
            binding.questionRecycler.setVisibility(View.GONE);
            return;
        }
        binding.showAllQuestionButton.setText("查看全部");
        binding.allQuestionLayout.setOnClickListener(viewAllQuestionsListener);
        binding.questionEmptyTipsText.setVisibility(View.GONE);
        binding.questionRecycler.setVisibility(View.VISIBLE);
        // Clearing first replaces earlier rows. Unlike onCommentsLoaded, every returned question
        // is shown.
        questionAdapter.clearData();
        questionAdapter.addData(result.getList());
        questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupMessagesLoaded(List<ChatMessage> result) {
        // Messages are dropped unless a group with a non-empty id was bound. When the result is
        // empty, the placeholder text stays visible and the message roll stays hidden.
        if (chatGroupInfo == null || TextUtils.isEmpty(chatGroupInfo.getGroupId())) {
            return;
        }

        if (result != null && result.size() != 0) {
            // start() begins the timed roll that initGroupChatPollAdapter set up with setStep.
            groupChatAdapter.addData(result);
            binding.groupChatRecycler.start();
            binding.groupChatMsgDescText.setVisibility(View.GONE);
            binding.groupChatRecycler.setVisibility(View.VISIBLE);
        }

    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first: the adapters it creates receive the results of the loads
        // started below, and bindAll needs the welfare helper to exist.
        initViews();
        // The dialog is created before bindAll so that any claim triggered from a bound tab has a
        // dialog to show.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCancelable(false);

        presenter.loadPlayers(appId);
        // 礼包领取
        giftPresenter = new GiftPresenter(this);
        presenter.loadComments();

        presenter.loadQuestions(appId);

        // This covers data that arrived through setGameDetailData before the view existed. If
        // appInfo is still null, or a bind has already run, it returns at once.
        bindAll();

        // The marquee needs the view, so it is tied to the fragment's visibility: it stops when
        // the page is hidden and restarts when the page is shown again.
        addVisibilityListener(new BaseLifeCycleFragment.VisibilityListener() {
            @Override
            public void onInvisible() {
                setTitleMarquee(false);
            }

            @Override
            public void onVisible(boolean isResume, boolean isFirst) {
                // The first start comes from bindGameInfo, so only later onVisible calls restart
                // the marquee. onInvisible stops it.
                if (!isFirst) {
                    setTitleMarquee(true);
                }
            }
        });
    }

    public final void initViews() {
        // Order matters. initScreenshots creates welfareHelper, which the scroll listener
        // null-checks. The comment and question adapters must exist before the presenter requests
        // in onViewCreated return results to onCommentsLoaded and onQuestionsLoaded.
        initScrollListenerWithRecycler();
        initScreenshots();
        initCelebrities();
        initComments();
        initQuestions();
        initGroupChatPollAdapter();
    }

    /**
     * The player-rules link and the header start hidden. The header appears only after
     * onCommentsLoaded receives a non-empty page, and the tab layout inside it is never shown
     * here.
     */
    public final void initComments() {
        // The player-rules link appears only when AppConfig.PLAYER_RULE_URL is non-empty.
        if (TextUtils.isEmpty(AppConfig.PLAYER_RULE_URL)) {
            binding.commentHeader.ruleLayout.setVisibility(View.GONE);
        } else {
            binding.commentHeader.ruleLayout.setVisibility(View.VISIBLE);
            binding.commentHeader.ruleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openWebPage(AppConfig.PLAYER_RULE_URL, "玩家守则", getPageSource());
                }
            });
        }
        binding.commentHeader.tabLayout.setVisibility(View.GONE);
        binding.commentHeader.getRoot().setVisibility(View.GONE);
        // Because canScrollVertically is false, the list does not scroll on its own and the
        // enclosing NestedScrollView scrolls the page; nested scrolling is also switched off
        // below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.commentRecycler.setLayoutManager(layoutManager);
        commentAdapter = new CommentListAdapter(CommentListAdapter.TYPE_GAME_COMMENT, appId);
        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CommentInfo>() {
            @Override
            public void onItemClick(int position, CommentInfo commentInfo) {
                if (getActivity() != null && getActivity() instanceof GameDetailActivity) {
                    ((GameDetailActivity) getActivity()).setCurrentTab(1);
                }
            }
        });
        binding.commentRecycler.setAdapter(commentAdapter);
        binding.commentRecycler.setHasFixedSize(false);
        binding.commentRecycler.setNestedScrollingEnabled(false);
        // This starting state matches what onCommentsLoaded sets for an empty page, so the publish
        // action is offered until comments arrive.
        binding.showAllCommentButton.setText("去点评");
        binding.showAllCommentButton.setOnClickListener(publishCommentListener);
    }

    /**
     * The start is posted to the name view 1000 ms later, and it checks again at that point that
     * the name text is not empty. A stop takes effect immediately.
     */
    public final void setTitleMarquee(boolean b) {
        AppModuleGameInfoDetailBinding detailBinding = binding.gameInfoDetailModule;
        if (b) {
            detailBinding.gameName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(detailBinding.gameName.getText())) {
                        detailBinding.gameName.startMarquee();
                    }
                }
            }, 1000);
        } else {
            detailBinding.gameName.stopMarquee();
        }
    }

    @Override
    public void onGroupJoined(IMGroupChatDL.JoinGroupChatBusInfo info) {
        // A null result or a missing group shows a network toast and opens nothing.
        if (info == null || info.getGroupInfo() == null) {
            ToastUtils.show("网络异常，稍后再试");
            return;
        }
        // The chat screen is opened with the group id and name returned by the join call and with
        // its extra info, not with chatGroupInfo.
        ChatJumpParam chatJumpParam = new ChatJumpParam();
        chatJumpParam.setGroupId(info.getGroupInfo().getGroupId());
        chatJumpParam.setGroupName(info.getGroupInfo().getGroupName());
        chatJumpParam.setExtraInfo(info.getExtraInfo());
        AppNavigator.openGroupChat(chatJumpParam);
    }

    /**
     * The bind runs only when appInfo is set, no bind has run since the last setGameDetailData,
     * and ActivityUtils.isAlive(this) holds. The flag is set before the section binds run.
     */
    public final void bindAll() {
        if (dataPending || appInfo == null || !ActivityUtils.isAlive(this)) {
            return;
        }
        dataPending = true;
        bindScreenshots();
        // 基本信息区绑定
        bindGameInfo();
        // 标签区绑定
        bindTags();
        // 预约信息绑定
        bindPreorderInfo();
        // 福利区绑定
        bindWelfare();
        // 老板账单区绑定
        bindBossBill();
        // VIP礼
        bindVipGift();
        // 活动信息区
        bindActivityWelfare();
        // 开服信息绑定
        bindOpenServer();
        // 福利说明
        bindDescription();
        // 尺寸版本
        bindExtraInfo();
        // 游戏评分
        bindScore(appInfo.getScoreInfo());
        // 群聊
        bindGroupChat();

        // This runs last because bindRebateTab always makes the rebate tab visible; hiding it here
        // overrides that.
        hideSensitiveModules();
    }

    @SuppressLint("SetTextI18n")
    public final void bindGameInfo() {
        if (appInfo == null) {
            return;
        }
        // The icon is loaded with the application context rather than the fragment's, and a
        // default image shows until it loads.
        AppModuleGameInfoDetailBinding detailBinding = binding.gameInfoDetailModule;
        // 游戏图标
        Glide.with(BaseApplication.getAppContext())
                .load(appInfo.getIcon())
                .diskCacheStrategy(GlideOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(detailBinding.appIcon);
        // 游戏名称
        detailBinding.gameName.setText(appInfo.getAppName());
        // Stopping before setTitleMarquee(true) restarts the marquee for the newly set name. The
        // first visible start comes from here, which is why onVisible skips the first call.
        detailBinding.gameName.stopMarquee();
        setTitleMarquee(true);
        if (!TextUtils.isEmpty(appInfo.getGameSuffixLabel())) {
            detailBinding.suffixTag.setVisibility(View.VISIBLE);
            detailBinding.suffixTag.setText(appInfo.getGameSuffixLabel());
        } else {
            detailBinding.suffixTag.setVisibility(View.GONE);
        }
        // The class label is hidden when the class name is empty, but the text is set in either
        // case.
        detailBinding.classLabel.setVisibility(TextUtils.isEmpty(appInfo.getClassName()) ? View.GONE : View.VISIBLE);
        detailBinding.classLabel.setText(appInfo.getClassName());

        TextViewHelper.showScore(detailBinding.scoreLayout, detailBinding.score, appInfo);
        // 折扣信息
        TextViewHelper.showDiscount(detailBinding.discount, appInfo.getDiscount());
        // The discount explanation dialog is attached only when a description exists.
        if (!TextUtils.isEmpty(appInfo.getDiscountDesc())) {
            detailBinding.discount.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    new GameDetailDisountDialog(getActivity(), appInfo.getDiscountDesc()).show();
                }
            });
        }
        detailBinding.tagsLayout.setTags(appInfo.getTagList());

        // The expanded intro is bound by default. bindOnlinePlayers switches to the compact form
        // when there are celebrity icons to show.
        bindIntro(true);
    }

    /**
     * The support row is hidden only when all four support flags are 0. Each badge inside it shows
     * only for a flag equal to 1, so a game with only coin support set to 1 shows the row with the
     * coin badge alone.
     */
    public final void bindTags() {
        if (appInfo == null) {
            return;
        }
        AppModuleGameInfoBinding moduleBinding = binding.gameInfoModule;
        int leftCount = appInfo.getIsSupportWelfareCoin() == 0 && appInfo.getIsSupportCoin() == 0 && appInfo.getIsSupportCoupon() == 0 && appInfo.getIsSupportDianquan() == 0 ? 0 : 1;
        moduleBinding.welfareSupportLayout.setVisibility(leftCount > 0 ? View.VISIBLE : View.GONE);
        moduleBinding.supportDianquan.setVisibility(appInfo.getIsSupportDianquan() == 1 ? View.VISIBLE : View.GONE);
        moduleBinding.supportWelfare.setVisibility(appInfo.getIsSupportWelfareCoin() == 1 ? View.VISIBLE : View.GONE);
        moduleBinding.supportCoin.setVisibility(appInfo.getIsSupportCoin() == 1 ? View.VISIBLE : View.GONE);
        moduleBinding.supportCoupon.setVisibility(appInfo.getIsSupportCoupon() == 1 ? View.VISIBLE : View.GONE);

    }

    /**
     * 简介
     */
    @SuppressLint("SetTextI18n")
    public final void bindIntro(final boolean bindExpand) {
        // Both branches open GameDetailIntroDialog with appInfo, and the expanded branch also
        // reads the intro text from it, so appInfo must be set.
        AppModuleGameInfoBinding moduleBinding = binding.gameInfoModule;
        if (bindExpand) {
            moduleBinding.gameInfoBig.setVisibility(View.VISIBLE);
            // Line breaks and <br> become two spaces, so "A\nB<br>C" turns into "A  B  C" and the
            // intro stays on one run of text.
            String intro = !TextUtils.isEmpty(appInfo.getIntroduce()) ? appInfo.getIntroduce().replace("\n", "  ").replace("<br>", "  ") : "";
            // Joining the label with the Spanned from Html.fromHtml turns it into a plain String:
            // tags are stripped and no styling is kept.
            moduleBinding.gameInfoBigIntro.setText("游戏简介：" + Html.fromHtml(intro));
            moduleBinding.gameInfoBig.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    new GameDetailIntroDialog(getActivity(), appInfo).show();
                }
            });
        } else {
            // The compact branch only hides the large block and wires a click on the small one; it
            // does not change the small block's own visibility.
            moduleBinding.gameInfoBig.setVisibility(View.GONE);
            moduleBinding.gameInfoSmall.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    new GameDetailIntroDialog(getActivity(), appInfo).show();
                }
            });
        }
    }

    public final void bindDescription() {
        // The card is hidden when the coupon intro is empty. The text and expand listener below
        // are bound either way.
        binding.exclusiveBenefitsCard.setVisibility(TextUtils.isEmpty(appInfo.getCouponIntro()) ? View.GONE : View.VISIBLE);
        // 默认折叠为 3 行
        binding.exclusiveBenefitsText.setCollapsible(3, binding.showExclusiveBenefitsLayout, null);
        binding.exclusiveBenefitsText.setText(Html.fromHtml("" + appInfo.getCouponIntro()));
        binding.exclusiveBenefitsText.setOnExpandStateListener(new ExpandTextView.OnExpandStateListener() {
            @Override
            public void onExpandStateChanged(int state) {
                // Only state 1 is reported to ActionTracker; every other state change is ignored.
                if (state == 1) {
                    ActionTracker.onEvent("ACTION_CLICK_GAME_DETAIL_SPECIAL_WELFARE_MORE");
                }
            }
        });
    }

    public final void bindExtraInfo() {
        if (appInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(appInfo.getVersionName())) {
            binding.versionInfoLayout.setVisibility(View.GONE);
        } else {
            binding.versionNameText.setText(appInfo.getVersionName());
            binding.versionInfoLayout.setVisibility(View.VISIBLE);
        }

        // Orientation 0 hides the row. 2 gives "竖版", 3 gives "横竖版切换", and every other non-zero
        // value, such as 1, falls through to "横版".
        if (appInfo.getScreenOrientation() == 0) {
            binding.screenInfoLayout.setVisibility(View.GONE);
        } else {
            String orienStr = "横版";
            if (appInfo.getScreenOrientation() == 2) {
                orienStr = "竖版";
            } else if (appInfo.getScreenOrientation() == 3) {
                orienStr = "横竖版切换";
            }

            binding.screenNameText.setText(orienStr);
            binding.screenInfoLayout.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(appInfo.getCpNameStr())) {
            binding.manufacturerInfoLayout.setVisibility(View.GONE);
        } else {
            binding.companyNameText.setText(appInfo.getCpNameStr());
            binding.manufacturerInfoLayout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(appInfo.getGameFilingNumber())) {
            binding.gameFilingInfoLayout.setVisibility(View.GONE);
        } else {
            binding.gameFilingNumberText.setText(appInfo.getGameFilingNumber());
            binding.gameFilingInfoLayout.setVisibility(View.VISIBLE);
        }

        // The size row appears only for a positive size, and its help link only when
        // AppConfig.installHelpUrl is set.
        if (appInfo.getSize() > 0) {
            binding.gameFileSizeLayout.setVisibility(View.VISIBLE);
            // The byte size is turned into text by ViewUtils.formatFileSize.
            binding.gameFileSizeText.setText(ViewUtils.formatFileSize(appInfo.getSize()));
            if (!TextUtils.isEmpty(AppConfig.installHelpUrl)) {
                binding.installGuideText.setVisibility(View.VISIBLE);
                binding.installGuideText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppNavigator.openWebPage(AppConfig.installHelpUrl);
                    }
                });
            } else {
                binding.installGuideText.setVisibility(View.GONE);
            }

        } else {
            binding.gameFileSizeLayout.setVisibility(View.GONE);
        }

        // The privacy block is hidden only when both the permission text and the privacy text are
        // empty. Otherwise each of the two rows shows on its own condition.
        if (TextUtils.isEmpty(appInfo.getAuthInfoStr()) && TextUtils.isEmpty(appInfo.getPrivacyStr())) {
            binding.privacyInfoLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(appInfo.getAuthInfoStr())) {
                binding.cpPermissionLayout.setVisibility(View.VISIBLE);
                binding.cpPermissionLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new GameDetailPermissionDialog(getActivity(), appInfo.getAuthInfoStr()).show();
                    }
                });
            } else {
                binding.cpPermissionLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(appInfo.getPrivacyStr())) {
                binding.cpPrivacyLayout.setVisibility(View.VISIBLE);
                binding.cpPrivacyLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The privacy dialog gets fixed explanatory text and the game's privacy
                        // string.
                        new GameDetailPrivacyDialog(getActivity(), "游戏隐私政策由开发者提供，可跳转至外部浏览器查看", appInfo.getPrivacyStr()).show();
                    }
                });
            } else {
                binding.cpPrivacyLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void bindOnlinePlayers(GamePlayUserInfo result) {
        AppModuleGameInfoBinding moduleBinding = binding.gameInfoModule;
        // A missing result or missing play data hides the celebrity row and returns to the
        // expanded intro.
        if (result == null || result.getPlayObj() == null) {
            moduleBinding.onlineCelebrityLayout.setVisibility(View.GONE);
            bindIntro(true);
            return;
        }
        GamePlayUserInfo.PlayObj playObj = result.getPlayObj();
        // The adapter is cleared before the check, so a result with no icons leaves it empty.
        celebrityAdapter.clearData();
        if (playObj.getIcons() != null && playObj.getIcons().size() > 0) {
            moduleBinding.onlineCelebrity.setText(playObj.getText());
            celebrityAdapter.addData(playObj.getIcons());
            moduleBinding.onlineCelebrityLayout.setVisibility(View.VISIBLE);
            // With celebrity icons shown, the intro switches to the compact form. The two views
            // are bound together so that only one of them is in use.
            bindIntro(false);
            return;
        }
        moduleBinding.onlineCelebrityLayout.setVisibility(View.GONE);
        bindIntro(true);

    }

    /**
     * Avatars run in a horizontal list. With the negative offset below, each item after the first
     * overlaps the previous one by 5 dp.
     */
    public final void initCelebrities() {
        AppModuleGameInfoBinding moduleBinding = binding.gameInfoModule;
        celebrityAdapter = new OnlineCelebrityAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        moduleBinding.onlineCelebrityIconList.setLayoutManager(layoutManager);
        moduleBinding.onlineCelebrityIconList.setAdapter(celebrityAdapter);
        moduleBinding.onlineCelebrityIconList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item except the first gets a left offset of -5 dp. The first keeps its
                // position.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.left = AppUtils.dpToPx(-5);
                }
            }
        });
    }

    public final void bindOpenServer() {

        if (appInfo == null) {
            return;
        }

        AppModuleGameWelfareBinding welfareBinding = binding.gameWelfareModule;
        // Dynamic opening (1) and an empty server list both fall back to the dynamic-open text with
        // the arrow hidden. Otherwise the first server shows as "open time, name". The
        // more-servers click is attached only in that branch.
        if (appInfo.getDynamicOpening() == 1) {
            welfareBinding.gameServerName.setText("动态开服");
            welfareBinding.moreGameServer.setText("请以游戏内实际开服为准");
            welfareBinding.rightArrow.setVisibility(View.GONE);
        } else {
            // Only the first server in the list is shown; the full list opens from the
            // more-servers click.
            List<ServerInfo> serverInfoList = appInfo.getServerList();
            if (serverInfoList == null || serverInfoList.size() == 0) {
                welfareBinding.gameServerName.setText("动态开服");
                welfareBinding.moreGameServer.setText("请以游戏内实际开服为准");
                welfareBinding.rightArrow.setVisibility(View.GONE);
            } else {
                welfareBinding.rightArrow.setVisibility(View.VISIBLE);
                welfareBinding.moreGameServer.setText("更多开服");
                ServerInfo info = serverInfoList.get(0);
                String openServerStr = "";
                // The server's open time is in seconds and is scaled by 1000 before formatting as
                // "MM-dd HH:mm", in the device's default time zone.
                String openTime = new SimpleDateFormat("MM-dd HH:mm").format(info.getOpenTime() * 1000);
                String serverName = info.getServerName();
                openServerStr = openTime + " " + serverName;
                welfareBinding.gameServerName.setText(openServerStr);
                welfareBinding.showMoreGameServer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppNavigator.openServerList(appInfo.getAppId());
                        ActionTracker.onEvent("ACTION_CLICK_GAME_DETAIL_OPEN_SERVER_MORE");
                    }
                });
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindPreorderInfo() {
        // Hidden first so that a rebind of a game no longer in preorder clears the block. It is
        // shown only when the VIP gift info is present, isPreorder holds and the launch time is
        // positive.
        binding.warmupCard.setVisibility(View.GONE);
        if (appInfo != null && appInfo.getGiftVipInfo() != null && isPreorder(appInfo) && appInfo.getOpenTime() > 0) {
            binding.warmupCard.setVisibility(View.VISIBLE);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            // DateUtils.formatOpenTime builds the launch text with the " 首发" suffix and the
            // "yyyy.MM.dd HH:mm" format.
            binding.opentimeDescText.setText(DateUtils.formatOpenTime(appInfo, " 首发", sdf));

            // The reservation count is shown as a plain number followed by " 人已预约".
            binding.reservedDescText.setText(appInfo.getWarmUpCount() + " 人已预约");
        }

    }

    /**
     * The four welfare tabs are bound in a fixed order. bindRebateTab, bindCouponTab and
     * bindGiftPackTab all read appInfo without checking it, which is why the null check here must
     * stay.
     */
    public final void bindWelfare() {

        if (appInfo == null) {
            return;
        }

        // 礼包
        bindGiftTab();
        // 返利信息绑定
        bindRebateTab();
        // 代金券
        bindCouponTab();
        // 礼包
        bindGiftPackTab();

    }

    public final void bindActivityWelfare() {
        if (appInfo == null) {
            return;
        }
        AppModuleGameWelfareBinding welfareBinding = binding.gameWelfareModule;
        List<GameActivityInfo> activityInfos = appInfo.getGameActivityInfos();

        // Only the first activity is shown. An empty list, or a null first entry, hides the
        // activity row.
        if (activityInfos == null || activityInfos.size() == 0) {
            welfareBinding.gameHdInfo.setVisibility(View.GONE);
        } else {
            final GameActivityInfo activityInfo = activityInfos.get(0);
            if (activityInfo == null) {
                welfareBinding.gameHdInfo.setVisibility(View.GONE);
                return;
            }
            welfareBinding.gameHdInfo.setVisibility(View.VISIBLE);

            // 标题
            welfareBinding.gameHdName.setText(activityInfo.getTitle());
            // The title click stamps the jump info with a source type, the activity's game id and
            // the page name before jumping. It is reported only when jump info exists.
            welfareBinding.gameHdName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activityInfo.getJumpInfo() != null) {
                        JumpInfo jumpInfo = activityInfo.getJumpInfo();
                        if (jumpInfo != null) {
                            jumpInfo.setSourceType("GameActivityInfo");
                            // getGameInfo() is used without a null check, so an activity that has
                            // jump info must also carry its game info.
                            jumpInfo.setSourceId(activityInfo.getGameInfo().getGameId());
                            jumpInfo.setPageName(getPageSource());
                            AppNavigator.jump(jumpInfo);
                        }
                        ModuleNavigator.reportItemClick(getReportModule(), getReportPage(), "活动详情入口");
                    }
                }
            });
            // The more-activities link opens the full list for appId whatever the first entry
            // holds.
            welfareBinding.showMoreGameHd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openGameActivities(appId, getPageSource());
                    ModuleNavigator.reportItemClick(getReportModule(), getReportPage(), "活动列表入口");

                }
            });
        }
    }


    public final void bindVipGift() {
        // Returns without touching the card when there is no VIP gift info, so the card keeps its
        // previous visibility.
        if (appInfo == null || appInfo.getGiftVipInfo() == null) {
            return;
        }

        final GiftVipInfo giftVipInfo = appInfo.getGiftVipInfo();
        if (giftVipInfo != null) {
            // A show value of 0 hides the card; any other value shows it with the title, subtitle
            // and a button that opens the VIP gift screen.
            if (giftVipInfo.getShow() == 0) {
                binding.dujiaFuliCard.setVisibility(View.GONE);
            } else {
                binding.dujiaFuliCard.setVisibility(View.VISIBLE);
                binding.dujiaFuliModule.titleText.setText(giftVipInfo.getTitle());
                binding.dujiaFuliModule.subtitleText.setText(giftVipInfo.getSubtitle());
                binding.dujiaFuliModule.button.setOnClickListener(view -> {
                    AppNavigator.startVipGiftActivity(getPageSource());

                });
            }
        }
    }

    public final void bindGroupChat() {

        // The entry is hidden until a group with a non-empty id is found. Every early return
        // leaves it hidden.
        binding.groupChatCard.setVisibility(View.GONE);

        if (appInfo == null) {
            return;
        }
        if (appInfo.getGroupInfo() == null) {
            return;
        }
        if (TextUtils.isEmpty(appInfo.getGroupInfo().getGroupId())) {
            return;
        }
        chatGroupInfo = appInfo.getGroupInfo();
        // The group icon is loaded with the application context.
        binding.groupChatIcon.setVisibility(View.VISIBLE);
        Glide.with(BaseApplication.getAppContext())
                .load(chatGroupInfo.getIcon())
                .into(binding.groupChatIcon);

        // The group id is passed with z before B runs, so the message fetch targets this group.
        // The rows arrive in onGroupMessagesLoaded.
        if (presenter != null) {
            presenter.setGroupId(chatGroupInfo.getGroupId());
            presenter.loadGroupMessages();
        }

        binding.groupChatCard.setVisibility(View.VISIBLE);
        // The click re-checks chatGroupInfo and the login state at tap time. The join result comes
        // back through onGroupJoined.
        binding.groupChatCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatGroupInfo != null && !TextUtils.isEmpty(chatGroupInfo.getGroupId())) {
                    if (!UserManager.isLoggedIn()) {
                        AppNavigator.openLogin();
                        ToastUtils.show("请先登录");
                        return;
                    }
                    if (presenter != null) {
                        presenter.joinGroupChat(chatGroupInfo.getGroupId(), appId);
                    }
                }
            }
        });
    }

    /**
     * This needs initScreenshots to have run first; without the helper nothing is shown. The
     * helper gets the current appInfo before it shows the screenshots.
     */
    public final void bindScreenshots() {
        if (welfareHelper != null) {
            welfareHelper.setApp(appInfo);
            welfareHelper.showScreenshots(getContext());
        }
    }

    public final void initGroupChatPollAdapter() {
        // The roll stays hidden until onGroupMessagesLoaded receives messages. PagerSnapHelper snaps
        // it one item at a time.
        binding.groupChatRecycler.setVisibility(View.GONE);
        binding.groupChatRecycler.setHasFixedSize(true);
        binding.groupChatRecycler.setFocusable(false);
        // The snap helper is attached before the layout manager and adapter are set.
        new PagerSnapHelper().attachToRecyclerView(binding.groupChatRecycler);
        groupChatAdapter = new GroupChatAutoPollAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.groupChatRecycler.setLayoutManager(layoutManager);
        binding.groupChatRecycler.setAdapter(groupChatAdapter);
        binding.groupChatRecycler.setStep(40, 3000);
    }


    /**
     * The rebate tab is always made visible here. Only hideSensitiveModules, which runs later in
     * bindAll, hides it.
     */
    public final void bindRebateTab() {
        GameWelfareTab rebateTab = binding.gameWelfareModule.tabRebate;
        rebateTab.setTitle("充值返利");
        rebateTab.setVisibility(View.VISIBLE);
        final GameRebateInfo rebateInfo = appInfo.getGameRebateInfo();
        if (rebateInfo != null && !TextUtils.isEmpty(rebateInfo.getRebateText())) {
            // Availability is set before the listener and icon because both are chosen by testing
            // rebateTab.isAvailable() afterwards.
            rebateTab.setAvailable(true);
        } else {
            rebateTab.setAvailable(false);
        }
        if (rebateTab.isAvailable()) {
            rebateTab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener checks the rebate info again at click time before opening the
                    // rebate screen with the apply type and text.
                    if (rebateInfo != null && !TextUtils.isEmpty(rebateInfo.getRebateText())) {
                        AppNavigator.openGameRebate(rebateInfo.getApplyType(), rebateInfo.getRebateText());
                    }
                }
            });
        }
        Drawable rebateDraw = getResources().getDrawable(R.drawable.app_ic_gamedetail_rebate);
        Drawable rebateUnavailableDraw = getResources().getDrawable(R.drawable.app_ic_gamedetail_rebate_unavailable);
        // The icon follows availability: a rebate with non-empty text gets the normal icon, and
        // anything else gets the unavailable icon.
        rebateTab.setIcon(rebateTab.isAvailable() ? rebateDraw : rebateUnavailableDraw);
        rebateTab.refresh();
    }

    /**
     * Called from bindWelfare and again from onGiftClaimed after a claim. The tab is hidden when
     * there is no gift, and otherwise always marked available.
     */
    public final void bindGiftTab() {

        GameWelfareTab giftTab = binding.gameWelfareModule.tab648;

        if (giftInfo == null) {
            giftTab.setVisibility(View.GONE);
            return;
        } else {
            giftTab.setVisibility(View.VISIBLE);
        }

        giftTab.setAvailable(true);
        giftTab.setTitle(null);
        int giftStatus = giftInfo.getStatus();
        String labelText = "";
        // Status 2 gives "复制", 1 gives "领取", 3 gives "已领完". Any other status leaves the label
        // empty.
        switch (giftStatus) {
            case 2:
                labelText = "复制";
                break;
            case 1:
                labelText = "领取";
                break;
            case 3:
                labelText = "已领完";
                break;
        }
        //礼包红点判断
        if (giftInfo.getGiftType() == 9) {
            giftTab.setIcon(getResources().getDrawable(R.drawable.app_ic_gamedetail_648_gitf_warm_up));
            giftTab.setButton(labelText, reserveListener);
            giftTab.setRedTag("预约豪礼");
        } else if (giftInfo.getGiftType() == 10) {
            giftTab.setIcon(getResources().getDrawable(R.drawable.app_ic_gamedetail_648_gift));
            giftTab.setButton(labelText, giftReceiveListener);
            giftTab.setRedTag("送648");
        }

        // The whole tab is clickable, in addition to the button set above, and the listener reads
        // giftInfo at click time, so it follows the gift replaced in onGiftClaimed.
        giftTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftInfo != null && appInfo != null) {
                    if (!UserManager.isLoggedIn()) {
                        ToastUtils.show("请先登录");
                        AppNavigator.openLogin();
                        return;
                    }

                    // Status 2 opens the gift page here, while the tab's own button
                    // copies the code. Other statuses follow the same 9 or 10 branching as the red
                    // tag.
                    if (giftInfo.getStatus() == 2) {
                        AppNavigator.openGiftPage(giftInfo, appInfo);
                    } else {
                        if (giftInfo.getGiftType() == 9) {
                            handleReserveButtonClick();
                        } else if (giftInfo.getGiftType() == 10) {
                            handleGiftClaim();
                        }
                    }
                }
            }
        });
    }

    /**
     * The tab is available whenever getGiveCoupon() is non-zero. The click handler is attached
     * only in that case.
     */
    public final void bindCouponTab() {
        GameWelfareTab couponTab = binding.gameWelfareModule.tabCoupons;
        couponTab.setVisibility(View.VISIBLE);
        couponTab.setAvailable(appInfo.getGiveCoupon() != 0);
        if (appInfo.getCouponMoney() > 0) {

            String couponTag = "￥" + appInfo.getCouponMoney();
            // The red tag shows the amount with a currency sign up to 9999. Above that it shows
            // "9999+" with no sign, so 500 gives "￥500" and 12000 gives "9999+". An unavailable
            // tab gets an empty tag. When the amount is ≤ 0 the tag is left untouched.
            if (appInfo.getCouponMoney() > 9999) {
                couponTag = "9999+";
            }
            couponTab.setRedTag(!couponTab.isAvailable() ? "" : couponTag);
        }

        if (couponTab.isAvailable()) {
            couponTab.setOnClickListener((view) -> openCouponList(view));
        }
        // The title, the icon for the current availability and refresh() are applied after the tag
        // and listener.
        couponTab.setTitle("代金券");
        Drawable couponDraw = getResources().getDrawable(R.drawable.app_ic_gamedetail_coupon);
        Drawable couponUnavailableDraw = getResources().getDrawable(R.drawable.app_ic_gamedetail_coupon_unavailable);
        couponTab.setIcon(couponTab.isAvailable() ? couponDraw : couponUnavailableDraw);
        couponTab.refresh();
    }

    /**
     * The view argument only fits the lambda in bindCouponTab; it is not used.
     */
    private void openCouponList(View view) {
        AppNavigator.openGameCouponList(appInfo, getPageSource());
        ModuleNavigator.reportItemClick(getReportModule(), getReportPage(), "代金卷列表入口");

    }


    /**
     * The tab is always made visible. The red tag shows the raw count string, for example "12",
     * only when it parses to more than 0.
     */
    public final void bindGiftPackTab() {
        GameWelfareTab packTab = binding.gameWelfareModule.tabGifts;
        packTab.setVisibility(View.VISIBLE);
        // The gift count must be empty or a decimal integer string, since parseInt throws on
        // anything else. "0" and empty both make the tab unavailable.
        if (!TextUtils.isEmpty(appInfo.getGiftNumStr()) && Integer.parseInt(appInfo.getGiftNumStr()) > 0) {
            packTab.setRedTag(appInfo.getGiftNumStr());
            packTab.setAvailable(true);
        } else {
            packTab.setAvailable(false);
        }

        packTab.setTitle("礼包");
        // refresh() is called once after the title and again after the icon, so each change is
        // redrawn.
        packTab.refresh();

        Drawable packDraw = getResources().getDrawable(R.drawable.app_ic_gamedetail_gifts);
        Drawable packUnavailableDraw = getResources().getDrawable(R.drawable.app_ic_gamedetail_gifts_unavailable);
        packTab.setIcon(packTab.isAvailable() ? packDraw : packUnavailableDraw);
        packTab.refresh();

        // The click handler is added only for an available tab.
        if (packTab.isAvailable()) {
            packTab.setOnClickListener((view) -> openGiftList(view));
        }
    }

    private void openGiftList(View view) {
        // The reserve flag is read from the activity row's visibility at click time, which
        // bindActivityWelfare has already set during the same bindAll.
        boolean showReserve = binding.gameWelfareModule.gameHdInfo.getVisibility() == View.VISIBLE;
        AppNavigator.openGameGiftList(appInfo, giftList, giftListBackup, showReserve, getPageSource());
        ModuleNavigator.reportItemClick(getReportModule(), getReportPage(), "礼包列表入口");

    }


    public void bindScore(ScoreInfo scoreInfo) {

        // A null score info leaves the rating header untouched.
        if (scoreInfo != null) {
            try {
                // The score is out of 10 and is halved for the star bar, so "8.6" gives 4.3 stars.
                // Text that does not parse falls back to 0 stars.
                binding.commentHeader.ratingBar.setStarMark(Float.valueOf(scoreInfo.getScore()) / 2f);
            } catch (Exception e) {
                e.printStackTrace();
                binding.commentHeader.ratingBar.setStarMark(0f);
            }
            // An empty string, "0" or "0.0" counts as no score and shows "暂无评分" at text size 21.
            // Any other string, such as "0.5", is shown as it is.
            if (TextUtils.isEmpty(scoreInfo.getScore()) || TextUtils.equals("0", scoreInfo.getScore()) || TextUtils.equals("0.0", scoreInfo.getScore())) {
                binding.commentHeader.scoreText.setTextSize(21);
                binding.commentHeader.scoreText.setText("暂无评分");
                binding.commentHeader.scoreText.setTextColor(getResources().getColor(R.color.ppx_text_content));
            } else {
                binding.commentHeader.scoreText.setText(scoreInfo.getScore());
                binding.commentHeader.scoreText.setTextColor(getResources().getColor(R.color.ppx_text_link));
            }

            // Each share is a fraction scaled to a percent, so 0.45 gives 45. Bars map as bar5←five
            // stars down to bar1←one star.
            binding.commentHeader.bar5.setProgress((int) (scoreInfo.getFivePercent() * 100));
            binding.commentHeader.bar4.setProgress((int) (scoreInfo.getFourPercent() * 100));
            binding.commentHeader.bar2.setProgress((int) (scoreInfo.getTwoPercent() * 100));
            binding.commentHeader.bar1.setProgress((int) (scoreInfo.getOnePercent() * 100));
            binding.commentHeader.bar3.setProgress((int) (scoreInfo.getThreePercent() * 100));
        }
    }


    public final void bindBossBill() {
        if (appInfo == null) {
            return;
        }
        // The section appears only when the boss-bill flag is 1. The bill dialog shows only while
        // isBossBillDialogShowed returns false for this app id, which is then marked shown.
        if (appInfo.getIsBossBill() == 1) {
            binding.bossBillEntranceCard.setVisibility(View.VISIBLE);

            // The preference is keyed by app id, so each game shows the bill dialog once.
            if (!UserPreferences.getInstance().isBossBillDialogShowed(appInfo.getAppId())) {
                new BossBillDialog(getContext(), appInfo.getBossBill()).show();
                UserPreferences.getInstance().setBossBillDialogShowed(appInfo.getAppId());

            }
            // The tips text is set only when present; otherwise the layout's text stays.
            if (!TextUtils.isEmpty(appInfo.getBossBillTips())) {
                binding.bossBillTipsText.setText(Html.fromHtml(appInfo.getBossBillTips()));
            }
            // The bill icon is loaded with the fragment's context, with the default boss-bill
            // drawable as a placeholder.
            Glide.with(getContext())
                    .load(appInfo.getBossBillIcon())
                    .placeholder(R.drawable.app_ic_boss_bill)
                    .into(binding.bossBillIcon);

            binding.bossBillEntranceCard.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.logEvent("NEW_ACTION_CLICK_BOSS_BILL_GAME_DETAIL");
                    AppNavigator.openBossBill();
                }
            });
        } else {
            binding.bossBillEntranceCard.setVisibility(View.GONE);
        }
    }

    /**
     * The starting state matches an empty result in onQuestionsLoaded: the ask action, the empty
     * tip, and a hidden list.
     */
    public final void initQuestions() {
        binding.showAllQuestionButton.setText("去提问");
        binding.allQuestionLayout.setOnClickListener(askQuestionListener);

        binding.questionEmptyTipsText.setVisibility(View.VISIBLE);
        binding.questionRecycler.setVisibility(View.GONE);
        binding.questionRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        questionAdapter = new GameDetailQuestionAdapter();
        binding.questionRecycler.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<QaInfo>() {
            @Override
            public void onItemClick(int position, QaInfo qaInfo) {
                // This reads appInfo at click time, so rows are expected to be clickable only
                // after the game data has been bound.
                String appId = appInfo.getAppId();
                // An answered question opens its detail screen. An unanswered one opens the post
                // screen with its qaId, so the user can answer it.
                if (qaInfo.getAnswerCount() > 0) {
                    // 有回答
                    AppNavigator.openQaDetail(appId, qaInfo.getQaId());
                } else {
                    // 无回答
                    AppNavigator.openQaPost(appId, qaInfo.getQaId());
                }
                ActionTracker.onEvent("ACTION_CLICK_GAME_DETAIL_QUESTION_ITEM", qaInfo.getQaId());
            }

        });
        binding.questionRecycler.setHasFixedSize(false);
        binding.questionRecycler.setNestedScrollingEnabled(false);

    }

    @Override
    public void hideWaiting() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showWaiting() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Null or empty input does nothing. Matching uses TextUtils.equals, so two null ids count as
     * equal.
     */
    public final void replaceGiftInList(GiftInfo newGift, List<GiftInfo> modGiftInfos) {
        if (newGift == null || modGiftInfos == null || modGiftInfos.size() == 0) {
            return;
        }
        // Every entry whose gift id matches is replaced, not only the first. The size is read once,
        // which holds because set() never changes the length.
        for (int index = 0, length = modGiftInfos.size(); index < length; index++) {
            if (TextUtils.equals(modGiftInfos.get(index).getGiftId(), newGift.getGiftId())) {
                modGiftInfos.set(index, newGift);
            }
        }
    }

    /**
     * In mock mode the question card is hidden and the method returns, so the rebate check below
     * does not run in that mode.
     */
    public final void hideSensitiveModules() {
        // 问答
        if (ViewUtils.isMockActive()) {
            Logger.info("====mock IsOpen 屏蔽问答  === ");
            binding.questionCard.setVisibility(View.GONE);
            return;
        }

        // 返利
        if (ViewUtils.isHideSensitiveFunction() || ViewUtils.isYhMob()) {
            Logger.info("====isHideSensitiveFuction isYhMob 屏蔽 返利 === ");
            binding.gameWelfareModule.tabRebate.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The welfare-open event is sent each time the fragment becomes visible to the user, and
        // it reads appId from the arguments rather than the field.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ActionTracker.onEvent("OPEN_GAME_DETAIL_WELFARE", getArguments().getString("appId"));
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the roll is wrapped in a try, so any exception from it, including one from a
        // binding that was never created, is printed and then ignored.
        super.onDestroy();
        try {
            binding.groupChatRecycler.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        if (welfareHelper != null) {

            BaseRecyclerAdapter adapter = welfareHelper.getAdapter();
            if (adapter != null && adapter.getDataList() != null) {
                ExposureTracker.of(appInfo).reportShown(adapter.getDataList());
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser, boolean isHappenCreated) {
        super.onVisibilityChanged(isVisibleToUser, isHappenCreated);

        // Exposure state for this app is reset on every visibility change.
        ExposureTracker.of(appInfo).reset();
    }

    public final void initScrollListenerWithRecycler() {
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A scroll offset below scrollThreshold, with 0 as the top, is reported to the
                // activity both through setTabStyle and by writing darkHeader. Exposure tracking is
                // updated on every scroll change.
                if (getActivity() != null) {
                    ((GameDetailActivity) getActivity()).setTabStyle(scrollY < scrollThreshold);
                    ((GameDetailActivity) getActivity()).darkHeader = scrollY < scrollThreshold;
                    if (welfareHelper != null) {
                        BaseRecyclerAdapter adapter = welfareHelper.getAdapter();
                        // The adapter is used without a null check here, unlike in
                        // onFragmentInvisible.
                        ExposureTracker.of(appInfo).checkVisible(binding.getRoot(), binding.videoPhotosRecycler, adapter.getDataList());
                    }
                }
            }
        });
        // Pull-to-refresh and auto load-more are off, so only a manual pull-up at the bottom
        // triggers onLoadMore.
        binding.rootLayout.setEnableRefresh(false);
        binding.rootLayout.setEnableAutoLoadMore(false);
        binding.rootLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        binding.rootLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more is finished at once, with no data loaded. The pull-up only moves
                // the host to the same tab that viewAllCommentsListener selects.
                refreshLayout.finishLoadMore(true);
                if (getActivity() != null && getActivity() instanceof GameDetailActivity) {
                    ((GameDetailActivity) getActivity()).setCurrentTab(1);
                }
            }
        });

    }

}
