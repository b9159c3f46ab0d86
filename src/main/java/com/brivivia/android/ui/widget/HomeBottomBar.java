package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;

/**
 * The main screen's tab bar.
 */
public class HomeBottomBar extends LinearLayout {

    /** Told the position of the tab tapped. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public HomeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of a chosen tab's text in this brand. */
    public static int getSelectTextColorByBrand() {
        return BaseApplication.getAppContext().getResources().getColor(R.color.app_brand);
    }

    /** Each child view is a tab; a tap tells the listener its position. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> listener.onItemClick(position));
        }
    }

    /** Marks the tab at position chosen, its text in the brand's colour, the others plain. */
    public void setCurrentTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == position ? getSelectTextColorByBrand()
                        : getResources().getColor(R.color.ppx_text_hint));
            }
        }
    }
}
