/*
 * Binds each 648-zone game into a card. bindApp sets the name and icon and empties the line
 * container, then one inflated line per gift and per coupon is appended, each with a button. Every
 * button carries its GiftInfo or CouponInfo as its view tag and shares the one click listener, so
 * the listener reads from the tag which item was tapped.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.bumptech.glide.Glide;

/**
 * The games of the 648 zone: each with its 648 gifts and coupons, a button each (tagged with its
 * GiftInfo or CouponInfo) to claim it, or to see a claimed gift's code.
 */
public class Gift648AllListAdapter extends BaseRecyclerAdapter<AppInfo, Gift648AllListAdapter.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final LinearLayout lines;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            lines = itemView.findViewById(R.id.layout_lines);
        }
    }

    /**
     * Buttons pick this listener up when a row is bound; rows bound while it is null get buttons
     * with no click handler.
     */
    private View.OnClickListener buttonClickListener;

    public void setOnButtonClickListener(View.OnClickListener listener) {
        this.buttonClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_gift_zone, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo app = getItem(position);
        bindApp(holder, app);
        if (app.getGiftInfos() != null) {
            for (GiftInfo gift : app.getGiftInfos()) {
                // A gift with status 2 gets the "查看" label; every other status gets "领取".
                addLine(holder.lines, gift.getName(), gift.getStatus() == 2 ? "查看" : "领取", gift, buttonClickListener);
            }
        }
        if (app.getCouponList() != null) {
            for (CouponInfo coupon : app.getCouponList()) {
                // Coupon status 1 reads "已领取" and anything else "领取"; the line text joins the
                // coupon's name and reduce amount with a space.
                addLine(holder.lines, coupon.getName() + " " + coupon.getReduceMoney(), coupon.getStatus() == 1 ? "已领取" : "领取", coupon, buttonClickListener);
            }
        }
    }

    static void bindApp(Holder holder, AppInfo app) {
        // Tolerates a null app: the title becomes empty and the icon is loaded with no URL.
        holder.title.setText(app != null ? app.getAppName() : "");
        Glide.with(holder.icon).load(app != null ? app.getIcon() : null).placeholder(R.drawable.app_img_default_icon).into(holder.icon);
        // Recycled holders still carry the previous game's lines, so these are cleared before new
        // ones are added.
        holder.lines.removeAllViews();
    }

    /** A line of text with a button tagged with what it claims. */
    static void addLine(LinearLayout lines, String text, String button, Object tag, View.OnClickListener listener) {
        // Inflated with the container as parent but not attached, so its layout params suit a
        // LinearLayout; addView attaches it afterwards.
        View line = LayoutInflater.from(lines.getContext()).inflate(R.layout.app_item_gift_zone_line, lines, false);
        ((TextView) line.findViewById(R.id.tv_name)).setText(text);
        Button btn = line.findViewById(R.id.btn_receive);
        btn.setText(button);
        btn.setTag(tag);
        btn.setOnClickListener(listener);
        lines.addView(line);
    }
}
