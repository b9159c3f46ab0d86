/*
 * Builds a vertical list of two tappable options, 最热 (SORT_HOT) and 最新 (SORT_NEW), each tagged
 * with its sort constant. select stores the chosen type and recolours every option by comparing
 * its tag with that type. A tap calls select and then the listener, but only when the tapped type
 * differs from the current one.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The orders a game list can be sorted in, one under the other (最热, 最新); the chosen one is
 * highlighted and told to the listener.
 */
public class SortTypeListVView extends LinearLayout {

    public static final int SORT_HOT = 1;
    public static final int SORT_NEW = 2;

    public interface OnSortTypeChangedListener {
        void onSortTypeChanged(int sortType);
    }

    private OnSortTypeChangedListener listener;
    /**
     * This matches the constructor's first select, so getSortType gives SORT_HOT before any tap.
     */
    private int sortType = SORT_HOT;

    public SortTypeListVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addSort("最热", SORT_HOT);
        addSort("最新", SORT_NEW);
        // The starting highlight is set through select directly, so no listener is called here.
        select(SORT_HOT);
    }

    private void addSort(String name, int type) {
        TextView item = new TextView(getContext());
        item.setText(name);
        item.setGravity(Gravity.CENTER);
        item.setPadding(16, 24, 16, 24);
        // The tag is the only link from an option back to its sort type, and select compares
        // against it.
        item.setTag(type);
        item.setOnClickListener(v -> {
            // Tapping the option already chosen does nothing, so the listener hears only real
            // changes.
            if (sortType != type) {
                select(type);
                if (listener != null) {
                    listener.onSortTypeChanged(type);
                }
            }
        });
        addView(item);
    }

    private void select(int type) {
        sortType = type;
        // Each child is cast to TextView and its tag to int, as addSort creates them.
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            boolean chosen = (int) item.getTag() == type;
            item.setSelected(chosen);
            // The chosen option turns orange and the others dark grey.
            item.setTextColor(chosen ? Color.rgb(0xFF, 0x66, 0x00) : Color.DKGRAY);
        }
    }

    public int getSortType() {
        return sortType;
    }

    public void setOnSortTypeChangedListener(OnSortTypeChangedListener listener) {
        this.listener = listener;
    }
}
