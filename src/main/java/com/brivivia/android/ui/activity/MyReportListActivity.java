/*
 * Lists the user's reports with a ListPresenter for ReportInfo. An inline adapter uses the same
 * text row layout as the feedback list, but fills only the title and content lines.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ReportInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import listing.ListPresenter;

/**
 * 我的举报: the discount reports the user sent, newest first (api 10602).
 */
public class MyReportListActivity extends BaseListActivity<ListPresenter<ReportInfo>, ReportInfo> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("我的举报");
    }

    @Override
    public ListPresenter<ReportInfo> createPresenter() {
        return new ListPresenter<>(this, ReportInfo.class, 10602, false);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<ReportInfo, ?> createAdapter() {
        // The adapter is anonymous, so it keeps a reference to this activity for as long as it
        // lives.
        return new BaseRecyclerAdapter<ReportInfo, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty subclass wraps the inflated
                // row. The views are found by id on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_item_service_text, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The content line joins platform and discount with one space, each printed as
                // Java's string concatenation renders it. For example, "A" and 0.5 give "A 0.5".
                ReportInfo report = getItem(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(report.getAppName());
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(report.getPlatform() + " " + report.getDiscount());
            }
        };
    }
}
