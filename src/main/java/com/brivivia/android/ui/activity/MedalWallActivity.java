/*
 * Shows the medal list, fetched by a ListPresenter for MedalInfo with no extra params. Each row is
 * bound by a RecordLineAdapter to the medal's name, its description and a won or not-won label.
 */
package com.brivivia.android.ui.activity;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.ui.adapter.RecordLineAdapter;
import com.brivivia.android.ui.adapter.RecordLineHolder;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.MedalInfo;

import listing.ListPresenter;

/**
 * Every medal, how it is won, and whether the user has it (api 15164).
 */
public class MedalWallActivity extends BaseListActivity<ListPresenter<MedalInfo>, MedalInfo> {

    @Override
    public ListPresenter<MedalInfo> createPresenter() {
        return new ListPresenter<>(this, MedalInfo.class, 15164, false);
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle("勋章墙");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<MedalInfo, ?> createAdapter() {
        // The base bind runs first, then the row's three texts are set from the item. Only
        // getIsGet() equal to 1 reads as won, so 0 or any other value, say 2, shows the not-won
        // label.
        return new RecordLineAdapter<MedalInfo>() {
            @Override
            public void onBindViewHolder(@NonNull RecordLineHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                MedalInfo medal = getItem(position);
                holder.bind(medal.getName(), medal.getDesc(), medal.getIsGet() == 1 ? "已获得" : "未获得");
            }
        };
    }
}
