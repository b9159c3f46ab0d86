/*
 * Shows a bill screen made of an HTML rules text plus two switchable game lists: downloaded games
 * and pre-download games. onCreate sets the title and immersive mode, builds the views in
 * setupViews, then asks the presenter for the bill. The presenter answers through showBill, which
 * fills the web view and both adapters and opens the download tab. The two tab buttons toggle
 * which list is visible and recompute the bottom tip from that list's data; tapping a game in
 * either list opens its detail page.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppNavigator;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.BossBillGameListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHelper;

import presenter.BossBillPresenter;

public class BossBillActivity extends BaseTitleActivity<BossBillPresenter> implements BossBillPresenter.BossBillView {

    public WebView webView;
    public Button gotoRecoveryButton;
    public Button downloadTabButton;
    public Button subscribeTabButton;
    public RecyclerView downloadList;
    public RecyclerView subscribeList;
    public TextView bottomTips;
    public BossBillGameListAdapter downloadAdapter;
    public BossBillGameListAdapter subscribeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("老板买单");
        setImmersive(true);
        setupViews();
        presenter.requestBossBill();
    }

    public final void setupViews() {
        // These fields are written here and read by showBill, so setupViews must run before the
        // presenter request in onCreate.
        webView = (WebView) findViewById(R.id.wv_activity_rules);
        gotoRecoveryButton = (Button) findViewById(R.id.btn_goto_recovery);
        downloadTabButton = (Button) findViewById(R.id.btn_game_download);
        subscribeTabButton = (Button) findViewById(R.id.btn_game_subscribe);
        downloadList = (RecyclerView) findViewById(R.id.rv_game_download);
        subscribeList = (RecyclerView) findViewById(R.id.rv_game_subscribe);
        bottomTips = (TextView) findViewById(R.id.tv_bottom_tips);
        // Colour 0 is fully transparent, so the screen behind shows through the HTML.
        webView.setBackgroundColor(0);
        gotoRecoveryButton.setOnClickListener(v -> onRecoveryClick(v));
        downloadTabButton.setOnClickListener(v -> showDownloadTab(v));
        subscribeTabButton.setOnClickListener(v -> showSubscribeTab(v));

        // Each list gets its own layout manager, since a RecyclerView cannot share one with
        // another.
        LinearLayoutManager downloadLayoutManager = new LinearLayoutManager(AppContextHelper.getAppContext());
        downloadLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        downloadList.setLayoutManager(downloadLayoutManager);
        downloadAdapter = new BossBillGameListAdapter();
        downloadList.setAdapter(downloadAdapter);

        LinearLayoutManager subscribeLayoutManager = new LinearLayoutManager(AppContextHelper.getAppContext());
        downloadLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        subscribeList.setLayoutManager(subscribeLayoutManager);
        subscribeAdapter = new BossBillGameListAdapter();
        subscribeList.setAdapter(subscribeAdapter);

        // Both lists open the same game detail screen, passing this page's source.
        downloadAdapter.setOnItemClickListener((position, data) -> onDownloadItemClick(position, data));
        subscribeAdapter.setOnItemClickListener((position, data) -> onSubscribeItemClick(position, data));
    }

    public static void onRecoveryClick(View v) {
        AppNavigator.startRecoveryActivity(0, 2);
    }

    private void showDownloadTab(View v) {
        downloadTabButton.setSelected(true);
        subscribeTabButton.setSelected(false);
        downloadList.setVisibility(View.VISIBLE);
        subscribeList.setVisibility(View.GONE);
        // The tip follows the list that is now visible.
        if (downloadAdapter != null) {
            updateBottomTips(downloadAdapter.getDataList());
        }
    }

    private void showSubscribeTab(View v) {
        downloadTabButton.setSelected(false);
        subscribeTabButton.setSelected(true);
        downloadList.setVisibility(View.GONE);
        subscribeList.setVisibility(View.VISIBLE);
        if (subscribeAdapter != null) {
            updateBottomTips(subscribeAdapter.getDataList());
        }
    }

    private void onDownloadItemClick(int pos, Object data) {
        // The adapter hands each item over as Object, and it is cast to AppInfo here.
        AppInfo appInfo = (AppInfo)data;
        AppNavigator.openGameDetail(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
    }

    private void onSubscribeItemClick(int pos, Object data) {
        AppInfo appInfo = (AppInfo)data;
        AppNavigator.openGameDetail(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
    }

    @Override
    public void showBill(String billDesc, List<AppInfo> downloadedGames, List<AppInfo> preDownloadGames) {
        if (!TextUtils.isEmpty(billDesc)) {
            // Loads the HTML with a null base URL. Empty or null text leaves the view unchanged.
            webView.loadDataWithBaseURL(null, billDesc, "text/html", "utf-8", null);
        }

        // 下载内容
        downloadTabButton.setSelected(true);
        subscribeTabButton.setSelected(false);
        downloadList.setVisibility(View.VISIBLE);
        subscribeList.setVisibility(View.GONE);

        // Null lists become empty ones, so the adapters never receive null.
        if (downloadedGames != null) {
            downloadAdapter.setData(downloadedGames);
        } else {
            downloadAdapter.setData(new ArrayList<AppInfo>());
        }
        // The tip starts from the download tab, the one just shown; a null list counts as empty.
        updateBottomTips(downloadedGames);

        // 预约游戏
        if (preDownloadGames != null) {
            subscribeAdapter.setData(preDownloadGames);
        } else {
            subscribeAdapter.setData(new ArrayList<AppInfo>());
        }
    }

    public final void updateBottomTips(List<AppInfo> dataList) {
        // A non-empty list gets the end-of-list tip; a null or empty one gets the coming-soon tip.
        if (dataList != null && dataList.size() > 0) {
            bottomTips.setText("已经到底了");
        } else {
            bottomTips.setText("敬请期待");
        }
    }

    @Override
    public BossBillPresenter createPresenter() {
        return new BossBillPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_boss_bill;
    }
}
