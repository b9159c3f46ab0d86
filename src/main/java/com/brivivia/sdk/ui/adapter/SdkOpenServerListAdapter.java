/*
 * Shows server openings, one ServerInfo per row. Each row gets the current game's name, the server
 * name, its opening time as month-day hour:minute, and a label saying whether the server has
 * opened. That label comes from comparing the opening time with a reference timestamp. Both the
 * timestamp and the AppInfo are set from outside, and each setter redraws the whole list.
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
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The open-server table: game, server, opening time, and whether it has opened by the server's
 * time.
 */
public class SdkOpenServerListAdapter extends BaseRecyclerAdapter<ServerInfo, SdkOpenServerListAdapter.ViewHolder> {

    /**
     * Reference time in seconds since the epoch, taken from the device clock until setTimestamp
     * replaces it.
     */
    private long timestamp = System.currentTimeMillis() / 1000;
    private AppInfo appInfo;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        notifyDataSetChanged();
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_item_open_server, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ServerInfo info = getItem(position);
        // With no AppInfo set, the game column is blank.
        holder.gameText.setText(appInfo != null ? appInfo.getAppName() : "");
        holder.serverText.setText(info.getServerName());
        // Multiplying the seconds by 1000 gives the milliseconds Date takes; the text is formatted
        // in the device's default time zone.
        holder.timeText.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(info.getOpenTime() * 1000)));
        // An opening time equal to the timestamp already counts as opened. For example, with a
        // timestamp of 1000, an openTime of 1000 shows 已开服 and 1001 shows 即将开服.
        holder.stateText.setText(info.getOpenTime() <= timestamp ? "已开服" : "即将开服");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView gameText;
        public final TextView serverText;
        public final TextView timeText;
        public final TextView stateText;

        public ViewHolder(View itemView) {
            super(itemView);
            gameText = itemView.findViewById(R.id.tv_game_name);
            serverText = itemView.findViewById(R.id.tv_server_name);
            timeText = itemView.findViewById(R.id.tv_open_time);
            stateText = itemView.findViewById(R.id.tv_state);
        }
    }
}
