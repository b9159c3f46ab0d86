/*
 * Inflates one row for every DownloadTask and fills it through DownloadHelper's progress, size and
 * speed formatters. The action button's label depends on the task's state, and a tap on it always
 * goes to the presenter's onAction for that task, which decides what the tap does.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import download.DownloadHelper;
import download.DownloadTask;
import presenter.DownloadManagerPresenter;

/**
 * The download list: each game with its progress, size, speed while running, and a button to
 * pause, go on, or install a finished package. A row's view is tagged with its task's tag.
 */
public class DownloadListAdapter extends BaseRecyclerAdapter<DownloadTask, DownloadListAdapter.ViewHolder> {

    /**
     * Receives every button tap; this adapter only labels the button.
     */
    private final DownloadManagerPresenter presenter;

    public DownloadListAdapter(DownloadManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DownloadTask task = getItem(position);
        holder.itemView.setTag(task.getTag());
        holder.nameText.setText(task.getAppName());
        Glide.with(holder.iconImage).load(task.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.iconImage);
        // The bar and the percent text both come from DownloadHelper, so they stay in step.
        holder.progressBar.setProgress(DownloadHelper.getProgress(task));
        holder.progressText.setText(DownloadHelper.getProgressPercent(task) + "%");
        holder.sizeText.setText(DownloadHelper.getFileSizeText(task));
        // Only the downloading state counts as running, so speed is hidden while a task is paused,
        // finished or in any other state.
        boolean running = task.getState() == DownloadTask.STATE_DOWNLOADING;
        holder.speedText.setVisibility(running ? View.VISIBLE : View.GONE);
        holder.speedText.setText(DownloadHelper.getSpeedText(task));
        // Downloading reads "暂停", finished reads "安装", and every other state reads "继续".
        holder.actionButton.setText(running ? "暂停" : task.getState() == DownloadTask.STATE_FINISHED ? "安装" : "继续");
        // The listener is replaced on every bind and captures this position's task, so a recycled
        // row never acts on the task it showed before.
        holder.actionButton.setOnClickListener(v -> presenter.onAction(task));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView nameText;
        public final ProgressBar progressBar;
        public final TextView progressText;
        public final TextView sizeText;
        public final TextView speedText;
        public final Button actionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            progressBar = itemView.findViewById(R.id.app_downloading_progressbar);
            progressText = itemView.findViewById(R.id.app_tv_progress);
            sizeText = itemView.findViewById(R.id.app_tv_file_size);
            speedText = itemView.findViewById(R.id.app_tv_speed);
            actionButton = itemView.findViewById(R.id.btn_action);
        }
    }
}
