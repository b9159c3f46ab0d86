/*
 * Drives a game search screen in which each non-empty edit of the keyword box starts a live search
 * through the presenter. An explicit search (button, keyboard action or history tag) also stores
 * the keyword in a saved history and hides the keyboard. The presenter reports back through
 * onRequestStart, onHotAppsLoaded and onSearchResult, which switch between the default content
 * (history and hot list) and the result list and pick what the bottom image opens. The shared
 * typing flag decides whether the loading dialog shows and whether focus returns to the box after
 * results. The presenter callbacks rely on the dialog and adapters that initView creates, which is
 * why onCreate calls it before loadHotApps.
 */
package com.brivivia.android.ui2.search;

import config.AppConfig;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivitySearchAppBinding;
import com.brivivia.android.ui.widget.HomeBottomBar;
import com.brivivia.android.ui2.search.adapter.SearchAppHotAdapter;
import com.brivivia.android.ui2.search.adapter.SearchAppResultAdapter;
import com.brivivia.android.ui2.search.presenter.SearchAppPresenter;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.LoadingDialog;

import app.core.UserPreferences;
import app.core.AppNavigator;

import tracking.ActionTracker;

import java.util.List;

import toast.ToastUtils;
import utils.ActivityUtils;

import dialog.ConfirmDialog;

/**
 * 搜索游戏
 */
public class SearchAppActivity extends BaseMvpActivity<SearchAppPresenter> implements SearchAppPresenter.View, View.OnClickListener {

    public AppActivitySearchAppBinding binding;
    public SearchAppHotAdapter hotAdapter;
    public SearchAppResultAdapter resultAdapter;
    public LoadingDialog loadingDialog;
    /**
     * Read once when the activity is built; this same list is edited in place by addToHistory and
     * clearHistory, written back whole to UserPreferences, and handed to the tag layout by
     * refreshHistory.
     */
    public final List<String> historyKeys = UserPreferences.getInstance().getGameSearchHistory();
    /**
     * True while the bottom image shows the hot-app picture; the bottom_img click uses it to
     * choose between the main tab and the wanna-play page, so it must change together with that
     * image.
     */
    public boolean showingHot = true;

    //标记正在输入文本
    public boolean typing = false;

    @Override
    public SearchAppPresenter createPresenter() {
        return new SearchAppPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = AppActivitySearchAppBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void applyTitleColor() {
        binding.tvSearch.setTextColor(HomeBottomBar.getSelectTextColorByBrand());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The window asks for the keyboard to be visible on entry and pans the content instead of
        // resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        super.onCreate(savedInstanceState);
        setPageTitle("游戏检索");
        ActionTracker.onEvent("OPEN_SEARCH_PAGE");
        initView();
        // The reply arrives in onHotAppsLoaded, which dismisses loadingDialog, so initView must
        // already have created it.
        presenter.loadHotApps();
    }

    @Override
    public void onDestroy() {
        // The dialog only exists after initView; a dialog that is still showing is dismissed so it
        // is not left attached to a destroyed window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // An empty box falls back to the hint set from AppConfig.searchHint: the hint text
                // is searched as if typed; only when the hint is empty too does a toast appear
                // with no search.
                if (TextUtils.isEmpty(binding.etKeyword.getText().toString())) {
                    if (TextUtils.isEmpty(binding.etKeyword.getHint().toString())) {
                        ToastUtils.show("请输入游戏名称/分类进行搜索");
                        return;
                    }
                    // Setting the text fires the text watcher, which starts a search with typing
                    // set; doSearch then clears typing and searches again.
                    binding.etKeyword.setText(binding.etKeyword.getHint());
                }
                doSearch();
                break;
            case R.id.iv_delete:
                // Empty text also runs the watcher's empty branch, which hides the delete icon.
                binding.etKeyword.setText("");
                binding.searchResultList.setVisibility(View.GONE);
                binding.layoutContentDef.setVisibility(View.VISIBLE);
                binding.bottomImg.setImageResource(R.drawable.app_ic_app_search_more_hot_app);
                showingHot = true;
                break;
            case R.id.btn_back:
                ActivityUtils.hideSoftKeyboard(this);
                onBackPressed();
                break;
            case R.id.iv_history_del:
                // No confirm dialog is shown when there is nothing to clear.
                if (historyKeys.size() == 0) {
                    return;
                }
                final ConfirmDialog confirmDialog = new ConfirmDialog(this, "确认清空全部历史记录？");
                confirmDialog.setMessageGravity(Gravity.CENTER);
                confirmDialog.setMessageBold(true);
                confirmDialog.setMessageTextSize(18);
                // clearHistory runs only on the positive button; the negative button just closes
                // the dialog.
                confirmDialog.setPositiveButton("确定", this::clearHistory);
                confirmDialog.setNegativeButton("取消");
                confirmDialog.show();
                break;
            case R.id.btn_show_more_history_keys:
                binding.layoutHistoryKeys.expand();
                break;
            case R.id.bottom_img:
                // True means the bottom image shows the hot-app picture: open main tab 1 with
                // subTabType 4 and close this screen. False is set only when results came from the
                // self list, and then the wanna-play page opens without finishing this screen.
                if (showingHot) {
                    final Bundle bundle = new Bundle();
                    bundle.putInt("subTabType", 4);
                    AppNavigator.openMainTab(1, bundle);
                    finish();
                } else {
                    AppNavigator.openWannaPlay();
                }
                break;
        }
    }

    @Override
    public void onHotAppsLoaded(List<AppInfo> hotKeys) {
        loadingDialog.dismiss();
        // Both null and empty hide the section; it starts hidden in initView, so it appears only
        // once real data arrives.
        if (hotKeys == null || hotKeys.size() == 0) {
            binding.layoutHotList.setVisibility(View.GONE);
        } else {
            binding.layoutHotList.setVisibility(View.VISIBLE);
            hotAdapter.setData(hotKeys);
        }
    }

    @Override
    public void onSearchResult(List<AppInfo> result, List<AppInfo> self) {
        loadingDialog.dismiss();
        if (TextUtils.isEmpty(binding.etKeyword.getText())) {
            binding.searchResultList.setVisibility(View.GONE);
            binding.layoutContentDef.setVisibility(View.VISIBLE);
            binding.bottomImg.setImageResource(R.drawable.app_ic_app_search_more_hot_app);
            showingHot = true;
            return;
        } else if (result != null && result.size() != 0) {
            binding.searchResultList.setVisibility(View.VISIBLE);
            binding.layoutContentDef.setVisibility(View.GONE);
            resultAdapter.setData(result);
            binding.bottomImg.setImageResource(R.drawable.app_ic_app_search_more_hot_app);
            showingHot = true;
        } else if (self != null && self.size() != 0) {
            binding.searchResultList.setVisibility(View.VISIBLE);
            binding.layoutContentDef.setVisibility(View.GONE);
            resultAdapter.setData(self);
            binding.bottomImg.setImageResource(R.drawable.app_ic_app_search_to_wanna_play);
            showingHot = false;
        } else {
            ToastUtils.show("检索不到相关信息");
            binding.searchResultList.setVisibility(View.GONE);
            binding.layoutContentDef.setVisibility(View.VISIBLE);
            binding.bottomImg.setImageResource(R.drawable.app_ic_app_search_more_hot_app);
            showingHot = true;
        }
        // Only live searches started by typing get focus back: focus is cleared, then requested
        // again on a later pass of the message loop. The early return for an empty box skips this.
        if (typing) {
            binding.etKeyword.clearFocus();
            binding.etKeyword.post(this::focusInputLater);
        }
    }

    @Override
    public void onRequestStart() {
        // Explicit searches and the first hot-app load show the blocking dialog; live searches
        // while typing do not.
        if (!typing) {
            loadingDialog.show();
        }
    }

    /**
     * Compares the touch point with the view's bounds in window coordinates, using strict
     * inequalities, so edge pixels count as outside. For example, an EditText at left 40, top 200,
     * 600 wide and 100 high gives false for (50, 250) and true for (50, 350). A null or
     * non-EditText focus gives false.
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down is checked, and the event always goes on to super, so the touched
        // view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                ActivityUtils.hideSoftKeyboard(this);
                // v cannot be null here because isTouchOutsideEditText returns true only for a
                // non-null EditText.
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The unspecified action is accepted as well as search, so editor actions that carry no
        // explicit search id also search. Returning false lets the editor's own handling run too.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            doSearch();
        }
        return false;
    }

    private void onSearchBoxClick(View view) {
        // Clearing first and requesting focus in a posted call makes a tap on an already focused
        // box go through a fresh focus gain.
        binding.etKeyword.clearFocus();
        binding.etKeyword.post(this::focusInput);
    }

    private void focusInput() {
        binding.etKeyword.requestFocus();
    }

    /**
     * Called once from initView, 1000 ms after setup, to focus the box without a tap.
     */
    private void focusInputDelayed() {
        binding.etKeyword.requestFocus();
    }

    private void focusInputLater() {
        binding.etKeyword.requestFocus();
    }

    public final void doSearch() {
        // typing is cleared before the request so that onRequestStart shows the dialog and
        // onSearchResult does not refocus the box. Empty text is still sent to the presenter but
        // is not stored by addToHistory.
        typing = false;
        final String text = binding.etKeyword.getText().toString();
        presenter.search(text);
        addToHistory(text);
        binding.etKeyword.clearFocus();
        ActivityUtils.hideSoftKeyboard(this);
    }

    private void applyHistoryKey(String key) {
        binding.etKeyword.setText(key);
        doSearch();
    }

    /**
     * A searched keyword goes to the front of the history (once, at most 10 kept), which is saved
     * and shown again. An empty keyword is not kept.
     */
    public final void addToHistory(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Removing the equal entry first keeps each keyword once. For example, [a, b, c] followed
        // by a search for b gives [b, a, c].
        historyKeys.remove(text);
        historyKeys.add(0, text);
        // Trims from the tail, where the oldest keys sit: ten stored keys plus a new one make 11,
        // and the last one is dropped.
        while (historyKeys.size() > 10) {
            historyKeys.remove(historyKeys.size() - 1);
        }
        UserPreferences.getInstance().setGameSearchHistory(historyKeys);
        refreshHistory();
    }

    public void initView() {
        applyTitleColor();

        // Created here, before any presenter callback can show or dismiss it; it cannot be
        // cancelled by touch or back, so it closes only through dismiss.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        resultAdapter = new SearchAppResultAdapter("检索结果", getPageSource());
        binding.searchResultList.setHasFixedSize(true);
        binding.searchResultList.setNestedScrollingEnabled(false);
        // Results start hidden; onSearchResult and the empty-text paths toggle this list against
        // layoutContentDef.
        binding.searchResultList.setVisibility(View.GONE);
        binding.searchResultList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchResultList.setAdapter(resultAdapter);

        hotAdapter = new SearchAppHotAdapter("热门游戏", getPageSource());
        binding.layoutHotListData.setHasFixedSize(true);
        binding.layoutHotListData.setNestedScrollingEnabled(false);
        binding.layoutHotListData.setLayoutManager(new LinearLayoutManager(this));
        binding.layoutHotListData.setAdapter(hotAdapter);
        binding.layoutHotList.setVisibility(View.GONE);

        refreshHistory();

        binding.bottomImg.setImageResource(R.drawable.app_ic_app_search_more_hot_app);

        // This hint is also the fallback keyword used by the search button when the box is empty.
        binding.etKeyword.setHint(AppConfig.searchHint);
        binding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty change marks typing and starts a live search with the current
                // text. Clearing the box restores the default content without a request. The
                // delete icon follows the same emptiness test.
                if (TextUtils.isEmpty(s)) {
                    binding.searchResultList.setVisibility(View.GONE);
                    binding.layoutContentDef.setVisibility(View.VISIBLE);
                    binding.bottomImg.setImageResource(R.drawable.app_ic_app_search_more_hot_app);
                    showingHot = true;
                } else {
                    typing = true;
                    presenter.search(binding.etKeyword.getText().toString());
                }
                binding.ivDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.etKeyword.setOnEditorActionListener(this::onEditorAction);
        binding.etKeyword.setOnClickListener(this::onSearchBoxClick);
        binding.etKeyword.postDelayed(this::focusInputDelayed, 1000);

        binding.btnBack.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.ivHistoryDel.setOnClickListener(this);
        binding.btnShowMoreHistoryKeys.setOnClickListener(this);
        binding.bottomImg.setOnClickListener(this);
        // A tapped tag becomes the box text and runs doSearch, which also moves it to the front of
        // the history.
        binding.layoutHistoryKeys.setOnTagClickListener(this::applyHistoryKey);
        // INVISIBLE, not GONE, keeps the button's space when all tags are shown.
        binding.layoutHistoryKeys.setOnShowStateListener(this::setShowMoreVisible);
    }

    public final void refreshHistory() {
        // The section is hidden when the list is empty; otherwise the tags are set from this same
        // list.
        if (historyKeys.size() == 0) {
            binding.layoutHistory.setVisibility(View.GONE);
        } else {
            binding.layoutHistory.setVisibility(View.VISIBLE);
            binding.layoutHistoryKeys.setTags(historyKeys);
        }
    }

    private void clearHistory(View v) {
        // Empties the shared list in place, so historyKeys stays the list that addToHistory edits,
        // then saves it and hides the section.
        historyKeys.clear();
        UserPreferences.getInstance().setGameSearchHistory(historyKeys);
        refreshHistory();
    }

    private void setShowMoreVisible(boolean allShown) {
        if (allShown) {
            binding.btnShowMoreHistoryKeys.setVisibility(View.INVISIBLE);
        } else {
            binding.btnShowMoreHistoryKeys.setVisibility(View.VISIBLE);
        }
    }
}
