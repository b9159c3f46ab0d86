/*
 * Shows newbie game gifts in a three-column grid, each cell tagged with its gift. While canSelect
 * is true, a tap picks that gift or, when tapping the picked one, drops it. Every cell's selected
 * state is then updated and the callback gets the pick or null. getSelectGiftId reports the pick.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AppGiftInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The newbie game gifts in a grid; while picking is allowed, a tap picks one gift (a second tap
 * drops it) and the callback hears the pick, or null.
 */
public class NewbieWelfareGridAppListView extends GridLayout {

    public interface OnSelectChangeCallback {
        void onSelectChanged(AppGiftInfo selected);
    }

    private boolean canSelect;
    private AppGiftInfo selected;
    private OnSelectChangeCallback callback;

    public NewbieWelfareGridAppListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setOnSelectChangeCallback(OnSelectChangeCallback callback) {
        this.callback = callback;
    }

    /** The picked gift's id, or "" when none is picked. */
    public String getSelectGiftId() {
        return selected != null ? selected.getGiftId() : "";
    }

    public void setDatas(List<AppGiftInfo> gifts) {
        removeAllViews();
        // Rebuilding clears the pick without calling the callback.
        selected = null;
        for (AppGiftInfo gift : gifts) {
            View cell = LayoutInflater.from(getContext()).inflate(R.layout.app_item_newbie_app_gift, this, false);
            ImageView icon = cell.findViewById(R.id.iv_icon);
            Glide.with(icon).load(gift.getIcon()).placeholder(R.drawable.app_img_default_icon).into(icon);
            ((TextView) cell.findViewById(R.id.tv_title)).setText(gift.getAppName());
            ((TextView) cell.findViewById(R.id.tv_desc)).setText(gift.getName());
            cell.setTag(gift);
            cell.setOnClickListener(this::onCellClick);
            addView(cell);
        }
    }

    private void onCellClick(View cell) {
        // When picking is off, taps change nothing and the callback is not called.
        if (!canSelect) {
            return;
        }
        AppGiftInfo gift = (AppGiftInfo) cell.getTag();
        // The pick is compared by reference, so only the same gift object in this grid counts as a
        // second tap.
        selected = selected == gift ? null : gift;
        for (int i = 0; i < getChildCount(); i++) {
            // Exactly the cell holding the picked gift is marked selected; with no pick, no cell
            // is.
            getChildAt(i).setSelected(getChildAt(i).getTag() == selected);
        }
        if (callback != null) {
            // The callback receives null when the tap dropped the pick.
            callback.onSelectChanged(selected);
        }
    }
}
