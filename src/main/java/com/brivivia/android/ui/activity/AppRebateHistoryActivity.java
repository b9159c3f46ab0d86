/*
 * Lists the user's rebate application records through the shared list base class, using
 * SdkRebateHistoryAdapter for rows and EmptyHeaderProvider for the empty state. Tapping a row
 * opens that record's detail page through AppNavigator. The provider holds the activity only
 * through a SoftReference. It builds a custom empty view whose intro text comes from the global
 * rebate notice, and it stores that text view back into the activity's emptyIntroView field.
 */
package com.brivivia.android.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.ui.adapter.SdkRebateHistoryAdapter;

import app.core.AppNavigator;

import com.brivivia.android.R;

import java.lang.ref.SoftReference;

import listing.BaseListEmptyProvider;

import presenter.RebateHistoryPresenter;

public class AppRebateHistoryActivity extends
        BaseListActivity<RebateHistoryPresenter, RebateRecordInfo> implements
        RebateHistoryPresenter.Callback {
    /**
     * Assigned by EmptyHeaderProvider.createEmptyView, so it stays null until an empty view has
     * been built.
     */
    public TextView emptyIntroView;

    @Override
    public void initView() {
        super.initView();

        setPageTitle("申请记录");

        setTitleViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.startServiceCenter(AppRebateHistoryActivity.this.getPageSource());
            }
        });
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<RebateRecordInfo, ?> createAdapter() {
        return new SdkRebateHistoryAdapter();
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new AppRebateHistoryActivity.EmptyHeaderProvider(this);
    }

    @Override
    public void onItemClick(int position, RebateRecordInfo data) {
        AppNavigator.startRebateRecordDetail(data);
    }

    @Override
    public RebateHistoryPresenter createPresenter() {
        return new RebateHistoryPresenter(this);
    }

    public static class EmptyHeaderProvider extends BaseListEmptyProvider<RebateRecordInfo> {
        /**
         * A soft reference, so the provider does not keep the activity reachable on its own;
         * createEmptyView checks it for null on every call.
         */
        public final SoftReference<AppRebateHistoryActivity> activityRef;

        public EmptyHeaderProvider(AppRebateHistoryActivity activity) {
            // Takes recyclerView and listView from the activity at construction time.
            super(activity.recyclerView, activity.listView);
            setEmptyText("暂无申请记录");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            AppRebateHistoryActivity activity = activityRef.get();
            // If the activity has been collected, falls back to the base class's plain empty view
            // with the "暂无申请记录" text.
            if (activity == null) {
                return super.createEmptyView();
            }
            // Inflated with a null root, so no parent layout params are applied at inflation.
            View view = LayoutInflater.from(activity).inflate(R.layout.app_view_rebate_history_empty, null);
            activity.emptyIntroView = (TextView) view.findViewById(R.id.tv_rebate_intro);
            RebateIntroInfo rebateIntroInfo = SdkGlobalConfig.getInstance().getRebateIntroInfo();
            // The intro is hidden when the config has no intro info or its record notice is empty.
            if (rebateIntroInfo == null || TextUtils.isEmpty(rebateIntroInfo.getRecordNotice())) {
                activity.emptyIntroView.setVisibility(View.GONE);
            } else {
                activity.emptyIntroView.setVisibility(View.VISIBLE);
                // The notice is treated as HTML markup and rendered as styled text.
                activity.emptyIntroView.setText(Html.fromHtml(rebateIntroInfo.getRecordNotice()));
            }
            return view;
        }
    }
}
