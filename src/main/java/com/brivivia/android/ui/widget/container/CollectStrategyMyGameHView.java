/*
 * Shows a horizontal list of games through PlayingGameAdapter. A tap on a game opens its detail
 * page, passing along the page source set here.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.adapter.PlayingGameAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import app.core.AppNavigator;

/**
 * The user's games side by side, icon and name; a tap opens the game's page, reached from the
 * given page source.
 */
public class CollectStrategyMyGameHView extends RecyclerView {

    private final PlayingGameAdapter adapter = new PlayingGameAdapter();
    private String pageSource;

    public CollectStrategyMyGameHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(adapter);
        // pageSource is read when the tap happens, so setPageSource can be called before or after
        // setDatas.
        adapter.setOnItemClickListener((position, app) -> AppNavigator.openGameDetail(app.getAppId(), app.getAppName(), pageSource));
    }

    public void setDatas(List<AppInfo> list) {
        adapter.setData(list);
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }
}
