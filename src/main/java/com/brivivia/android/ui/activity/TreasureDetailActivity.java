/*
 * Shows a single draw round as a header row above a list of entries served by the list presenter.
 * initView builds the header by hand. Each successful refresh parses the page's extra JSON into
 * round and rebinds the header from it, so the header stays unbound until the first refresh
 * succeeds. An anonymous RecordLineAdapter binds the entry rows and borrows another adapter's
 * state labels.
 */
package com.brivivia.android.ui.activity;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.MyTreasureTradeRecordAdapter;
import com.brivivia.android.ui.adapter.RecordLineAdapter;
import com.brivivia.android.ui.adapter.RecordLineHolder;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.google.gson.Gson;

import listing.ListPresenter;
import paging.PageResult;

/**
 * One round (KEY_ISSUE_ID) of a treasure draw (KEY_TREASURE_ID), api 11651: the prize, the round
 * and its result (the winning number, once drawn) over the round's entries: who joined, with which
 * lucky number, and whether it won.
 */
public class TreasureDetailActivity extends BaseListActivity<ListPresenter<SeizeTreasureBaseInfo>, SeizeTreasureBaseInfo> {

    public RecordLineHolder header;
    /**
     * The last round parsed from the page extra; it is replaced on every successful refresh.
     */
    public SeizeTreasureBaseInfo round;

    @Override
    public ListPresenter<SeizeTreasureBaseInfo> createPresenter() {
        ListPresenter<SeizeTreasureBaseInfo> presenter = new ListPresenter<>(this, SeizeTreasureBaseInfo.class, 11651, false);
        // Both ids are read straight from the intent; a missing extra comes back as null and is
        // added as such.
        presenter.addParam("treasure_id", getIntent().getStringExtra("KEY_TREASURE_ID"));
        presenter.addParam("issue_id", getIntent().getStringExtra("KEY_ISSUE_ID"));
        return presenter;
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle("夺宝详情");
        ViewGroup headerContainer = findViewById(R.id.header_container);
        // The holder is built with the container as parent, then its itemView is added by hand,
        // because no adapter owns this row.
        header = new RecordLineHolder(headerContainer);
        headerContainer.addView(header.itemView);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<SeizeTreasureBaseInfo, ?> createAdapter() {
        return new RecordLineAdapter<SeizeTreasureBaseInfo>() {
            @Override
            public void onBindViewHolder(@NonNull RecordLineHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                SeizeTreasureBaseInfo entry = getItem(position);
                // The status is used directly as an index into
                // MyTreasureTradeRecordAdapter.STATES, so it must lie within that array's bounds
                // or binding throws.
                holder.bind(entry.getNickname(), "幸运号码：" + entry.getLuckyCode(), MyTreasureTradeRecordAdapter.STATES[entry.getStatus()]);
            }
        };
    }

    /** The page's ext is the round: its lucky number is the winning one, empty until drawn. */
    @Override
    public void onRefreshSuccess(PageResult<SeizeTreasureBaseInfo> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        // Gson maps the extra's JSON fields onto SeizeTreasureBaseInfo, the same type as the rows.
        round = new Gson().fromJson(result.getExtra(), SeizeTreasureBaseInfo.class);
        // The header shows the title, the issue number framed as a round label, and either the
        // winning number or the in-progress label when the lucky code is null or empty. For
        // example, issue 15 with code 1003 shows 第15期 and the winning-number label followed by
        // 1003.
        header.bind(round.getTitle(), "第" + round.getIssueId() + "期",
                TextUtils.isEmpty(round.getLuckyCode()) ? "进行中" : "中奖号码：" + round.getLuckyCode());
    }
}
