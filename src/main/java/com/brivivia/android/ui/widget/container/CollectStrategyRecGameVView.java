package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import java.util.List;

import app.core.AppNavigator;

/**
 * The games the campaign asks strategies for, one under another: icon, name and how many
 * strategies each has. A tap on a row opens the game's page (from the given page source), its
 * button the page to write a strategy for it.
 */
public class CollectStrategyRecGameVView extends LinearLayout {

    private String pageSource;

    public CollectStrategyRecGameVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<StrategyAppInfo> list) {
        removeAllViews();
        for (StrategyAppInfo info : list) {
            AppInfo app = info.getAppInfo();
            View row = LayoutInflater.from(getContext()).inflate(R.layout.app_item_collect_strategy_game, this, false);
            ImageView icon = row.findViewById(R.id.iv_icon);
            Glide.with(icon).load(app.getIcon()).placeholder(R.drawable.app_img_default_icon).into(icon);
            ((TextView) row.findViewById(R.id.tv_name)).setText(app.getAppName());
            ((TextView) row.findViewById(R.id.tv_strategy_num)).setText(info.getStrategyNum() + "篇攻略");
            row.setOnClickListener(v -> AppNavigator.openGameDetail(app.getAppId(), app.getAppName(), pageSource));
            row.findViewById(R.id.btn_write).setOnClickListener(v -> AppNavigator.toStrategy(app.getAppId()));
            addView(row);
        }
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }
}
