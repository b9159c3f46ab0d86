/*
 * Adds a settable listener that WebView's scroll callback forwards to after the default handling.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view that tells its listener each time its page scrolls.
 */
public class ObservableWebView extends WebView {

    public interface OnScrollChangedCallback {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Only one listener is held; setting another replaces it, and null turns the forwarding off.
     */
    private OnScrollChangedCallback callback;

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the view has finished handling the scroll before the
        // listener sees the new and old offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (callback != null) {
            callback.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
