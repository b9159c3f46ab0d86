/*
 * Builds a scrolling column with an optional activity note above a GiftListVView. setData only
 * stores the app, the gifts and the activity flag, and createContentView reads them when it builds
 * the view. setData must therefore come before the content is created, because later calls don't
 * change a list that is already built.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.android.ui.widget.container.GiftListVView;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.List;

/**
 * One tab of a game's gift list (free or recharge gifts): all its gifts to claim, with a note
 * when the game runs an activity.
 */
public class GameGiftListFragment extends BaseFragment {

    /**
     * These fields are read only by createContentView, when the view is built.
     */
    public AppInfo appInfo;
    public List<GiftInfo> gifts;
    public boolean hasActivity;
    public GiftListVView giftListView;

    public static GameGiftListFragment newInstance(String title, String source) {
        GameGiftListFragment fragment = new GameGiftListFragment();
        // The bundle from initArguments is set as the fragment's arguments.
        Bundle bundle = fragment.initArguments(title, source);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setData(AppInfo appInfo, List<GiftInfo> gifts, boolean hasActivity) {
        this.appInfo = appInfo;
        this.gifts = gifts;
        this.hasActivity = hasActivity;
    }

    @Override
    public View createContentView() {
        ScrollView scroll = new ScrollView(getContext());
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        // This converts 12 dp to pixels. For example, density 3.0 gives 36 px on each side, and
        // the int cast truncates any fraction.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        column.setPadding(pad, pad, pad, pad);
        // The note is added first, so it sits above the gifts.
        if (hasActivity) {
            TextView tip = new TextView(getContext());
            tip.setText("游戏正在进行活动，详见游戏详情");
            column.addView(tip);
        }
        // The list is built in code with null attrs, so no XML attributes apply to it.
        giftListView = new GiftListVView(getContext(), null);
        giftListView.setAppInfo(appInfo);
        giftListView.expand();
        giftListView.setDatas(gifts);
        column.addView(giftListView);
        scroll.addView(column);
        return scroll;
    }
}
