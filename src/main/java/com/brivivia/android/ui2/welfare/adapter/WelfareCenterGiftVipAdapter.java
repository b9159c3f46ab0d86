/*
 * Lists the games that have VIP gifts on the welfare tab. Each row shows the game's icon and name,
 * how many gifts it has, and a claim button. On every bind the button's tag is set to the row's
 * GiftVipAppEntity. A tap is forwarded to the listener given to setOnButtonClickListener, which
 * reads that tag to know the game. The report page and module are fixed when the adapter is
 * constructed.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

/**
 * The games with VIP gifts on the welfare tab: the game, how many gifts, and a button to claim
 * (its tag is the row's entity).
 */
public class WelfareCenterGiftVipAdapter extends BaseRecyclerAdapter<GiftVipAppEntity, WelfareCenterGiftVipAdapter.Holder> {

    /**
     * Caches the four child views of a row, so binding doesn't look them up again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView desc;
        final Button button;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.tv_desc);
            button = itemView.findViewById(R.id.btn_receive);
        }
    }

    /**
     * These are set once in the constructor and never change afterwards.
     */
    private final String reportPage;
    private final String reportModule;
    /**
     * This may be null. It is checked at tap time, so it can be set or replaced after rows are
     * already on screen.
     */
    private View.OnClickListener buttonClickListener;

    public WelfareCenterGiftVipAdapter(String reportPage, String reportModule) {
        this.reportPage = reportPage;
        this.reportModule = reportModule;
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        this.buttonClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_welfare_gift_vip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        GiftVipAppEntity item = getItem(position);
        AppInfo app = item.getAppInfo();
        // A missing AppInfo gives an empty title instead of a crash. The icon load then gets a
        // null model, and Glide shows the placeholder.
        holder.title.setText(app != null ? app.getAppName() : "");
        // A null gift list counts as zero, giving "0个豪华礼包". Three gifts give "3个豪华礼包".
        int count = item.getGiftList() != null ? item.getGiftList().size() : 0;
        holder.desc.setText(count + "个豪华礼包");
        Glide.with(holder.icon).load(app != null ? app.getIcon() : null).placeholder(R.drawable.app_img_default_icon).into(holder.icon);
        holder.button.setText("领取");
        // The tag is reset on every bind, so a recycled button always refers to the entity of its
        // current row.
        holder.button.setTag(item);
        // A tap with no listener set does nothing. The view passed on is the button, whose tag
        // holds the entity.
        holder.button.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onClick(v);
            }
        });
    }
}
