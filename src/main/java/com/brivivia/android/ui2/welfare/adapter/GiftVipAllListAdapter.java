/*
 * Shows each game of the VIP gift zone in the item layout and holder of Gift648AllListAdapter, and
 * binds through that class's static bindApp and addLine helpers. bindApp draws the game, and
 * addLine adds one line per gift. Each line's button is wired to the listener given to
 * setOnButtonClickListener.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GiftInfo;

/**
 * The games of the VIP gift zone: each with its VIP gifts, a button each (tagged with its
 * GiftInfo) to claim it, or to copy a claimed gift's code.
 */
public class GiftVipAllListAdapter extends BaseRecyclerAdapter<GiftVipAppEntity, Gift648AllListAdapter.Holder> {

    /**
     * This can be null. It is read when each row binds and is passed to addLine, so it should be
     * set before rows are bound.
     */
    private View.OnClickListener buttonClickListener;

    public void setOnButtonClickListener(View.OnClickListener listener) {
        this.buttonClickListener = listener;
    }

    @NonNull
    @Override
    public Gift648AllListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Gift648AllListAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_gift_zone, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Gift648AllListAdapter.Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        GiftVipAppEntity item = getItem(position);
        Gift648AllListAdapter.bindApp(holder, item.getAppInfo());
        // A null gift list adds no lines, but the game itself is still drawn.
        if (item.getGiftList() != null) {
            for (GiftInfo gift : item.getGiftList()) {
                // A status of 2 gives the 复制 label and any other status gives 领取. The gift object
                // is passed along so the click handler can tell which gift was tapped.
                Gift648AllListAdapter.addLine(holder.lines, gift.getName(), gift.getStatus() == 2 ? "复制" : "领取", gift, buttonClickListener);
            }
        }
    }
}
