/*
 * Shows customer service messages, one ServiceMsgInfo per row, in the shared service-text layout.
 * Each row has a title, the content, and the send time as year-month-day hour:minute.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.entity.ServiceMsgInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Customer service's messages: title, text and when it was sent.
 */
public class ServiceMsgAdapter extends BaseRecyclerAdapter<ServiceMsgInfo, ServiceMsgAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_item_service_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ServiceMsgInfo info = getItem(position);
        holder.titleText.setText(info.getTitle());
        holder.contentText.setText(info.getContent());
        // FaqListAdapter uses the same row layout and leaves tv_time alone; here tv_time is made
        // visible on every bind.
        holder.timeText.setVisibility(View.VISIBLE);
        // The time is multiplied by 1000 for the milliseconds Date takes and formatted in the
        // device's default time zone.
        holder.timeText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(info.getTime() * 1000)));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView contentText;
        public final TextView timeText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
            timeText = itemView.findViewById(R.id.tv_time);
        }
    }
}
