/*
 * Shows one list of game activities, either limited-time (dataType 1) or long-term (0), loaded
 * through a ListPresenter with the game id and type as request parameters. newInstance writes the
 * arguments and readArguments reads them back into fields. createPresenter reads those fields, so
 * readArguments must have run first. After each refresh or load-more success the fragment checks
 * for an empty list and posts a bus event that the hosting activity listens for. Row clicks follow
 * the item's JumpInfo, and button clicks on status-2 activities open a link or the service center.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.AppNavigator;

import com.brivivia.android.R;
import com.brivivia.android.ui2.gamedetail.adapter.GameActivityListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.JumpInfo;

import utils.ActivityUtils;

import java.lang.ref.WeakReference;

import bus.EventBus;

import listing.ListPresenter;

import paging.PageResult;

public class GameActivityListFragment extends BaseListFragment<ListPresenter<GameActivityInfo>, GameActivityInfo> {

    public String appId;
    public int dataType;//活动类型【1=限时 0=长期】
    /**
     * 点击事件监听
     */
    public static class ActivityClickListener implements View.OnClickListener {

        /**
         * Held weakly so that the listener kept by the adapter does not keep a finished fragment
         * reachable.
         */
        public final WeakReference<GameActivityListFragment> fragmentRef;

        public ActivityClickListener(GameActivityListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onClick(View view) {
            GameActivityListFragment fragment = fragmentRef.get();
            // A cleared reference yields null here, and the click is dropped unless
            // ActivityUtils.isAlive accepts the fragment.
            if (!ActivityUtils.isAlive(fragment)) {
                return;
            }
            // The row item is read from the clicked view's tag, and a view without one is ignored.
            GameActivityInfo activityInfo = (GameActivityInfo) view.getTag();
            if (activityInfo == null) {
                return;
            }

            //状态为2的活动才响应点击
            if (activityInfo.getStatus() == 2) {
                //没有链接时打开客服中心
                if (TextUtils.isEmpty(activityInfo.getLinkUrl())) {
                    AppNavigator.startServiceCenter(fragment.getPageName());
                } else {
                    //链接不含协议时补上 https
                    if (activityInfo.getLinkUrl().startsWith("http://") || activityInfo.getLinkUrl().startsWith("https://")) {
                        ActivityUtils.openBrowser(activityInfo.getLinkUrl());
                    } else {
                        ActivityUtils.openBrowser("https://" + activityInfo.getLinkUrl());
                    }
                }
            }

        }
    }

    public static GameActivityListFragment newInstance(String appId, int dataType, String title, String source) {
        GameActivityListFragment fragment = new GameActivityListFragment();
        // The Bundle built by initArguments(title, source) also carries appId and dataType, which
        // readArguments reads back.
        Bundle bundle = fragment.initArguments(title, source);
        bundle.putString("appId", appId);
        bundle.putInt("dataType", dataType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefreshSuccess(PageResult<GameActivityInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        checkEmptyData();
    }

    @Override
    public void onLoadMoreSuccess(PageResult<GameActivityInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        checkEmptyData();
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            appId = getArguments().getString("appId");
            dataType = getArguments().getInt("dataType");
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GameActivityInfo, ?> createAdapter() {
        GameActivityListAdapter adapter = new GameActivityListAdapter();
        adapter.setButtonClickListener(new ActivityClickListener(this));
        return adapter;
    }

    @Override
    public ListPresenter<GameActivityInfo> createPresenter() {
        // appId + "" and dataType + "" send both values as strings, so type 1 goes out as "1".
        // Both fields must already be filled by readArguments.
        ListPresenter<GameActivityInfo> presenter = new ListPresenter<>(this, GameActivityInfo.class, 10912, false);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", appId + "");
        params.put("type", dataType + "");
        presenter.setRequestParams(params);
        return presenter;
    }

    /**
     * An empty adapter posts BUS_ACTIVITY_NO_DATA_TIME when dataType is 1 and
     * BUS_ACTIVITY_NO_DATA_LONG for any other value. A non-empty list posts nothing.
     */
    public final void checkEmptyData() {
        if (adapter.getItemCount() <= 0) {
            if (dataType == 1) {
                EventBus.post("BUS_ACTIVITY_NO_DATA_TIME");
            } else {
                EventBus.post("BUS_ACTIVITY_NO_DATA_LONG");
            }
        }
    }

    @Override
    public void onItemClick(int position, GameActivityInfo item) {
        // Items without a JumpInfo do nothing. Otherwise the jump is tagged with this item's game
        // id and page name before navigating, which needs getGameInfo() to be non-null.
        JumpInfo jumpInfo = item.getJumpInfo();
        if (jumpInfo != null) {
            jumpInfo.setSourceType("GameActivityInfo");
            jumpInfo.setSourceId(item.getGameInfo().getGameId());
            jumpInfo.setPageName(getPageName());
            AppNavigator.jump(jumpInfo);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundResource(R.color.ppx_view_bg_f9);
    }
    
}
