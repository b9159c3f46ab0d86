/*
 * Shows a tabbed list of apps that can be filtered by keyword, with the tabs built from a JSON
 * config passed in the intent. onCreate sets the title and then runs initTabs. initTabs reads the
 * config and the start index, creates one fragment per enabled tab, wires up the pager, indicator
 * and search box, and selects the start tab. Every keyword change, search-key press and tab switch
 * ends in filterCurrentTab, which passes the keyword to the fragment at currentTabIndex.
 * tabFragments and tabTitles are filled in the same order, so one index addresses both lists.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.BestDiscountFragment;
import com.brivivia.android.ui.fragment.BestH5Fragment;
import com.brivivia.android.ui.fragment.BestNormalFragment;
import com.brivivia.android.ui.widget.NoScrollViewPager;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import mvp.BasePresenter;

import analytics.Analytics;
import utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BestAppListActivity extends BaseTitleActivity {

    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;

    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;

    @BindView(R.id.view_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;

    @BindView(R.id.view_pager)
    public NoScrollViewPager mViewPager;

    @BindView(R.id.view_line)
    public View mViewLine;

    @BindView(R.id.view_divider)
    public View mViewDivider;

    public MainFragmentPagerAdapter pagerAdapter;

    /**
     * Index into tabFragments of the current tab. It is seeded from the intent and changed only by
     * selectTab and the fallback in initTabs, so swiping the pager moves the indicator but not
     * this index.
     */
    public int currentTabIndex;

    public String tabConfig;
    /**
     * Three zero counts, handed to the indicator together with the titles.
     */
    public int[] tabCounts = {0, 0, 0};

    public List<Fragment> tabFragments = new ArrayList<>();

    public List<String> tabTitles = new ArrayList<>();

    private void onTabClick(int index) {
        selectTab(index);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 键盘搜索键：按关键字过滤当前标签页
            String content = mEtKeyword.getText().toString();
            filterCurrentTab(content);
            ActivityUtils.hideSoftKeyboard(this);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the filter.
        return false;
    }

    @Override
    public void onTitleBackClick() {
        ActivityUtils.hideSoftKeyboard(this);
        super.onTitleBackClick();
    }

    public final void filterCurrentTab(String keyword) {
        // currentTabIndex must be a valid index into tabFragments, or get throws.
        Fragment tabFragment = tabFragments.get(currentTabIndex);
        // Each fragment type has its own doSearch, so dispatch goes by runtime type; a fragment of
        // any other type is left unfiltered.
        if (tabFragment instanceof BestDiscountFragment) {
            ((BestDiscountFragment) tabFragment).doSearch(keyword);
        } else if (tabFragment instanceof BestNormalFragment) {
            ((BestNormalFragment) tabFragment).doSearch(keyword);
        } else if (tabFragment instanceof BestH5Fragment) {
            ((BestH5Fragment) tabFragment).doSearch(keyword);
        }

    }

    public final void selectTab(int index) {
        // On a real switch the box is cleared while currentTabIndex still points at the old tab,
        // so the old tab's filter is reset. setText("") also fires the text watcher, which filters
        // the old tab with "" as well. Reselecting the same tab keeps the keyword.
        if (index != currentTabIndex) {
            mEtKeyword.setText("");
            filterCurrentTab("");
            ActivityUtils.hideSoftKeyboard(this);
        }
        mViewPager.setCurrentItem(index);
        // Set last, so that later searches reach the new tab.
        currentTabIndex = index;
    }

    public final void initTabs() {
        // A missing or empty config gives all three tabs. The start index defaults to 0.
        tabConfig = getIntent().getStringExtra("KEY_TAB_CONFIG");
        currentTabIndex = getIntent().getIntExtra("KEY_TAB_INDEX", 0);
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke reruns the filter on the current tab. The delete icon shows only
                // while the box holds text.
                setKeyword(BestAppListActivity.this, mEtKeyword.getText().toString());
                mIvDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtKeyword.setOnEditorActionListener(this::onEditorAction);

        try {
            if (!TextUtils.isEmpty(tabConfig)) {
                JSONObject jsonObject = new JSONObject(tabConfig);
                // optInt returns 0 for a missing key, so only a value of 1 enables a tab. Tabs
                // always come in normal, discount, H5 order, whatever the key order:
                // {"h5":1,"normal":1} puts 常规 at index 0 and H5 at index 1.
                if (jsonObject.optInt("normal") == 1) { // 常规
                    tabTitles.add("常规");
                    tabFragments.add(BestNormalFragment.newInstance("常规", getPageSource()));
                }
                if (jsonObject.optInt("discount") == 1) { // 折扣
                    tabTitles.add("折扣");
                    tabFragments.add(BestDiscountFragment.newInstance("折扣", getPageSource()));
                }
                if (jsonObject.optInt("h5") == 1) { // H5
                    tabTitles.add("H5");
                    tabFragments.add(BestH5Fragment.newInstance("H5", getPageSource()));
                }
            } else {
                tabTitles.add("常规");
                tabFragments.add(BestNormalFragment.newInstance("常规", getPageSource()));
                tabTitles.add("折扣");
                tabFragments.add(BestDiscountFragment.newInstance("折扣", getPageSource()));
                tabTitles.add("H5");
                tabFragments.add(BestH5Fragment.newInstance("H5", getPageSource()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), tabFragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of two keeps every page of the at most three tabs alive, so no fragment is torn
        // down when switching.
        mViewPager.setOffscreenPageLimit(2);

        mSimpleViewPagerIndicator.setTitles(tabTitles.toArray(new String[tabTitles.size()]), tabCounts);
        // Swipes only keep the indicator in step. Taps on the indicator go the other way, through
        // onTabClick into selectTab.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mSimpleViewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.setSelectedItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(this::onTabClick);
        // A single tab needs no indicator, so the indicator and its line are hidden.
        if (tabFragments.size() == 1) {
            mSimpleViewPagerIndicator.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }
        // A start index past the last built tab falls back to tab 0. For the start tab, selectTab
        // sees the index already equal to currentTabIndex, so it skips the clear and only moves
        // the pager.
        if (tabTitles.size() > currentTabIndex) {
            selectTab(currentTabIndex);
            // Start index 2 turns the screen into one fixed page: the indicator is hidden, the
            // divider shown, paging locked and the title replaced.
            if (currentTabIndex == 2) {
                mSimpleViewPagerIndicator.setVisibility(View.GONE);
                mViewDivider.setVisibility(View.VISIBLE);
                mViewPager.setNoScroll(true);
                setPageTitle("H5");
            }
        } else {
            // Reset before the call so that selectTab sees an equal index and skips the clear.
            currentTabIndex = 0;
            selectTab(0);
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_best_app;
    }

    @OnClick(R.id.iv_delete)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_delete) {
            mEtKeyword.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set before initTabs, which may replace it with "H5".
        setPageTitle("精品大作");
        initTabs();
    }

    @Override
    public void reportPageDuration() {
        super.reportPageDuration();
        HashMap<String, String> map = new HashMap<>();
        // A fixed entrance id and name tag this page in the duration event. mPageDuration comes
        // from the base class.
        map.put("entranceID", "79");
        map.put("entranceName", "精品大作");
        map.put("duration", String.valueOf(mPageDuration));
        Analytics.logEventWithParams("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", map);
    }

    /**
     * Static entry used by the text watcher; it only forwards the text to filterCurrentTab.
     */
    public static void setKeyword(BestAppListActivity bestAppListActivity, String s) {
        bestAppListActivity.filterCurrentTab(s);

    }

}
