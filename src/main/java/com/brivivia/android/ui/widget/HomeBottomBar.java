package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;

/**
 * The main screen's tab bar.
 */
public class HomeBottomBar extends LinearLayout {

    public HomeBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of a chosen tab's text in this brand. */
    public static int getSelectTextColorByBrand() {
        return BaseApplication.getAppContext().getResources().getColor(R.color.app_brand);
    }
}
