/*
 * Shows one question of a game, with its answers listed under a header. The game ID and the
 * question ID come from the launch intent, and a later intent pushes both into the presenter and
 * reloads. The nested provider inflates the header and stores its views in the activity's public
 * fields. onDetailLoaded then fills them with the game, the asker's profile, the question text and
 * the answer count. onClick handles the answer button, the game header and the asker's avatar, and
 * the title icon opens the about dialog.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui.adapter.MyQaListAdapter;
import com.brivivia.android.ui.adapter.QADetailListAdapter;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.core.AppNavigator;

import account.UserManager;

import utils.ActivityUtils;

import viewutil.TextViewHelper;

import java.lang.ref.SoftReference;

import dialog.ConfirmDialog;

import listing.BaseListEmptyProvider;

import presenters.QaDetailPresenter;

/**
 * 问答详情页
 */
public class QaDetailActivity extends BaseListActivity<QaDetailPresenter,
        AnswerInfo> implements QaDetailPresenter.QaDetailView, View.OnClickListener {

    /**
     * Same key string as QAListActivity.EXTRA_APP_ID.
     */
    public static String EXTRA_APP_ID = "KEY_APP_ID";
    /**
     * Intent extra key for the question ID, read in getIntentData and onNewIntent.
     */
    public static String EXTRA_QA_ID = "KEY_QA_ID";

    // [S] View 注解

    public RelativeLayout userInfoLayout;
    public LinearLayout appInfoLayout;
    public ImageView appIconView;
    public TextView gameNameView;
    public BigMagicButton magicButton;

    public RoundedImageView userHeadView;
    public TextView usernameView;
    public TextView askView;
    public TextView answerView;
    public View bottomView;

    public TextView suffixTagView;

    // [E] View 注解

    // [S] 变量

    public String appId; // 游戏ID

    public String qaId; // 问答ID

    public AppInfo appInfo; // 游戏信息

    /**
     * Set by onDetailLoaded; while it is null, the answer button and avatar clicks do nothing.
     */
    public QaInfo qaInfo;

    public String aboutContent; // 关于问答内容

    // [E] 变量

    @Override
    public QaDetailPresenter createPresenter() {
        // The presenter is built with both IDs as the fields hold them at this moment; later
        // changes go through the setters in onNewIntent.
        return new QaDetailPresenter(this, appId, qaId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_qa_detail;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            appId = intent.getStringExtra(EXTRA_APP_ID);
            qaId = intent.getStringExtra(EXTRA_QA_ID);
        }
        // Both IDs are pushed before reload so that the reload uses the new question; a missing
        // extra makes the field null.
        presenter.setAppId(appId);
        presenter.setQaId(qaId);
        presenter.reload();
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            appId = intent.getStringExtra(EXTRA_APP_ID);
            qaId = intent.getStringExtra(EXTRA_QA_ID);
        }
    }

    @Override
    public void onDetailLoaded(AppInfo appInfo, QaInfo qaInfo, String aboutContent, int count) {
        // All three values are stored even when the activity is no longer valid; only the view
        // updates are skipped.
        this.appInfo = appInfo;
        this.qaInfo = qaInfo;
        this.aboutContent = aboutContent;
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }
        // 游戏信息
        Glide.with(this).load(appInfo.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .centerCrop()
                .into(appIconView);
        gameNameView.setText(appInfo.getAppName());
        // 设置按钮数据并刷新状态
        magicButton.setTag(appInfo);
        magicButton.refreshState();

        // When qaInfo is null, only the game part of the header is updated. The question text,
        // answer count, bottom view and suffix tag keep their previous state.
        if (null != qaInfo) {
            UserInfo userInfo = qaInfo.getUserInfo();
            if (null != userInfo) {
                // 用户信息
                MyQaListAdapter.UserInfoHoler infoViewHolder = new MyQaListAdapter.UserInfoHoler(userInfoLayout);
                MyQaListAdapter.bindUserInfo(qaInfo.getUserInfo(), infoViewHolder);
            }
            askView.setText(qaInfo.getContent());
            // A VIP value above 0 gives the highlight colour, and any other value gives the title
            // colour; without user info the text colour is left as it was.
            if (null != userInfo) {
                if (userInfo.getIsVip() > 0) {
                    askView.setTextColor(getResources().getColor(R.color.ppx_text_highlight));
                } else {
                    askView.setTextColor(getResources().getColor(R.color.ppx_text_title));
                }
            }
            // For example, 3 answers gives "共3位大神回答了此问题".
            answerView.setText(String.format("共%d位大神回答了此问题", qaInfo.getAnswerCount()));
            // The bottom view shows only for unanswered questions: a count of 0 makes it VISIBLE,
            // and 2 makes it GONE.
            bottomView.setVisibility(qaInfo.getAnswerCount() > 0 ? View.GONE : View.VISIBLE);
            // 展示后缀标签
            TextViewHelper.setText(suffixTagView, appInfo.getGameSuffixLabel());
        }
    }

    /**
     * 关于问答弹窗
     */
    public final void showAboutDialog() {
        // The dialog appears only after onDetailLoaded has stored non-empty about text.
        if (!TextUtils.isEmpty(aboutContent)) {
            ConfirmDialog dialog = new ConfirmDialog(this, aboutContent);
            dialog.setTitle("关于问答");
            dialog.setMessage(aboutContent);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setPositiveButton("知道了", null);
            dialog.show();
        }
    }

    @Override
    @OnClick({R.id.layout_answer})
    public void onClick(View v) {
        int viewId = v.getId();
        // Answering needs a logged-in user; otherwise only the login screen opens. The post screen
        // then gets this question's ID.
        if (viewId == R.id.layout_answer) {
            // 回答问题
            if (!UserManager.isLoggedIn()) {
                AppNavigator.openLogin();
                return;
            }
            if (null != qaInfo) {
                AppNavigator.openQaPost(appId, qaInfo.getQaId());
            }
            return;
        }
        // layout_app_info and iv_user_head are not in @OnClick; they reach this method through the
        // listeners the header provider sets.
        if (viewId == R.id.layout_app_info) {
            if (null != appInfo) {
                AppNavigator.openGameDetail(appInfo.getAppId(),appInfo.getAppName(),getPageSource());
            }
            return;
        }
        if (viewId == R.id.iv_user_head) {
            // Both the question and its user info are checked, since either may be missing.
            if (null != qaInfo && null != qaInfo.getUserInfo()) {
                AppNavigator.openUserHome(qaInfo.getUserInfo().getUserId());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("问题详情");
        // 关于问答
        setTitleViewClickListener(R.id.iv_title_question, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showAboutDialog();
            }
        });
    }

    // [S] 列表区域实现

    @Override
    @Nullable
    public BaseRecyclerAdapter<AnswerInfo, ?> createAdapter() {
        return new QADetailListAdapter();
    }

    @Override
    public void onItemClick(int position, AnswerInfo itemData) {

    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new QaDetailHeaderProvider(this);
    }

    /**
     * Holds the activity through a SoftReference and falls back to the base header when it has
     * been cleared. Unlike the list page's provider, it sets no empty text and keeps the base
     * empty view.
     */
    public static class QaDetailHeaderProvider extends BaseListEmptyProvider<AnswerInfo> {

        /**
         * 以软引用持有 Activity
         */
        public final SoftReference<QaDetailActivity> activityRef;

        public QaDetailHeaderProvider(QaDetailActivity activity) {
            // recyclerView and listView must already exist on the activity.
            super(activity.recyclerView, activity.listView);
            setNoMoreEnabled(true);
            setNoMoreTip("本APP是有底线的");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            QaDetailActivity activity = activityRef.get();
            if (null == activity) {
                return super.createHeaderView();
            }
            View view = View.inflate(activity, R.layout.app_view_header_qa_detail, null);
            // 游戏
            activity.userInfoLayout = view.findViewById(R.id.layout_user_info);
            activity.appInfoLayout = view.findViewById(R.id.layout_app_info);
            activity.appIconView = view.findViewById(R.id.iv_app_icon);
            activity.gameNameView = view.findViewById(R.id.tv_game_name);
            activity.magicButton = view.findViewById(R.id.btn_magic);
            // 玩家问题
            activity.userHeadView = view.findViewById(R.id.iv_user_head);
            activity.usernameView = view.findViewById(R.id.tv_username);
            activity.askView = view.findViewById(R.id.tv_ask);
            activity.answerView = view.findViewById(R.id.tv_answer);
            activity.bottomView = view.findViewById(R.id.view_bottom);
            // 后缀
            activity.suffixTagView = view.findViewById(R.id.tv_suffix_tag);
            // 事件
            activity.appInfoLayout.setOnClickListener(activity);
            activity.userHeadView.setOnClickListener(activity);
            return view;
        }
    }

    // [E] 列表区域实现

}
