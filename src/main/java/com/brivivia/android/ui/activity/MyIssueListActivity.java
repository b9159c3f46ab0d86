/*
 * Lists the user's feedback records through a ListPresenter for IssueRecordInfo with no extra
 * params. A nested adapter fills a shared text row with each record's title, status and send time.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueRecordInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import listing.ListPresenter;

/**
 * The feedback the user has sent, newest first, each with its state.
 */
public class MyIssueListActivity extends BaseListActivity<ListPresenter<IssueRecordInfo>, IssueRecordInfo> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("我的反馈");
    }

    @Override
    public ListPresenter<IssueRecordInfo> createPresenter() {
        return new ListPresenter<>(this, IssueRecordInfo.class, 21312, false);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<IssueRecordInfo, ?> createAdapter() {
        return new Adapter();
    }

    @Override
    public void onItemClick(int position, IssueRecordInfo item) {
    }

    /**
     * The adapter is static, so it holds no reference to the activity.
     */
    static class Adapter extends BaseRecyclerAdapter<IssueRecordInfo, RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The row's
            // views are looked up by id on every bind rather than cached in the holder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_item_service_text, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            IssueRecordInfo info = getItem(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(info.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(info.getStatus());
            TextView time = holder.itemView.findViewById(R.id.tv_time);
            // The time view is made visible on each bind, so every row shows it whatever state the
            // recycled view was left in.
            time.setVisibility(View.VISIBLE);
            // getTime() is in seconds and Date wants milliseconds, so 90 becomes 90000 ms, a
            // minute and a half after the epoch. A new formatter is made for each row, and
            // Locale.CHINA fixes how the pattern is printed.
            time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(info.getTime() * 1000)));
        }
    }
}
