package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * One entry of a game's welfare block (648 pack, rebate, coupons, gifts): an icon with a red
 * tag over it, a title or, for the 648 pack, a button. An entry the game does not offer is
 * unavailable: greyed and not tappable (refresh applies the state).
 */
public class GameWelfareTab extends LinearLayout {

    public final ImageView iconView;
    public final TextView redTagView;
    public final TextView titleView;
    public final TextView buttonView;
    private boolean available = true;

    public GameWelfareTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        redTagView = new TextView(context);
        redTagView.setTextSize(10);
        redTagView.setTextColor(getResources().getColor(R.color.ppx_view_white));
        redTagView.setBackgroundColor(getResources().getColor(R.color.ppx_red_dot));
        redTagView.setVisibility(GONE);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        buttonView = new TextView(context);
        buttonView.setTextColor(getResources().getColor(R.color.ppx_theme));
        buttonView.setVisibility(GONE);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(redTagView);
        addView(iconView, new LayoutParams(size, size));
        addView(titleView);
        addView(buttonView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    /** The red tag over the icon; empty hides it. */
    public void setRedTag(String tag) {
        redTagView.setText(tag);
        redTagView.setVisibility(TextUtils.isEmpty(tag) ? GONE : VISIBLE);
    }

    /** A button under the icon, in place of the title. */
    public void setButton(String label, View.OnClickListener listener) {
        buttonView.setText(label);
        buttonView.setVisibility(VISIBLE);
        buttonView.setOnClickListener(listener);
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }

    /** Shows the entry as available or not. */
    public void refresh() {
        setEnabled(available);
        setClickable(available);
        setAlpha(available ? 1f : 0.5f);
    }
}
