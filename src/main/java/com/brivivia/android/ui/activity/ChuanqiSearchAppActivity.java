/*
 * Search screen for games of the legend kind, with a panel of saved search keywords that swaps
 * places with a result list. A search starts from the keyboard's search action, the search button,
 * a tapped history tag or a SEARCH_KEY_WORD intent extra. Each path saves the keyword and calls
 * presenter.search. The base list class then reports back through onRefreshSuccess, onLoadError or
 * onLoadEmpty, each of which shows the list. The history list is loaded from UserPreferences when
 * the activity is built, changed in place, written back after every change, and capped at ten
 * entries with the newest first.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.ChuanQiGameServerListAdapter;
import com.brivivia.android.ui.widget.TagInfosChuanQiFlowLayout;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.AppNavigator;
import app.core.UserPreferences;

import display.ImmersiveHelper;

import java.util.List;

import toast.ToastUtils;
import utils.ActivityUtils;

import dialog.ConfirmDialog;

import listing.BaseListEmptyProvider;

import paging.PageResult;

import presenter.AppSearchPresenter;

public class ChuanqiSearchAppActivity extends BaseListActivity<AppSearchPresenter, AppInfo> implements View.OnClickListener {

    /**
     * Kept separately from the base class so the search paths can call presenter.search directly;
     * set in createPresenter.
     */
    public AppSearchPresenter presenter;

    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;
    @BindView(R.id.tv_search)
    public TextView mTvSearch;
    @BindView(R.id.layout_history_keys)
    public TagInfosChuanQiFlowLayout mLayoutHistoryKeys;
    @BindView(R.id.iv_history_del)
    public View mIvClearHistory;
    @BindView(R.id.layout_history)
    public View mLayoutHistory;

    /**
     * Fallback keyword from the SEARCH_HOT_WORD extra; the search button uses it when the input is
     * empty, and an empty value means no fallback.
     */
    public String hotWord = "";

    /**
     * Read once when the activity instance is created. This same list is mutated and passed to
     * both the tag layout and UserPreferences.
     */
    public List<String> historyKeys = UserPreferences.getInstance().getChuanQiGameSearchHistory();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_chuanqi_open_service_search;
    }

    @Override
    public AppSearchPresenter createPresenter() {
        // The presenter is fixed to the today day value and the legend kind; only the keyword
        // changes between searches.
        presenter = new AppSearchPresenter(this, AppSearchPresenter.DAY_TODAY, AppSearchPresenter.KIND_LEGEND);
        return presenter;
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new ChuanQiGameServerListAdapter();
    }

    /**
     * 填入关键词并执行搜索
     */
    private void fillKeyword(String key) {
        mEtKeyword.setText(key);
        // The click goes through onClick's tv_search case, so a tapped tag follows the same path
        // as the search button: hide the keyboard, show the list, save the keyword and search.
        mTvSearch.performClick();
    }

    private void clearHistory(View view) {
        // The list is cleared in place, so the tag layout and the stored preference both receive
        // the same empty list.
        historyKeys.clear();
        mIvClearHistory.setVisibility(View.GONE);
        mLayoutHistoryKeys.setTags(historyKeys);
        UserPreferences.getInstance().setChuanQiGameSearchHistory(historyKeys);
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        mLayoutHistory.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // Only when rows came back does it jump to the first row with zero offset and turn off
        // bottom stacking, so each new result set is shown from its top.
        if (result != null && result.getList() != null && result.getList().size() > 0){
            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0,0);
            layoutManager.setStackFromEnd(false);
        }
    }

    @Override
    public void onLoadError(String message) {
        super.onLoadError(message);
        mLayoutHistory.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        // The empty view is attached to the recycler and list views with a transparent background
        // and no footer, so the screen's own background shows through.
        BaseListEmptyProvider<AppInfo> config = new BaseListEmptyProvider<>(recyclerView, listView);
        config.setBackgroundColor(getResources().getColor(R.color.ppx_view_transparent));
        config.setFooterEnabled(false);
        return config;
    }

    @Override
    public void onLoadEmpty() {
        // Shows the list so its empty state is visible instead of the history panel.
        mLayoutHistory.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    public final void saveHistory(String key) {
        // Empty keys are never stored, even though an empty search can still reach the presenter
        // from the keyboard action.
        if (TextUtils.isEmpty(key)){
            return;
        }
        mIvClearHistory.setVisibility(View.VISIBLE);
        // A repeated keyword is moved to the front without growing the list. For example, [a, b,
        // c] with key c becomes [c, a, b], is saved, and the method returns.
        for (int i = 0; i < historyKeys.size() ; i++) {
            if (key.equals(historyKeys.get(i))){
                historyKeys.remove(i);
                historyKeys.add(0,key);
                UserPreferences.getInstance().setChuanQiGameSearchHistory(historyKeys);
                mLayoutHistoryKeys.setTags(historyKeys);
                return;
            }
        }
        // New keywords trim the oldest entry first when ten are stored, so the size never goes
        // above ten. For example, with ten keys, saving x removes the tenth key and puts x at
        // index 0.
        if (historyKeys.size() >= 10) {
            historyKeys.remove(historyKeys.size() - 1);
        }
        historyKeys.add(0,key);
        UserPreferences.getInstance().setChuanQiGameSearchHistory(historyKeys);
        mLayoutHistoryKeys.setTags(historyKeys);
    }

    /**
     * Reads the intent directly because it runs in onCreate before super.onCreate, when the views
     * are not yet bound.
     */
    public final boolean hasSearchKeyword(){
        Intent intent = getIntent();
        if (intent != null){
            return !TextUtils.isEmpty(intent.getStringExtra("SEARCH_KEY_WORD"));
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        /**
         * 携带关键词SEARCH_KEY_WORD时直接搜索，软键盘保持隐藏；否则显示软键盘。
         */
        if (hasSearchKeyword()){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        setPageName("检索");
        super.onCreate(savedInstanceState);
        // 导航栏、状态栏沉浸
        ImmersiveHelper.setImmersive(ChuanqiSearchAppActivity.this, Boolean.TRUE);
    }

    @Override
    public void initView() {
        super.initView();

        //背景色
        listView.setBackgroundColor( getResources().getColor(R.color.app_chuanqi_bg));

        // 搜索输入框
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the input, by typing or by the delete icon, brings the history panel
                // back and hides the delete icon. Any non-empty text only shows the delete icon.
                if(TextUtils.isEmpty(s)) {
                    mLayoutHistory.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action repeats the button's steps but has no hotWord
                // fallback or empty check, so an empty keyword is still passed to
                // presenter.search.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mEtKeyword.clearFocus();
                    mLayoutHistory.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    String key = mEtKeyword.getText().toString();
                    saveHistory(key);
                    presenter.search(key);
                    ActivityUtils.hideSoftKeyboard(ChuanqiSearchAppActivity.this);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        // Gaining focus always switches back to the history panel. This is why every search path
        // calls clearFocus before showing the list; losing focus changes nothing.
        mEtKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mLayoutHistory.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        });

        //点击历史关键字搜索
        mLayoutHistoryKeys.setOnTagClickListener(key -> fillKeyword(key));

        // The screen starts on the history panel; the clear-history icon shows only when saved
        // keys exist.
        mLayoutHistory.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        if (historyKeys.size() == 0) {
            mIvClearHistory.setVisibility(View.GONE);
        } else {
            mIvClearHistory.setVisibility(View.VISIBLE);
        }
        mLayoutHistoryKeys.setTags(historyKeys);

        Intent intent = getIntent();
        if(intent != null) {
            String key = intent.getStringExtra("SEARCH_KEY_WORD");
            if (!TextUtils.isEmpty(key)) {
                // setText fires the text watcher, which shows the delete icon, and performClick
                // runs the full search branch of onClick.
                mEtKeyword.setText(key);
                mTvSearch.performClick();
            } else {
                // With no preset keyword, focus is requested after a 200 ms delay instead of at
                // once, to bring up the keyboard for typing.
                mEtKeyword.postDelayed(() ->focusKeyword(), 200L);
            }
            // The hot word is read after any preset search has already run, so it only matters for
            // later searches that start with empty input.
            key = intent.getStringExtra("SEARCH_HOT_WORD");
            if (!TextUtils.isEmpty(key)) {
                hotWord = key;
            }
        }
    }

    private void focusKeyword(){
        mEtKeyword.requestFocus();
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // Opens the tapped game's detail page using its app id and name, tagged with this page's
        // source.
        AppNavigator.openGameDetail(data.getAppId(), data.getAppName(),getPageSource());
    }

    @OnClick({R.id.btn_back, R.id.iv_delete, R.id.iv_history_del, R.id.tv_search})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_back:
                ActivityUtils.hideSoftKeyboard(this);//软键盘退出
                onBackPressed();
                break;
                //清空搜索框
            case R.id.iv_delete:
                // Clearing the text triggers the text watcher, which swaps back to the history
                // panel.
                mEtKeyword.setText("");
                break;
                //清空搜索历史
            case R.id.iv_history_del:
                // With no saved keys there is nothing to clear, so no confirmation dialog is
                // shown.
                if (historyKeys.size() == 0){
                    return;
                }
                ConfirmDialog dialog = new ConfirmDialog(ChuanqiSearchAppActivity.this, "是否清空搜索历史？");
                dialog.setMessageGravity(17);
                dialog.setAutoDismiss(true);
                dialog.setMessageTextSize(16);
                // History is erased only when the positive button is pressed; the negative button
                // just closes the dialog.
                dialog.setPositiveButton("确定", view -> clearHistory(view));
                dialog.setNegativeButton("取消");
                dialog.show();
                break;

            // 搜索
            case R.id.tv_search:
                // An empty input falls back to hotWord. If there is no hot word either, a toast
                // asks for a game name or category and no search is made.
                if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
                    if (TextUtils.isEmpty(hotWord)) {
                        ToastUtils.show("请输入游戏名称/分类进行搜索");
                        return;
                    } else {
                        mEtKeyword.setText(hotWord);
                    }
                }

                // Focus is cleared before the list is shown; otherwise the focus listener could
                // put the history panel back.
                mEtKeyword.clearFocus();
                ActivityUtils.hideSoftKeyboard(this);//软键盘退出
                mLayoutHistory.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);

                String key = mEtKeyword.getText().toString();
                saveHistory(key);
                presenter.search(key);
                break;
            default:
                break;
        }
    }
}
