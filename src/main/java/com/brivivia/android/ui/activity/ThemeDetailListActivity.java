package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.CommonAppRebateAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListLoadHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.core.AppNavigator;

import image.GlideOptions;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import listing.BaseListEmptyProvider;

import presenter.ThemeDetailPresenter;

import analytics.Analytics;

public class ThemeDetailListActivity extends BaseListActivity<ThemeDetailPresenter, AppInfo>
        implements ThemeDetailPresenter.ThemeDetailView {

    public static class ThemeDetailListHelper extends BaseListEmptyProvider<AppInfo> {
        /**
         * Held softly, so the header falls back to the base view once the activity is gone.
         */
        public final SoftReference<ThemeDetailListActivity> activityRef;

        public ThemeDetailListHelper(ThemeDetailListActivity context) {
            super(context.recyclerView, context.loadCallback);
            activityRef = new SoftReference<>(context);
        }

        @Override
        public View createHeaderView() {
            ThemeDetailListActivity context = activityRef.get();
            if (context == null) {
                return super.createHeaderView();
            }
            View view = LayoutInflater.from(context).inflate(R.layout.app_view_header_theme_detail,
                    context.recyclerView, false);
            // These fields exist only once the header is built, and onHeaderImageLoaded writes to
            // them.
            context.headerImage = view.findViewById(R.ViewIds.iv_image);
            context.headerView = view.findViewById(R.ViewIds.layout_img);
            return view;
        }
    }

    public String topicId;
    public String title;
    public ImageView headerImage;
    public View headerView;

    @Override
    public ThemeDetailPresenter createPresenter() {
        return new ThemeDetailPresenter(this, topicId);
    }

    @Override
    public ListLoadHelper.ViewProvider createViewProvider() {
        return new ThemeDetailListHelper(this);
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        AppNavigator.openGameDetail(data.getAppId(), data.getAppName(), getPageSource());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both extras are read before super.onCreate because createPresenter passes topicId.
        topicId = getIntent().getStringExtra("intent_key_id");
        title = getIntent().getStringExtra("intent_key_title");
        super.onCreate(savedInstanceState);
        setPageTitle(TextUtils.isEmpty(title) ? "专题详情" : title);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
        // A title of "A" gives the page name "专题详情(A)". With no title only "专题详情" is used.
        setPageName(!TextUtils.isEmpty(title) ? "专题详情(" + title + ")" : "专题详情");
    }

    /**
     * 专题页面 停留时长
     */
    @Override
    public void reportPageDuration() {
        super.reportPageDuration();
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf turns a null topicId into the text "null" instead of throwing.
        params.put("topicID", String.valueOf(topicId));
        params.put("duration", String.valueOf(stayDuration));
        Analytics.logEvent("NEW_ACTION_DURATION_SPECIAL_TOPIC", params);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new CommonAppRebateAdapter();
    }

    @Override
    public void onHeaderImageLoaded(String imgUrl) {
        // An empty URL hides the whole image container, not just the image.
        if (TextUtils.isEmpty(imgUrl)) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.getAppContext()).load(imgUrl)
                    .g(GlideOptions.CACHE_STRATEGY)
                    .V(R.drawable.app_img_default_icon)
                    .into(headerImage);
        }
    }
}
