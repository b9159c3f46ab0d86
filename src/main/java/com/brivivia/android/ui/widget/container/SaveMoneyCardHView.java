/*
 * Lays out one inflated cell per card in a single horizontal row inside the scroll view. Each
 * cell's quota, title and vip text fields get the card's price, name and day count. setDatas
 * rebuilds the whole row on every call, so getCardCount, which counts the row's children, matches
 * the last list passed in.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SaveMoneyCardInfo;

import java.util.List;

/**
 * The money-saving cards on sale side by side: each one's name, price and days.
 */
public class SaveMoneyCardHView extends HorizontalScrollView {

    /**
     * HorizontalScrollView takes only one direct child, so every cell goes into this row instead.
     */
    private final LinearLayout row;

    public SaveMoneyCardHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setDatas(List<SaveMoneyCardInfo> cards) {
        // The old cells are removed first, so a null list leaves the row empty.
        row.removeAllViews();
        if (cards == null) {
            return;
        }
        for (SaveMoneyCardInfo card : cards) {
            // The row is given as parent with attach set to false. The cell picks up the row's
            // layout params and is added only once, by addView below.
            View cell = LayoutInflater.from(getContext()).inflate(R.layout.app_item_newbie_coupon, row, false);
            ((TextView) cell.findViewById(R.id.tv_quota)).setText(card.getPrice());
            ((TextView) cell.findViewById(R.id.tv_title)).setText(card.getName());
            ((TextView) cell.findViewById(R.id.tv_vip)).setText(card.getDays() + "天");
            row.addView(cell);
        }
    }

    public int getCardCount() {
        return row.getChildCount();
    }
}
