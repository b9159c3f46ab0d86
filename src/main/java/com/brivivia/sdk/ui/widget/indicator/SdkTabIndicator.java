/*
 * A horizontal row of equal-width text tabs built from a list of SdkIndicatorInfo. setDatas keeps
 * the list, builds one tab per item and calls refresh, which copies each item's name and selected
 * flag onto its tab. A tap only reports the position to the listener. The selection changes when
 * the caller updates the items' flags and calls refresh again.
 */
package com.brivivia.sdk.ui.widget.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.SdkIndicatorInfo;

import java.util.List;

/**
 * A row of tabs, the selected one in bold; a tapped tab is told to the listener.
 */
public class SdkTabIndicator extends LinearLayout {

    public interface OnSelectedListener {
        void onSelected(int position);
    }

    private List<SdkIndicatorInfo> datas;
    private OnSelectedListener onSelectedListener;

    public SdkTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDatas(List<SdkIndicatorInfo> datas) {
        this.datas = datas;
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(position);
                }
            });
            // A width of 0 with weight 1 splits the row equally; with three tabs, each takes a
            // third.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
    }

    /** Shows the names and the selection as they are now. */
    public void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // Reads the kept list by child position, so the list must hold at least as many items
            // as there are tabs.
            tab.setText(datas.get(i).getName());
            tab.setTypeface(null, datas.get(i).isSelected() ? Typeface.BOLD : Typeface.NORMAL);
            tab.setSelected(datas.get(i).isSelected());
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
}
