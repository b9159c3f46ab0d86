package com.brivivia.sdk.common.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.brivivia.sdk.R;

/**
 * Base of the SDK's pages with a title bar: a title page whose back button may be hidden, with
 * the rounded backgrounds the SDK's forms use.
 */
public abstract class BaseSideTitleActivity<P> extends BaseTitleActivity<P> {


    /** A left-to-right gradient of the colours, corners of radius dp. */
    public Drawable createGradientBackground(float radius, int[] colors) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setCornerRadius(dp(radius));
        return drawable;
    }

    /** The theme colour, corners of radius dp. */
    public Drawable createButtonBackground(float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.ppx_theme));
        drawable.setCornerRadius(dp(radius));
        return drawable;
    }

    /** A light grey input box, corners of radius dp. */
    public Drawable createInputBackground(float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#F5F5F5"));
        drawable.setCornerRadius(dp(radius));
        return drawable;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
