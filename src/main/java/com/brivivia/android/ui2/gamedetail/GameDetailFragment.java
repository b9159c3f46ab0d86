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
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.android.ui.adapter.GameDetailQuestionAdapter;
import com.brivivia.android.ui.dialog.BossBillDialog;
import com.brivivia.android.ui.widget.ExpandTextView;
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

import g1.ExposureTracker;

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

import qa.RefreshLayout;

import paging.PageResult;

import sa.OnLoadMoreListener;

import u2.GameDetailIntroDialog;
import u2.GiftReceiveDialog;

import v1.GiftPresenter;

import image.GlideOptions;

import account.UserManager;

import w2.GameDetailPresenter;

import x2.WelfareHelper;

public class GameDetailFragment extends BaseMvpFragment<GameDetailPresenter> implements GameDetailPresenter.GameDetailView, View.OnClickListener, GiftPresenter.GiftCallback {
    public AppFragmentGameDetailBinding binding;
    public String appId;
    public CommentListAdapter commentAdapter;
    public GameDetailQuestionAdapter questionAdapter;
    public List<GiftInfo> giftList;
    public List<GiftInfo> giftListBackup;
    public AppInfo appInfo;
    public GroupChatAutoPollAdapter groupChatAdapter;
    public GiftPresenter giftPresenter;
    public GiftInfo giftInfo;
    public GameChatGroupInfo chatGroupInfo;
    public ProgressDialog progressDialog;
    public WelfareHelper welfareHelper;
    public OnlineCelebrityAdapter celebrityAdapter;
    public boolean dataPending = false;
    // 滚动状态监听的距离
    public final int scrollThreshold = ViewUtils.h0(20);
    public OnClickListener giftReceiveListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            handleGiftClaim();
        }
    };
    public OnClickListener reserveListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            handleReserveButtonClick();
        }
    };
    public OnClickListener publishCommentListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Not logged in opens login and stops. Publishing also requires the host to be
            // GameDetailActivity with n6() true.
            if (!UserManager.J()) {
                AppNavigator.h2();
                O1("请先登录");
                return;
            }
            if (getActivity() != null && getActivity() instanceof GameDetailActivity) {
                boolean isCommentAuthVisitable = ((GameDetailActivity) getActivity()).n6();
                if (isCommentAuthVisitable) {
                    AppNavigator.h3(1, appId, null, null);
                    ActionTracker.b("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT", appId);
                }
            }
        }
    };
    public OnClickListener viewAllCommentsListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() != null && getActivity() instanceof GameDetailActivity) {
                ((GameDetailActivity) getActivity()).v6(1);
            }
        }
    };
    public OnClickListener askQuestionListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!UserManager.J()) {
                AppNavigator.h2();
                O1("请先登录");
                return;
            }
            if (appInfo != null) {
                AppNavigator.j3(appInfo.h(), "");
            }

        }
    };
    public OnClickListener viewAllQuestionsListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (appInfo != null) {
                AppNavigator.N2(appInfo.h());
            }
        }
    };

    /**
     * appId is added to the bundle built by u1, and P1 reads it back.
     */
    public static GameDetailFragment newInstance(String appId, String title, String deskData) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle bundle = fragment.u1(title, deskData);
        bundle.putString("appId", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void P1() {
        appId = getArguments().getString("appId");
    }

    @Override
    public GameDetailPresenter S1() {
        return new GameDetailPresenter(this);
    }

    @Override
    public View H1() {
        binding = AppFragmentGameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void initPresenter() {
        welfareHelper = new WelfareHelper(binding, r2());
        welfareHelper.k(this);
    }

    public OutSideAvoidScrollRecycleView r2() {
        return binding.N;
    }

    public final boolean isPreorder(AppInfo detail) {
        if (detail == null) {
            return false;
        }
        if (detail.I0() == 4) {
            return true;
        }
        // i0() is in seconds and is scaled by 1000 to compare with the millisecond clock. A
        // non-zero launch time still in the future counts as preorder even when I0() is not 4.
        if (detail.i0() != 0 && System.currentTimeMillis() < detail.i0() * 1000) {
            return true;
        }
        return false;
    }

    public void setGameDetailData(GameDetailData data) {
        dataPending = false;
        appInfo = data.a();
        giftInfo = data.c();
        giftList = data.d();
        giftListBackup = data.f();
        bindAll();
    }

    @Override
    public void onClick(View view) {
    }

    public final void handleGiftClaim() {
        // Reporting comes before the null and login checks, so the click is tracked even when the
        // claim goes no further.
        reportGiftClick();

        if (giftInfo == null)
            return;
        if (!UserManager.J()) {
            ToastUtils.f("请先登录");
            AppNavigator.h2();
            return;
        }
        // Status 2 copies i() and shows a toast. Status 1 shows the progress dialog and requests
        // D(n()), and o or r0 dismisses it. Any other status, such as 3 (已领完), does nothing.
        if (giftInfo.x() == 2) {
            if (!TextUtils.isEmpty(giftInfo.i())) {
                ActivityUtils.f(giftInfo.i());
                O1("已复制");
            }
        } else if (giftInfo.x() == 1) {
            //调用接口 领取礼包
            if (giftPresenter != null) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
                giftPresenter.D(giftInfo.n());
            }
        }
    }

    public final void handleReserveButtonClick() {
        reportGiftClick();

        if (giftInfo == null)
            return;
        if (!UserManager.J()) {
            ToastUtils.f("请先登录");
            AppNavigator.h2();
            return;
        }
        if (getActivity() != null) {
            GameDetailActivity activity = (GameDetailActivity) getActivity();
            BigMagicButton bigMagicButton = activity.i6();
            if (bigMagicButton != null) {
                // State 10 triggers the activity's main button and hints that reserving unlocks
                // the gift. State 11 goes straight to claiming. Other states do nothing.
                // getActivity() is cast without an instanceof check, so only GameDetailActivity
                // may host this fragment.
                if (bigMagicButton.getState() == 10) {
                    bigMagicButton.performClick();
                    O1("预约游戏领取专属预约礼包");
                } else {
                    if (bigMagicButton.getState() == 11) {
                        handleGiftClaim();
                    }
                }
            }
        }
    }

    public final void reportGiftClick() {

        GiftInfo giftInfo = this.giftInfo;
        if (giftInfo != null) {
            if (giftInfo.x() == 1) {
                // Only status-1 gifts, the claimable ones, are reported here.
                ModuleNavigator.f(s4(), E3(), "648礼包领取", "礼包领取按钮", giftInfo, giftInfo.e());
            }
        }

    }

    @Override
    public void L0(GamePlayUserInfo info) {
        if (info == null) {
            return;
        }
        bindOnlinePlayers(info);
    }

    @Override
    public void Q(PageResult<CommentInfo> result) {
        if (result == null) {
            return;
        }

        List<CommentInfo> commentInfoList = result.g();
        // An empty page resets the header to the publish action and shows the empty view. It also
        // rebinds h0's listener so a later empty result undoes an earlier "查看全部".
        if (commentInfoList == null || commentInfoList.size() == 0) {
            binding.h0.setText("去点评");
            binding.h0.setOnClickListener(publishCommentListener);
            binding.R.setVisibility(View.VISIBLE);
            binding.o.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.S.setText("(" + result.m() + ")");
        List<CommentInfo> showComments = new ArrayList<>();
        {
            if (commentInfoList.size() > 0) {
                // At most the first 3 comments are shown, while the header shows the full m()
                // count. For example, 10 returned comments with m() = 57 show 3 rows under "(57)".
                for (int i = 0; i < commentInfoList.size(); i++) {
                    if (i < 3) {
                        showComments.add(commentInfoList.get(i));
                    }
                }
            }
        }
        commentAdapter.d();
        commentAdapter.b(showComments);
        commentAdapter.M();
        binding.R.setVisibility(View.GONE);
        binding.o.getRoot().setVisibility(View.VISIBLE);
        binding.h0.setText("查看全部");
        binding.h0.setOnClickListener(viewAllCommentsListener);
    }

    @Override
    public void o(GiftInfo giftInfo) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The old status y() is read before the field is replaced and copied onto the returned
        // gift, so bindGiftTab still finds the 9 or 10 value that picks its icon, red tag and
        // button listener. This relies on this.giftInfo being non-null, which handleGiftClaim
        // checks before any claim request.
        int status = this.giftInfo.y();
        this.giftInfo = giftInfo;
        this.giftInfo.D(status);
        bindGiftTab();
        // 领取成功的提示框
        new GiftReceiveDialog(getContext(), appInfo, giftInfo.i(), giftInfo.o()).show();

        ModuleNavigator.i(s4(), E3(), "648礼包领取", true, this.giftInfo, appInfo);

    }

    @Override
    public void d(GiftInfo giftInfo) {
        if (giftInfo == null) {
            return;
        }
        // The same claimed gift is swapped into both lists by matching n(). The list screen opened
        // from openGiftList then gets the updated entries instead of stale ones.
        replaceGiftInList(giftInfo, giftList);
        replaceGiftInList(giftInfo, giftListBackup);
    }

    @Override
    public void o0(PageResult<QaInfo> result) {

        if (!ActivityUtils.z(this)) {
            return;
        }
        if (result == null || result.g() == null || result.g().size() == 0) {
            binding.i0.setText("去提问");
            binding.k.setOnClickListener(askQuestionListener);
            binding.e0.setVisibility(View.VISIBLE);
            binding.M.setVisibility(View.GONE);
            return;
        }
        binding.i0.setText("查看全部");
        binding.k.setOnClickListener(viewAllQuestionsListener);
        binding.e0.setVisibility(View.GONE);
        binding.M.setVisibility(View.VISIBLE);
        questionAdapter.d();
        questionAdapter.b(result.g());
        questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void N0(List<ChatMessage> result) {
        // Messages are dropped unless a group with a non-empty e() id was bound. When the result
        // is empty, the placeholder h stays visible and P stays hidden.
        if (chatGroupInfo == null || TextUtils.isEmpty(chatGroupInfo.e())) {
            return;
        }

        if (result != null && result.size() != 0) {
            groupChatAdapter.b(result);
            binding.P.g();
            binding.h.setVisibility(View.GONE);
            binding.P.setVisibility(View.VISIBLE);
        }

    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCancelable(false);

        // The first presenter requests run only after initViews, because their callbacks write
        // into adapters that initViews creates.
        k.E(appId);
        // 礼包领取
        giftPresenter = new GiftPresenter(this);
        k.A();

        k.C(appId);

        bindAll();

        l1(new BaseLifeCycleFragment.LifeCycleCallback() {
            @Override
            public void b() {
                setTitleMarquee(false);
            }

            @Override
            public void a(boolean isFirst, boolean isResume) {
                // The first start comes from bindGameInfo, so only later a() calls restart the
                // marquee. b() stops it.
                if (!isFirst) {
                    setTitleMarquee(true);
                }
            }
        });
    }

    public final void initViews() {
        // Order matters. initPresenter creates welfareHelper, which the scroll listener
        // null-checks. The comment and question adapters must exist before the presenter requests
        // in onViewCreated return results to Q and o0.
        initScrollListenerWithRecycler();
        initPresenter();
        initCelebrities();
        initComments();
        initQuestions();
        initGroupChatPollAdapter();
    }

    public final void initComments() {
        // The player-rules link appears only when AppConfig.E is non-empty.
        if (TextUtils.isEmpty(AppConfig.E)) {
            binding.o.c.setVisibility(View.GONE);
        } else {
            binding.o.c.setVisibility(View.VISIBLE);
            binding.o.c.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.N1(AppConfig.E, "玩家守则", o1());
                }
            });
        }
        binding.o.b.setVisibility(View.GONE);
        binding.o.getRoot().setVisibility(View.GONE);
        // Vertical scrolling is disabled and nested scrolling is turned off further down, so the
        // list lays out all its rows inside the outer NestedScrollView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.L.setLayoutManager(layoutManager);
        commentAdapter = new CommentListAdapter(CommentListAdapter.p, appId);
        commentAdapter.t(new BaseRecyclerAdapter.OnItemClickListener<CommentInfo>() {
            @Override
            public void s(int position, CommentInfo commentInfo) {
                if (getActivity() != null && getActivity() instanceof GameDetailActivity) {
                    ((GameDetailActivity) getActivity()).v6(1);
                }
            }
        });
        binding.L.setAdapter(commentAdapter);
        binding.L.setHasFixedSize(false);
        binding.L.setNestedScrollingEnabled(false);
        binding.h0.setText("去点评");
        binding.h0.setOnClickListener(publishCommentListener);
    }

    public final void setTitleMarquee(boolean b) {
        AppModuleGameInfoDetailBinding detailBinding = binding.e;
        if (b) {
            // The restart waits 1000 ms and is skipped if the title is still empty at that moment.
            detailBinding.i.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(detailBinding.i.getText())) {
                        detailBinding.i.b();
                    }
                }
            }, 1000);
        } else {
            detailBinding.i.c();
        }
    }

    @Override
    public void j0(IMGroupChatDL.JoinGroupChatBusInfo info) {
        if (info == null || info.e() == null) {
            ToastUtils.f("网络异常，稍后再试");
            return;
        }
        ChatJumpParam chatJumpParam = new ChatJumpParam();
        chatJumpParam.j(info.e().f());
        chatJumpParam.l(info.e().g());
        chatJumpParam.h(info.c());
        chatJumpParam.i(info.e().e());
        AppNavigator.U1(chatJumpParam);
    }

    public final void bindAll() {
        // Binds once per data delivery. dataPending is cleared only in setGameDetailData, so the
        // bindAll from onViewCreated and the one from a data delivery do not both run on the same
        // data. If the fragment is not yet ready, dataPending stays false and the later call still
        // binds.
        if (dataPending || appInfo == null || !ActivityUtils.z(this)) {
            return;
        }
        dataPending = true;
        initGroupChatPoll();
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
        bindScore(appInfo.y0());
        // 群聊
        bindGroupChat();

        // Must stay last. bindWelfare makes the rebate tab visible, and this call has to override
        // that afterwards.
        hideSensitiveModules();
    }

    @SuppressLint("SetTextI18n")
    public final void bindGameInfo() {
        if (appInfo == null) {
            return;
        }
        AppModuleGameInfoDetailBinding detailBinding = binding.e;
        // 游戏图标
        Glide.t(BaseApplication.a())
                .q(appInfo.Q())
                .g(GlideOptions.c)
                .V(R.drawable.app_img_default_icon)
                .y0(detailBinding.b);
        // 游戏名称
        detailBinding.i.setText(appInfo.J());
        // Stopped before setTitleMarquee(true) so that a new title restarts the marquee from
        // scratch after the delay.
        detailBinding.i.c();
        setTitleMarquee(true);
        if (!TextUtils.isEmpty(appInfo.I())) {
            detailBinding.k.setVisibility(View.VISIBLE);
            detailBinding.k.setText(appInfo.I());
        } else {
            detailBinding.k.setVisibility(View.GONE);
        }
        detailBinding.g.setVisibility(TextUtils.isEmpty(appInfo.a0()) ? View.GONE : View.VISIBLE);
        detailBinding.g.setText(appInfo.a0());

        TextViewHelper.j(detailBinding.e, detailBinding.j, appInfo);
        // 折扣信息
        TextViewHelper.e(detailBinding.h, appInfo.z());
        if (!TextUtils.isEmpty(appInfo.A())) {
            detailBinding.h.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    new GameDetailDisountDialog(getActivity(), appInfo.A()).show();
                }
            });
        }
        detailBinding.f.c(appInfo.x0());

        bindIntro(true);
    }

    public final void bindTags() {
        if (appInfo == null) {
            return;
        }
        AppModuleGameInfoBinding moduleBinding = binding.d;
        // The tag row is hidden only when all four flags are 0. Each tag is shown only for a flag
        // equal to 1.
        int leftCount = appInfo.X() == 0 && appInfo.U() == 0 && appInfo.V() == 0 && appInfo.W() == 0 ? 0 : 1;
        moduleBinding.f.setVisibility(leftCount > 0 ? View.VISIBLE : View.GONE);
        moduleBinding.l.setVisibility(appInfo.W() == 1 ? View.VISIBLE : View.GONE);
        moduleBinding.m.setVisibility(appInfo.X() == 1 ? View.VISIBLE : View.GONE);
        moduleBinding.j.setVisibility(appInfo.U() == 1 ? View.VISIBLE : View.GONE);
        moduleBinding.k.setVisibility(appInfo.V() == 1 ? View.VISIBLE : View.GONE);

    }

    /**
     * 简介
     */
    @SuppressLint("SetTextI18n")
    public final void bindIntro(final boolean bindExpand) {
        AppModuleGameInfoBinding moduleBinding = binding.d;
        if (bindExpand) {
            moduleBinding.c.setVisibility(View.VISIBLE);
            // Newlines and <br> become two spaces so the one-line summary stays flat. The full
            // text stays reachable through GameDetailIntroDialog.
            String intro = !TextUtils.isEmpty(appInfo.J0()) ? appInfo.J0().replace("\n", "  ").replace("<br>", "  ") : "";
            moduleBinding.h.setText("游戏简介：" + Html.fromHtml(intro));
            moduleBinding.c.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    new GameDetailIntroDialog(getActivity(), appInfo).show();
                }
            });
        } else {
            moduleBinding.c.setVisibility(View.GONE);
            moduleBinding.d.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    new GameDetailIntroDialog(getActivity(), appInfo).show();
                }
            });
        }
    }

    public final void bindDescription() {
        binding.s.setVisibility(TextUtils.isEmpty(appInfo.o()) ? View.GONE : View.VISIBLE);
        // 默认折叠为 3 行
        binding.b.l(3, binding.y, null);
        binding.b.setText(Html.fromHtml("" + appInfo.o()));
        binding.b.setOnExpandStateListener(new ExpandTextView.OnExpandStateListener() {
            @Override
            public void a(int state) {
                if (state == 1) {
                    ActionTracker.a("ACTION_CLICK_GAME_DETAIL_SPECIAL_WELFARE_MORE");
                }
            }
        });
    }

    public final void bindExtraInfo() {
        if (appInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(appInfo.S0())) {
            binding.J.setVisibility(View.GONE);
        } else {
            binding.k0.setText(appInfo.S0());
            binding.J.setVisibility(View.VISIBLE);
        }

        // Orientation 0 hides the row. 2 is portrait, 3 is switchable, and every other value shows
        // as landscape.
        if (appInfo.z0() == 0) {
            binding.I.setVisibility(View.GONE);
        } else {
            String orienStr = "横版";
            if (appInfo.z0() == 2) {
                orienStr = "竖版";
            } else if (appInfo.z0() == 3) {
                orienStr = "横竖版切换";
            }

            binding.g0.setText(orienStr);
            binding.I.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(appInfo.x())) {
            binding.G.setVisibility(View.GONE);
        } else {
            binding.T.setText(appInfo.x());
            binding.G.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(appInfo.G())) {
            binding.E.setVisibility(View.GONE);
        } else {
            binding.X.setText(appInfo.G());
            binding.E.setVisibility(View.VISIBLE);
        }

        // The size row appears only for a positive H0(), and its help link only when AppConfig.g0
        // is set.
        if (appInfo.H0() > 0) {
            binding.D.setVisibility(View.VISIBLE);
            binding.W.setText(ViewUtils.t0(appInfo.H0()));
            if (!TextUtils.isEmpty(AppConfig.g0)) {
                binding.Z.setVisibility(View.VISIBLE);
                binding.Z.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppNavigator.M1(AppConfig.g0);
                    }
                });
            } else {
                binding.Z.setVisibility(View.GONE);
            }

        } else {
            binding.D.setVisibility(View.GONE);
        }

        // The row is hidden only when both the permission text and the privacy link are empty.
        // Otherwise each button shows on its own.
        if (TextUtils.isEmpty(appInfo.l()) && TextUtils.isEmpty(appInfo.r0())) {
            binding.H.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(appInfo.l())) {
                binding.B.setVisibility(View.VISIBLE);
                binding.B.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new GameDetailPermissionDialog(getActivity(), appInfo.l()).show();
                    }
                });
            } else {
                binding.B.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(appInfo.r0())) {
                binding.C.setVisibility(View.VISIBLE);
                binding.C.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new GameDetailPrivacyDialog(getActivity(), "游戏隐私政策由开发者提供，可跳转至外部浏览器查看", appInfo.r0()).show();
                    }
                });
            } else {
                binding.C.setVisibility(View.GONE);
            }
        }
    }

    public final void bindOnlinePlayers(GamePlayUserInfo result) {
        AppModuleGameInfoBinding moduleBinding = binding.d;
        if (result == null || result.c() == null) {
            moduleBinding.e.setVisibility(View.GONE);
            bindIntro(true);
            return;
        }
        GamePlayUserInfo.PlayObj playObj = result.c();
        // Cleared before the check so that an empty player list never leaves old avatars behind.
        celebrityAdapter.d();
        if (playObj.e() != null && playObj.e().size() > 0) {
            moduleBinding.i.setText(playObj.c());
            celebrityAdapter.b(playObj.e());
            moduleBinding.e.setVisibility(View.VISIBLE);
            bindIntro(false);
            return;
        }
        moduleBinding.e.setVisibility(View.GONE);
        bindIntro(true);

    }

    public final void initCelebrities() {
        AppModuleGameInfoBinding moduleBinding = binding.d;
        celebrityAdapter = new OnlineCelebrityAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        moduleBinding.g.setLayoutManager(layoutManager);
        moduleBinding.g.setAdapter(celebrityAdapter);
        moduleBinding.g.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item except the first gets a left offset of AppUtils.f(-5). The first
                // keeps its position.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.left = AppUtils.f(-5);
                }
            }
        });
    }

    public final void bindOpenServer() {

        if (appInfo == null) {
            return;
        }

        AppModuleGameWelfareBinding welfareBinding = binding.f;
        // C() == 1 and an empty server list both fall back to the dynamic-open text with the arrow
        // hidden. Otherwise the first server shows as "g() f()". The more-servers click is
        // attached only in that branch.
        if (appInfo.C() == 1) {
            welfareBinding.k.setText("动态开服");
            welfareBinding.m.setText("请以游戏内实际开服为准");
            welfareBinding.n.setVisibility(View.GONE);
        } else {
            List<ServerInfo> serverInfoList = appInfo.B0();
            if (serverInfoList == null || serverInfoList.size() == 0) {
                welfareBinding.k.setText("动态开服");
                welfareBinding.m.setText("请以游戏内实际开服为准");
                welfareBinding.n.setVisibility(View.GONE);
            } else {
                welfareBinding.n.setVisibility(View.VISIBLE);
                welfareBinding.m.setText("更多开服");
                ServerInfo info = serverInfoList.get(0);
                String openServerStr = "";
                String openTime = info.g();
                String date = info.f();
                openServerStr = openTime + " " + date;
                welfareBinding.k.setText(openServerStr);
                welfareBinding.e.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppNavigator.L1(appInfo.h());
                        ActionTracker.a("ACTION_CLICK_GAME_DETAIL_OPEN_SERVER_MORE");
                    }
                });
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindPreorderInfo() {
        // Hidden first so that a rebind of a game no longer in preorder clears the block. It is
        // shown only when M() is present, isPreorder holds and the launch time is positive.
        binding.m.setVisibility(View.GONE);
        if (appInfo != null && appInfo.M() != null && isPreorder(appInfo) && appInfo.i0() > 0) {
            binding.m.setVisibility(View.VISIBLE);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            binding.d0.setText(DateUtils.b(appInfo, " 首发", sdf));

            binding.f0.setText(appInfo.U0() + " 人已预约");
        }

    }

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
        AppModuleGameWelfareBinding welfareBinding = binding.f;
        List<GameActivityInfo> activityInfos = appInfo.E();

        if (activityInfos == null || activityInfos.size() == 0) {
            welfareBinding.b.setVisibility(View.GONE);
        } else {
            // Only the first activity is shown, and a null first entry hides the block.
            final GameActivityInfo activityInfo = activityInfos.get(0);
            if (activityInfo == null) {
                welfareBinding.b.setVisibility(View.GONE);
                return;
            }
            welfareBinding.b.setVisibility(View.VISIBLE);

            // 标题
            welfareBinding.j.setText(activityInfo.l());
            welfareBinding.j.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activityInfo.i() != null) {
                        JumpInfo jumpInfo = activityInfo.i();
                        if (jumpInfo != null) {
                            jumpInfo.z("GameActivityInfo");
                            jumpInfo.y(activityInfo.c().n());
                            jumpInfo.A(o1());
                            AppNavigator.b(jumpInfo);
                        }
                        ModuleNavigator.a(s4(), E3(), "活动详情入口");
                    }
                }
            });
            welfareBinding.d.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.z1(appId, o1());
                    ModuleNavigator.a(s4(), E3(), "活动列表入口");

                }
            });
        }
    }


    public final void bindVipGift() {
        // Returns without touching q when M() is null, so q keeps its previous visibility.
        if (appInfo == null || appInfo.M() == null) {
            return;
        }

        final GiftVipInfo giftVipInfo = appInfo.M();
        if (giftVipInfo != null) {
            if (giftVipInfo.e() == 0) {
                binding.q.setVisibility(View.GONE);
            } else {
                binding.q.setVisibility(View.VISIBLE);
                binding.c.titleText.setText(giftVipInfo.f());
                binding.c.subtitleText.setText(giftVipInfo.c());
                binding.c.button.setOnClickListener(view -> {
                    AppNavigator.S1(o1());

                });
            }
        }
    }

    public final void bindGroupChat() {

        // The entry is hidden until a group with a non-empty e() id is found. Every early return
        // leaves it hidden.
        binding.l.setVisibility(View.GONE);

        if (appInfo == null) {
            return;
        }
        if (appInfo.O() == null) {
            return;
        }
        if (TextUtils.isEmpty(appInfo.O().e())) {
            return;
        }
        chatGroupInfo = appInfo.O();
        binding.h.setVisibility(View.VISIBLE);
        Glide.t(BaseApplication.a())
                .q(chatGroupInfo.c())
                .y0(binding.h);

        // The group id is passed with z before B runs, so the message fetch targets this group.
        // The rows arrive in N0.
        if (k != null) {
            ((GameDetailPresenter) k).z(chatGroupInfo.e());
            k.B();
        }

        binding.l.setVisibility(View.VISIBLE);
        binding.l.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatGroupInfo != null && !TextUtils.isEmpty(chatGroupInfo.e())) {
                    if (!UserManager.J()) {
                        AppNavigator.h2();
                        ToastUtils.f("请先登录");
                        return;
                    }
                    if (k != null) {
                        ((GameDetailPresenter) k).D(chatGroupInfo.e(), appId);
                    }
                }
            }
        });
    }

    public final void initGroupChatPoll() {
        if (welfareHelper != null) {
            welfareHelper.n(appInfo);
            welfareHelper.m(getContext());
        }
    }

    public final void initGroupChatPollAdapter() {
        // P stays hidden until N0 receives messages. PagerSnapHelper snaps it one item at a time.
        binding.P.setVisibility(View.GONE);
        binding.P.setHasFixedSize(true);
        binding.P.setFocusable(false);
        new PagerSnapHelper().attachToRecyclerView(binding.P);
        groupChatAdapter = new GroupChatAutoPollAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.P.setLayoutManager(layoutManager);
        binding.P.setAdapter(groupChatAdapter);
        binding.P.e(40, 3000);
    }


    public final void bindRebateTab() {
        GameWelfareTab rebateTab = binding.f.i;
        rebateTab.setTitle("充值返利");
        rebateTab.setVisibility(View.VISIBLE);
        final GameRebateInfo rebateInfo = appInfo.H();
        if (rebateInfo != null && !TextUtils.isEmpty(rebateInfo.e())) {
            // Availability is set before the listener and icon because both are chosen by testing
            // rebateTab.b() afterwards.
            rebateTab.setAvailable(true);
        } else {
            rebateTab.setAvailable(false);
        }
        if (rebateTab.b()) {
            rebateTab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rebateInfo != null && !TextUtils.isEmpty(rebateInfo.e())) {
                        AppNavigator.G1(rebateInfo.c(), rebateInfo.e());
                    }
                }
            });
        }
        Drawable rebateDraw = getResources().getDrawable(R.drawable.app_ic_gamedetail_rebate);
        Drawable rebateUnavailableDraw = getResources().getDrawable(R.drawable.app_ic_gamedetail_rebate_unavailable);
        rebateTab.setIcon(rebateTab.b() ? rebateDraw : rebateUnavailableDraw);
        rebateTab.e();
    }

    public final void bindGiftTab() {

        GameWelfareTab giftTab = binding.f.f;

        if (giftInfo == null) {
            giftTab.setVisibility(View.GONE);
            return;
        } else {
            giftTab.setVisibility(View.VISIBLE);
        }

        giftTab.setAvailable(true);
        giftTab.setTitle(null);
        int giftStatus = giftInfo.x();
        String labelText = "";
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
        if (giftInfo.y() == 9) {
            giftTab.setIcon(getResources().getDrawable(R.drawable.app_ic_gamedetail_648_gitf_warm_up));
            giftTab.c(labelText, reserveListener);
            giftTab.setRedTag("预约豪礼");
        } else if (giftInfo.y() == 10) {
            giftTab.setIcon(getResources().getDrawable(R.drawable.app_ic_gamedetail_648_gift));
            giftTab.c(labelText, giftReceiveListener);
            giftTab.setRedTag("送648");
        }

        giftTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftInfo != null && appInfo != null) {
                    if (!UserManager.J()) {
                        ToastUtils.f("请先登录");
                        AppNavigator.h2();
                        return;
                    }

                    // Status 2 opens the gift page through R1 here, while the tab's own button
                    // copies the code. Other statuses follow the same 9 or 10 branching as the red
                    // tag.
                    if (giftInfo.x() == 2) {
                        AppNavigator.R1(giftInfo, appInfo);
                    } else {
                        if (giftInfo.y() == 9) {
                            handleReserveButtonClick();
                        } else if (giftInfo.y() == 10) {
                            handleGiftClaim();
                        }
                    }
                }
            }
        });
    }

    public final void bindCouponTab() {
        GameWelfareTab couponTab = binding.f.g;
        couponTab.setVisibility(View.VISIBLE);
        couponTab.setAvailable(appInfo.N() != 0);
        if (appInfo.w() > 0) {

            String couponTag = "￥" + appInfo.w();
            // The red tag shows the amount with a currency sign up to 9999. Above that it shows
            // "9999+" with no sign, so 500 gives "￥500" and 12000 gives "9999+". An unavailable
            // tab gets an empty tag. When w() ≤ 0 the tag is left untouched.
            if (appInfo.w() > 9999) {
                couponTag = "9999+";
            }
            couponTab.setRedTag(!couponTab.b() ? "" : couponTag);
        }

        if (couponTab.b()) {
            couponTab.setOnClickListener((view) -> openCouponList(view));
        }
        couponTab.setTitle("代金券");
        Drawable couponDraw = getResources().getDrawable(R.drawable.app_ic_gamedetail_coupon);
        Drawable couponUnavailableDraw = getResources().getDrawable(R.drawable.app_ic_gamedetail_coupon_unavailable);
        couponTab.setIcon(couponTab.b() ? couponDraw : couponUnavailableDraw);
        couponTab.e();
    }

    private void openCouponList(View view) {
        AppNavigator.F1(appInfo, o1());
        ModuleNavigator.a(s4(), E3(), "代金卷列表入口");

    }


    public final void bindGiftPackTab() {
        GameWelfareTab packTab = binding.f.h;
        packTab.setVisibility(View.VISIBLE);
        // L() must be empty or a decimal integer string, since parseInt throws on anything else.
        // "0" and empty both make the tab unavailable.
        if (!TextUtils.isEmpty(appInfo.L()) && Integer.parseInt(appInfo.L()) > 0) {
            packTab.setRedTag(appInfo.L());
            packTab.setAvailable(true);
        } else {
            packTab.setAvailable(false);
        }

        packTab.setTitle("礼包");
        packTab.e();

        Drawable packDraw = getResources().getDrawable(R.drawable.app_ic_gamedetail_gifts);
        Drawable packUnavailableDraw = getResources().getDrawable(R.drawable.app_ic_gamedetail_gifts_unavailable);
        packTab.setIcon(packTab.b() ? packDraw : packUnavailableDraw);
        packTab.e();

        if (packTab.b()) {
            packTab.setOnClickListener((view) -> openGiftList(view));
        }
    }

    private void openGiftList(View view) {
        // The reserve flag passed to the list screen follows whether the activity block is
        // currently visible.
        boolean showReserve = binding.f.b.getVisibility() == View.VISIBLE;
        AppNavigator.H1(appInfo, giftList, giftListBackup, showReserve, o1());
        ModuleNavigator.a(s4(), E3(), "礼包列表入口");

    }


    public void bindScore(ScoreInfo scoreInfo) {

        if (scoreInfo != null) {
            try {
                // c() is a score out of 10 and is halved for the star bar, so "8.6" gives 4.3
                // stars. Text that does not parse falls back to 0 stars.
                binding.o.ratingBar.setStarMark(Float.valueOf(scoreInfo.c()) / 2f);
            } catch (Exception e) {
                e.printStackTrace();
                binding.o.ratingBar.setStarMark(0f);
            }
            // Empty, "0" and "0.0" all count as no rating. The size-21 text set in that branch is
            // not reset by the other branch.
            if (TextUtils.isEmpty(scoreInfo.c()) || TextUtils.equals("0", scoreInfo.c()) || TextUtils.equals("0.0", scoreInfo.c())) {
                binding.o.scoreText.setTextSize(21);
                binding.o.scoreText.setText("暂无评分");
                binding.o.scoreText.setTextColor(getResources().getColor(R.color.ppx_text_content));
            } else {
                binding.o.scoreText.setText(scoreInfo.c());
                binding.o.scoreText.setTextColor(getResources().getColor(R.color.ppx_text_link));
            }

            // Each share is a fraction scaled to a percent, so 0.45 gives 45. Bars map as bar5←e,
            // bar4←f, bar3←g, bar2←h, bar1←i.
            binding.o.bar5.setProgress((int) (scoreInfo.e() * 100));
            binding.o.bar4.setProgress((int) (scoreInfo.f() * 100));
            binding.o.bar2.setProgress((int) (scoreInfo.h() * 100));
            binding.o.bar1.setProgress((int) (scoreInfo.i() * 100));
            binding.o.bar3.setProgress((int) (scoreInfo.g() * 100));
        }
    }


    public final void bindBossBill() {
        if (appInfo == null) {
            return;
        }
        // The section appears only when T() is 1. The bill dialog shows only while
        // UserPreferences.T returns false for this app id, and d0 is then called with the same id.
        if (appInfo.T() == 1) {
            binding.r.setVisibility(View.VISIBLE);

            if (!UserPreferences.getInstance().T(appInfo.h())) {
                new BossBillDialog(getContext(), appInfo.l0()).show();
                UserPreferences.getInstance().d0(appInfo.h());

            }
            if (!TextUtils.isEmpty(appInfo.n0())) {
                binding.Q.setText(Html.fromHtml(appInfo.n0()));
            }
            Glide.t(getContext())
                    .q(appInfo.m0())
                    .V(R.drawable.app_ic_boss_bill)
                    .y0(binding.g);

            binding.r.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.a("NEW_ACTION_CLICK_BOSS_BILL_GAME_DETAIL");
                    AppNavigator.j1();
                }
            });
        } else {
            binding.r.setVisibility(View.GONE);
        }
    }

    public final void initQuestions() {
        binding.i0.setText("去提问");
        binding.k.setOnClickListener(askQuestionListener);

        binding.e0.setVisibility(View.VISIBLE);
        binding.M.setVisibility(View.GONE);
        binding.M.setLayoutManager(new LinearLayoutManager(getActivity()));
        questionAdapter = new GameDetailQuestionAdapter();
        binding.M.setAdapter(questionAdapter);
        questionAdapter.t(new BaseRecyclerAdapter.OnItemClickListener<QaInfo>() {
            @Override
            public void s(int position, QaInfo qaInfo) {
                String appId = appInfo.h();
                if (qaInfo.j() > 0) {
                    // 有回答
                    AppNavigator.M2(appId, qaInfo.h());
                } else {
                    // 无回答
                    AppNavigator.j3(appId, qaInfo.h());
                }
                ActionTracker.b("ACTION_CLICK_GAME_DETAIL_QUESTION_ITEM", qaInfo.h());
            }

        });
        binding.M.setHasFixedSize(false);
        binding.M.setNestedScrollingEnabled(false);

    }

    @Override
    public void r0() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void V() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void w0(String msg) {
        ToastUtils.f(msg);
    }

    public final void replaceGiftInList(GiftInfo newGift, List<GiftInfo> modGiftInfos) {
        if (newGift == null || modGiftInfos == null || modGiftInfos.size() == 0) {
            return;
        }
        // Every entry whose n() matches is replaced, not only the first. The size is read once,
        // which holds because set() never changes the length.
        for (int index = 0, length = modGiftInfos.size(); index < length; index++) {
            if (TextUtils.equals(modGiftInfos.get(index).n(), newGift.n())) {
                modGiftInfos.set(index, newGift);
            }
        }
    }

    public final void hideSensitiveModules() {
        // 问答
        if (MockActivity.t) {
            Logger.a("====mock IsOpen 屏蔽问答  === ");
            binding.x.setVisibility(View.GONE);
            return;
        }

        // 返利
        if (ViewUtils.z0() || ViewUtils.C0()) {
            Logger.a("====isHideSensitiveFuction isYhMob 屏蔽 返利 === ");
            binding.f.i.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reads appId from the arguments because the field may not be set yet.
            ActionTracker.e("OPEN_GAME_DETAIL_WELFARE", getArguments().getString("appId"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from stopping the chat poll is only logged. This includes a binding
            // that was never inflated.
            binding.P.f();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void x1() {
        super.x1();
        if (welfareHelper != null) {

            BaseRecyclerAdapter adapter = welfareHelper.i();
            if (adapter != null && adapter.j() != null) {
                ExposureTracker.b(appInfo).h(adapter.j());
            }
        }
    }

    @Override
    public void z1(boolean isVisibleToUser, boolean isHappenCreated) {
        super.z1(isVisibleToUser, isHappenCreated);

        // Runs on every visibility change, even before appInfo has been delivered.
        ExposureTracker.b(appInfo).i();
    }

    public final void initScrollListenerWithRecycler() {
        binding.K.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A scroll offset below scrollThreshold, with 0 as the top, is reported to the
                // activity both through w6 and by writing G. Exposure tracking is updated on every
                // scroll change.
                if (getActivity() != null) {
                    ((GameDetailActivity) getActivity()).w6(scrollY < scrollThreshold);
                    ((GameDetailActivity) getActivity()).G = scrollY < scrollThreshold;
                    if (welfareHelper != null) {
                        BaseRecyclerAdapter adapter = welfareHelper.i();
                        ExposureTracker.b(appInfo).k(binding.getRoot(), binding.N, adapter.j());
                    }
                }
            }
        });
        binding.O.x(false);
        binding.O.w(false);
        binding.O.A(new ClassicsFooter(getContext()));
        binding.O.z(new OnLoadMoreListener() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                // Pulling past the end finishes the load at once and switches the activity to tab
                // 1, the same target as viewAllCommentsListener. No extra data is loaded here.
                refreshLayout.a(true);
                if (getActivity() != null && getActivity() instanceof GameDetailActivity) {
                    ((GameDetailActivity) getActivity()).v6(1);
                }
            }
        });

    }

}
