package com.brivivia.android.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.ui.activity.VideoListActivity;
import com.brivivia.android.ui.adapter.VideoListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.AppNavigator;
import listing.ListPresenter;

/**
 * A page of game videos (api 10234): type 0 the recommended ones, type 1 the ones the user has
 * watched; their bullet comments follow the screen's switch.
 */
public class VideoListFragment extends BaseListFragment<ListPresenter<AppInfo>, AppInfo> {

    public int type;
    public boolean danmuOpen = VideoListActivity.isDanmuOpen;

    public static VideoListFragment newInstance(int type) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = fragment.initArguments(type == 0 ? "推荐" : "足迹", "超爽视频集");
        args.putInt("key_video_type", type);
        return fragment;
    }

    @Override
    public void readArguments() {
        type = getArguments().getInt("key_video_type");
    }

    @Override
    public ListPresenter<AppInfo> createPresenter() {
        ListPresenter<AppInfo> listPresenter = new ListPresenter<>(this, AppInfo.class, 10234, false);
        listPresenter.addParam("type", type);
        return listPresenter;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new VideoListAdapter(recyclerView, danmuOpen);
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        AppNavigator.openGameDetail(item.getAppId(), item.getAppName(), getPageSource());
    }

    /** Shows or hides the bullet comments of the shown videos and of those still to come. */
    public void setDanmuOpen(boolean open) {
        danmuOpen = open;
        if (adapter != null) {
            ((VideoListAdapter) adapter).setDanmuOpen(open);
        }
    }

    @Override
    public void onPauseFragment() {
        com.brivivia.android.ui.widget.player.VideoPlayerView.pauseAll();
    }
}
