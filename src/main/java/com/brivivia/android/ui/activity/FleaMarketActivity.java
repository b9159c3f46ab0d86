/*
 * Hosts the role market list fragment under a sticky header with pull-to-refresh, plus a title bar
 * with a rules icon and a record icon. Filters and the search keyword are stored on the fragment's
 * presenter; this activity only opens the filter dialog, forwards the choice with applyFilter and
 * marks the filter control as active or inactive. onCreate binds the views, configures refresh and
 * sticky scrolling, and then attaches or reuses the list fragment. The presenter supplies the
 * keyword and class data, and loadHeaderAndRule shows the banner and, at most once per user, the
 * rules dialog.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.android.databinding.AppActivityFleaMarketBinding;
import com.brivivia.android.ui.dialog.MarketFilterDialog;
import com.brivivia.android.ui.dialog.MessageDialog;
import com.brivivia.android.ui.fragment.FleaMarketListFragment;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.bumptech.glide.Glide;

import app.core.AppNavigator;
import app.core.UserPreferences;

import account.UserManager;

import analytics.Analytics;

import utils.ActivityUtils;

import constants.AppConstants;

import presenters.FleaMarketPresenter;

import image.GlideOptions;

import java.util.HashMap;
import java.util.List;

public class FleaMarketActivity extends BaseTitleActivity<FleaMarketPresenter> implements FleaMarketPresenter.FleaMarketView, View.OnClickListener {
    /**
     * Tag used to find an existing list fragment after the activity is recreated, so a second copy
     * is not added.
     */
    public final String fragmentTag="FRAGMENT_TAG_TRADE";
    public FleaMarketListFragment listFragment;
    public AppActivityFleaMarketBinding binding;

    public List<ClassInfo> classInfos;
    public List<PriceRangeInfo> priceRanges;

    /**
     * Limits the automatic rules check in loadHeaderAndRule to the first call on this activity
     * instance.
     */
    public boolean showRuleOnce=true;

    @Override
    public View createContentView() {
        binding=AppActivityFleaMarketBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the window from resizing when the keyboard opens, so the sticky layout keeps its
        // measured height.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        initTitleBar();
        // setupViews runs first because it switches the sticky layout to use a specified scrolling
        // child, which setupFragment then supplies.
        setupViews();
        setupFragment();
    }

    public final void initTitleBar() {
        setPageTitle("1折淘号");
        binding.layoutTitle.ivTitleShare.setVisibility(View.VISIBLE);
        binding.layoutTitle.ivTitleShare.setImageResource(R.drawable.app_ic_flea_market_rule);

        binding.layoutTitle.ivTitleApplyRecord.setVisibility(View.VISIBLE);
        binding.layoutTitle.ivTitleApplyRecord.setImageResource(R.drawable.app_ic_flea_market_record);
    }

    @Override
    public FleaMarketPresenter createPresenter() {
        return new FleaMarketPresenter(this);
    }

    /**
     * Adds a new list fragment only when none exists under the tag; after recreation the fragment
     * restored by the manager is reused instead. Committing with state loss allowed avoids an
     * exception if this runs after the state was saved.
     */
    public final void setupFragment(){
        FragmentManager fm =getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();

        if(fm.findFragmentByTag(fragmentTag)==null){
            listFragment= FleaMarketListFragment.newInstance(getPageSource(),getSourcePageKey());
            ft.add(R.id.id_stickynavlayout_viewgroup,listFragment,fragmentTag);
            ft.commitAllowingStateLoss();
        }else{
            if(listFragment==null && fm.findFragmentByTag(fragmentTag) instanceof FleaMarketListFragment){
                listFragment= (FleaMarketListFragment) fm.findFragmentByTag(fragmentTag);
            }
        }

        // Relies on listFragment having been set by one of the branches above. A new fragment has
        // no list yet; it hands it to the sticky layout once its view exists.
        binding.stickyNavLayout.setSpecifyNestedScrollingChildView(listFragment.findRecyclerView());
    }

    /**
     * Loads the banner only for a non-empty URL. The rules dialog needs both the per-instance flag
     * and the stored per-user preference; the preference is cleared right after showing, so the
     * same user does not see it again on later visits.
     */
    public void loadHeaderAndRule(){
        if(!TextUtils.isEmpty(AppConstants.fleaMarketBannerUrl)){
            Glide.with(BaseApplication.getAppContext()).load(AppConstants.fleaMarketBannerUrl).diskCacheStrategy(GlideOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon).into(binding.ivBanner);
        }
        if(showRuleOnce){
            if(UserPreferences.getInstance().isShowFleaMarketDialog(UserManager.getUserId())){
                showRuleDialog(AppConstants.fleaMarketRule);
                UserPreferences.getInstance().setShowFleaMarketDialog(UserManager.getUserId(), false);
            }
            showRuleOnce=false;
        }

    }

    public void setClassInfos(List<ClassInfo> classInfos) {
        this.classInfos = classInfos;
    }

    public void onClassInfoLoaded(List<ClassInfo> classInfos){
        setClassInfos(classInfos);
    }

    public void stopRefreshing(){
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Stops the spinner and re-syncs the filter indicator with the filter the presenter currently
     * holds.
     */
    public void onRefreshData(){
        binding.swipeRefreshLayout.setRefreshing(false);
        updateFilterState(listFragment.getPresenter().getMinPrice(),listFragment.getPresenter().getMaxPrice(),listFragment.getPresenter().getExtDesc());
    }

    /**
     * Stores the filter on the fragment's presenter and then updates the indicator to match.
     */
    public void applyFilter(int minPrice,int maxPrice,String extDesc){
        listFragment.getPresenter().setFilter(minPrice,maxPrice,extDesc);
        updateFilterState(minPrice,maxPrice,extDesc);
    }

    /**
     * A filter counts as active if either price is positive or extDesc is non-empty. Example: 0, 0
     * and "" leave it unselected; 0, 100 and "" select it.
     */
    public final void updateFilterState(int minPrice,int maxPrice,String extDesc){
        if(minPrice<=0 && maxPrice<=0 && TextUtils.isEmpty(extDesc)){
            setFilterSelected(false);
        }else{
            setFilterSelected(true);
        }
    }

    @Override
    public void showKeyword(int id,String keyword){
        binding.tvKeyword.setText(keyword);
        binding.ivDelete.setVisibility(View.VISIBLE);
    }

    public void setFilterSelected(boolean selected){
        binding.tvClassType.setSelected(selected);
        binding.ivClassType.setSelected(selected);
    }

    public final void showRuleDialog(String rule){
        new MessageDialog(this, rule, "关于1折淘号").show();
    }

    public final void showFilterDialog(){
        // The dialog opens on the presenter's current price bounds, extDesc and tip, so it
        // reflects the active filter. The tip it returns is not passed on by applyFilter.
        MarketFilterDialog dialog=new MarketFilterDialog(this,classInfos,priceRanges);
        dialog.setSelectedFilter(listFragment.getPresenter().getMinPrice(),listFragment.getPresenter().getMaxPrice(),listFragment.getPresenter().getExtDesc(),listFragment.getPresenter().getFilterTip());
        dialog.setOnFilterListener(new MarketFilterDialog.OnFilterListener() {
            @Override
            public void onFilter(int minPrice,int maxPrice,String extDesc,String tip) {
                applyFilter(minPrice,maxPrice,extDesc);
            }
        });
        dialog.show();
    }

    public final void setupViews() {
        //下拉刷新
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // Offsets the refresh spinner to end 250 px from the top.
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignores a refresh that arrives after the activity is no longer alive, since the
                // fragment's presenter would be used.
                if (!ActivityUtils.isActivityAlive(FleaMarketActivity.this)) {
                    return;
                }
                listFragment.getPresenter().refresh();
            }
        });

        //顶部悬停布局
        binding.stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {
            @Override
            public void onStickyChanged(boolean isSticky) {
            }

            @Override
            public void onScrollYChanged(int currentDy) {
                // Lets the swipe refresh start only while the sticky layout is scrolled to the
                // top; any positive offset counts as a child that can still scroll up.
                binding.swipeRefreshLayout.setCanChildScrollUp(currentDy > 0);
            }
        });

        binding.stickyNavLayout.setDisableScoll(false);
        binding.stickyNavLayout.setHasSpecifyNestedScrollingChildView(true);
        setFilterSelected(false);
    }

    @Override
    @OnClick({R.id.layout_search, R.id.layout_class_type, R.id.iv_delete, R.id.iv_title_share, R.id.iv_title_apply_record})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_search:
                Intent intent=new Intent(this,SearchSaleAppActivity.class);
                // The search screen opens with search_for_key set to 2, and the transition
                // animation is turned off.
                intent.putExtra("search_for_key",2);
                startActivity(intent);
                overridePendingTransition(0,0);
                break;
            case R.id.layout_class_type:
                showFilterDialog();
                break;
            case R.id.iv_delete:
                binding.tvKeyword.setText("");
                binding.ivDelete.setVisibility(View.GONE);
                // Clearing the keyword also clears the app search on the presenter by passing
                // null.
                listFragment.getPresenter().setSearchAppId(null);
                break;
            case R.id.iv_title_share:
                //显示规则
                showRuleDialog(AppConstants.fleaMarketRule);
                break;
            case R.id.iv_title_apply_record:
                //淘号记录
                AppNavigator.openTradeRecord();
                break;
        }
    }

    @Override
    public void onReportDuration() {
        super.onReportDuration();
        HashMap<String, String> map = new HashMap<>();
        map.put("entranceID", "85");
        map.put("entranceName", "1折淘号");
        map.put("duration", String.valueOf(stayDuration));
        Analytics.logEventWithParams("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", map);
    }
}
