/*
 * Lists the user's rebate applications through RebateHistoryPresenter and opens a detail screen
 * for a tapped record. When the list is empty, RebateHistoryEmptyProvider inflates a custom empty
 * view. Its notice text comes from the global rebate intro config and is rendered as HTML, or the
 * notice is hidden when that text is absent. The provider reaches the activity through a
 * SoftReference and falls back to the base empty view once that reference is cleared.
 */
package com.brivivia.sdk.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.ui.adapter.SdkRebateHistoryAdapter;


import java.lang.ref.SoftReference;

import listing.BaseListEmptyProvider;

import presenter.RebateHistoryPresenter;

import util.TopUpLauncher;

public class SdkRebateHistoryActivity extends BaseListActivity<RebateHistoryPresenter, RebateRecordInfo> implements RebateHistoryPresenter.Callback {
    public TextView emptyTipView;

    @Override
    public void initView() {
        super.initView();

        setPageTitle("申请记录");
        setShowBack(false);

        setTitleViewClickListener(R.id.btn_customer_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系客服
                TopUpLauncher.openCustomerService();

            }
        });
    }

    @Override
    public RebateHistoryPresenter createPresenter() {
        return new RebateHistoryPresenter(this);
    }

    @Override
    public void onItemClick(int position, RebateRecordInfo rebateRecordInfo) {
        // 跳转详情
        TopUpLauncher.openRebateDetail(rebateRecordInfo);

    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<RebateRecordInfo, ?> createAdapter() {
        return new SdkRebateHistoryAdapter();

    }

    /**
     * 空数据
     */
    public static class RebateHistoryEmptyProvider extends BaseListEmptyProvider<RebateRecordInfo> {
        /**
         * A soft reference lets the activity be collected under memory pressure, so get() may
         * return null.
         */
        public final SoftReference<SdkRebateHistoryActivity> activityRef;

        public RebateHistoryEmptyProvider(SdkRebateHistoryActivity rebateHistoryActivity) {
            // recyclerView and listView are read once, at construction.
            super(rebateHistoryActivity.recyclerView, rebateHistoryActivity.listView);
            setEmptyText("暂无申请记录");
            this.activityRef = new SoftReference<>(rebateHistoryActivity);
        }

        @Override
        public View createEmptyView() {
            final SdkRebateHistoryActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            // Inflated with the activity's inflater and no parent, so the layout root's parameters
            // are not applied here.
            View emptyView = LayoutInflater.from(activity).inflate(R.layout.view_rebate_history_empty, null);
            // Stored on the activity, replacing the tip view from any earlier empty view each time
            // a new empty view is created.
            activity.emptyTipView = emptyView.findViewById(R.id.tv_rebate_intro);
            RebateIntroInfo rebateIntroInfo = SdkGlobalConfig.getInstance().getRebateIntroInfo();
            // A null intro config or an empty record notice hides the tip instead of leaving blank
            // space.
            if (rebateIntroInfo != null && !TextUtils.isEmpty(rebateIntroInfo.getRecordNotice())) {
                activity.emptyTipView.setVisibility(View.VISIBLE);
                activity.emptyTipView.setText(Html.fromHtml(rebateIntroInfo.getRecordNotice()));
            } else {
                activity.emptyTipView.setVisibility(View.GONE);
            }
            return emptyView;
        }
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        // Each call builds a new provider bound to this activity's current list views.
        return new RebateHistoryEmptyProvider(this);
    }
}
