/*
 * Lists download tasks that the presenter loads, and applies the presenter's download callbacks to
 * the list. A state change redraws the whole list; a progress change with status 3 updates only
 * the matching row's widgets in place. The task list is reloaded on each resume and whenever the
 * presenter reports that the list itself changed.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.DownloadListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import download.DownloadTask;

import download.DownloadHelper;

import presenter.DownloadManagerPresenter;

public class DownloadManagerActivity extends BaseListActivity<DownloadManagerPresenter, DownloadTask> implements DownloadManagerPresenter.DownloadManagerView {
    /**
     * Rebinds every row, which is heavier than the single-row update in onDownloadProgressChanged.
     */
    @Override
    public void onDownloadStateChanged(DownloadTask task, int progress) {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDownloadProgressChanged(DownloadTask task, int status) {
        if (status == 3) {
            View itemView = this.recyclerView.findViewWithTag(task.getTag());
            if (itemView != null) {
                ProgressBar progressBar = itemView.findViewById(R.id.app_downloading_progressbar);
                TextView progressText = itemView.findViewById(R.id.app_tv_progress);
                TextView sizeText = itemView.findViewById(R.id.app_tv_file_size);
                TextView speedText = itemView.findViewById(R.id.app_tv_speed);

                progressBar.setProgress(DownloadHelper.getProgress(task));
                progressText.setText(DownloadHelper.getProgressPercent(task) + "%");
                sizeText.setText(DownloadHelper.getFileSizeText(task));
                // 0 is View.VISIBLE, so the speed text appears once progress updates start.
                speedText.setVisibility(0);
                speedText.setText(DownloadHelper.getSpeedText(task));
            }
        }
    }

    @Override
    public void onDownloadListChanged() {
        if (this.presenter != null) {
            this.presenter.loadDownloadTasks();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("我的下载");
    }

    /**
     * Reloads on every resume, so the list picks up downloads that changed while the page was in
     * the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.presenter != null) {
            this.presenter.loadDownloadTasks();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public DownloadManagerPresenter createPresenter() {
        return new DownloadManagerPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_list;
    }

    @Override
    public BaseRecyclerAdapter<DownloadTask, ?> createAdapter() {
        return new DownloadListAdapter(this.presenter);
    }

    @Override
    public void onItemClick(int position, DownloadTask item) {
    }
}
