/*
 * Shows the question list for one game, topped by a header with that game's icon, name, suffix
 * label, action button and question and answer counts. The game ID comes from the launch intent. A
 * later intent replaces the ID, passes it to the presenter and reloads. The nested provider
 * inflates the header and stores its views in the activity's public fields, and onHeaderDataLoaded
 * later fills those views with the presenter's data. Clicks on the ask area, the game header and
 * the about label all go through onClick, which opens the login screen, another page or the about
 * dialog built from the stored about text.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui.adapter.QAListAdapter;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.core.AppNavigator;

import account.UserManager;

import utils.ActivityUtils;

import viewutil.TextViewHelper;
import display.ViewUtils;

import java.lang.ref.SoftReference;

import dialog.ConfirmDialog;

import listing.BaseListEmptyProvider;

import widget.ScrollHelper;

import presenters.QaListPresenter;

/**
 * 游戏问答列表
 */
public class QAListActivity extends BaseListActivity<QaListPresenter, QaInfo>
        implements QaListPresenter.QaListView, View.OnClickListener {

    /**
     * Intent extra key for the game ID, read in both getIntentData and onNewIntent.
     */
    public static String EXTRA_APP_ID = "KEY_APP_ID";

    // [S] View 注解

    public LinearLayout appInfoLayout;
    /**
     * These header views are not bound by annotation; QAListHeaderProvider.createHeaderView
     * assigns them, so they stay null until the header is inflated.
     */
    public ImageView appIconView;
    public TextView gameNameView;
    public BigMagicButton magicButton;
    public TextView askCountView;
    public TextView suffixTagView;

    @BindView(R.id.tv_about_qa)
    public TextView mTvAboutQa; // 关于问答

    // [E] View 注解

    // [S] 变量

    public String appId; // 游戏ID

    /**
     * Set by onHeaderDataLoaded; while it is null, a click on the game header does nothing.
     */
    public AppInfo appInfo; // 游戏信息

    /**
     * Set by onHeaderDataLoaded; while it is null or empty, showAboutDialog shows nothing.
     */
    public String aboutContent; // 关于问答内容

    // [E] 变量

    @Override
    public QaListPresenter createPresenter() {
        // The presenter is built with whatever game ID the field holds at this moment; later
        // changes reach it only through setAppId in onNewIntent.
        return new QaListPresenter(this, appId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_qa_list;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            // If the new intent has no such extra, getStringExtra returns null and appId becomes
            // null.
            appId = intent.getStringExtra(EXTRA_APP_ID);
        }
        // The presenter was created with the old ID, so setAppId must come before reload for the
        // reload to use the new game.
        presenter.setAppId(appId);
        presenter.reload();
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            appId = intent.getStringExtra(EXTRA_APP_ID);
        }
    }

    @Override
    public void onHeaderDataLoaded(AppInfo info, String aboutContent, int questionCount, int replyCount) {
        // Both values are stored even when the activity is no longer valid; only the view updates
        // below are skipped.
        this.appInfo = info;
        this.aboutContent = aboutContent;
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }
        // info is used without a null check, and appIconView must already have been assigned by
        // the header provider.
        Glide.with(this).load(info.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .centerCrop()
                .into(appIconView);
        gameNameView.setText(info.getAppName());
        // 展示后缀标签
        TextViewHelper.setText(suffixTagView, info.getGameSuffixLabel());
        // 设置按钮数据并刷新状态
        magicButton.setTag(info);
        // The AppInfo is attached as the tag before refreshState, so the refresh runs with this
        // game on the button.
        magicButton.refreshState();
        // 刷新数据
        askCountView.setText(String.format("共 %d 条问题，收到 %d 个回答", questionCount, replyCount));
    }

    /**
     * 关于问答弹窗
     */
    public final void showAboutDialog() {
        // Nothing is shown until non-empty about text has arrived through onHeaderDataLoaded.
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
    public void initView() {
        super.initView();
        // 关于问答
        TextViewHelper.setText(mTvAboutQa, "关于问答");
    }

    @Override
    @OnClick({R.id.layout_question, R.id.tv_about_qa})
    public void onClick(View v) {
        int viewId = v.getId();
        // Asking a new question needs a logged-in user; otherwise only the login screen opens. The
        // post screen gets a null question ID, unlike the list items, which pass their own.
        if (viewId == R.id.layout_question) {
            if (!UserManager.isLoggedIn()) {
                AppNavigator.openLogin();
                return;
            }
            AppNavigator.openQaPost(appId, null);
            return;
        }
        // layout_app_info is not in the @OnClick list; clicks reach here because the header
        // provider sets the activity as the listener on appInfoLayout.
        if (viewId == R.id.layout_app_info) {
            if (null != appInfo) {
                AppNavigator.openGameDetail(appInfo.getAppId(),appInfo.getAppName(),getPageSource());
            }
            return;
        }
        if (viewId == R.id.tv_about_qa) {
            showAboutDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("玩家问答区");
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
    public BaseRecyclerAdapter<QaInfo, ?> createAdapter() {
        return new QAListAdapter(this);
    }

    @Override
    public void onItemClick(int position, QaInfo itemData) {
        // An answered question opens the detail page, and an unanswered one opens the post screen
        // for that question: answerCount 0 leads to openQaPost(appId, qaId), and 3 leads to
        // openQaDetail.
        if (itemData.getAnswerCount() > 0) {
            AppNavigator.openQaDetail(appId, itemData.getQaId());
        } else {
            AppNavigator.openQaPost(appId, itemData.getQaId());
        }
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new QAListHeaderProvider(this);
    }

    /**
     * Holds the activity only through a SoftReference. When the reference has been cleared, it
     * falls back to the base class's header and empty views instead of inflating its own.
     */
    public static class QAListHeaderProvider extends BaseListEmptyProvider<QaInfo> {

        /**
         * 以软引用持有 Activity
         */
        public final SoftReference<QAListActivity> activityRef;

        public QAListHeaderProvider(QAListActivity activity) {
            // Reads recyclerView and listView from the activity, so both must exist before
            // createHeaderFooterProvider is called.
            super(activity.recyclerView, activity.listView);
            setEmptyText("有疑问赶紧来提问~");
            setNoMoreEnabled(true);
            setNoMoreTip("本APP是有底线的");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            QAListActivity activity = activityRef.get();
            if (null == activity) {
                return super.createHeaderView();
            }
            View view = View.inflate(activity, R.layout.app_view_header_qa_list, null);
            // 游戏
            activity.appInfoLayout = view.findViewById(R.id.layout_app_info);
            activity.appIconView = view.findViewById(R.id.iv_app_icon);
            activity.gameNameView = view.findViewById(R.id.tv_game_name);
            activity.magicButton = view.findViewById(R.id.btn_magic);
            activity.askCountView = view.findViewById(R.id.tv_ask_count);
            activity.suffixTagView = view.findViewById(R.id.tv_suffix_tag);
            // 事件
            activity.appInfoLayout.setOnClickListener(activity);
            return view;
        }

        @Override
        public View createEmptyView() {
            QAListActivity activity = activityRef.get();
            if (null == activity) {
                return super.createEmptyView();
            }
            // The empty view uses the empty text set in the constructor, at a height of 400dp
            // converted to pixels.
            return ScrollHelper.Builder.newBuilder(1)
                    .setRecyclerView(activity.recyclerView)
                    .setHeight(ViewUtils.dpToPx(400.0F))
                    .setText(getEmptyText())
                    .build();
        }
    }

    // [E] 列表区域实现

}
