/*
 * Binds the search-screen views of ChuanQiOpenServerActivity to its fields and routes their clicks
 * to its single onViewClick method. The constructor looks up each required view in the source
 * tree, casts the ones the activity keeps as fields, and attaches a debouncing click listener that
 * calls target.onViewClick with the clicked view. Every view that gets a listener is also kept in
 * a field here, so unbind can detach it later. unbind may run once: it clears the activity's view
 * fields, removes every listener and drops the target.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChuanQiOpenServerActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind, which uses it to detect a second unbind call.
     */
    public ChuanQiOpenServerActivity target;

    /**
     * Each view* field holds a view that received a click listener, purely so unbind can remove
     * that listener; views bound only as fields are not stored here.
     */
    public View viewBtnToday;

    public View viewBtnFuture;

    public View viewEtKeyword;

    public View viewLayoutSearch;

    public View viewBtnHistory;

    public View viewBtnBack;

    public View viewTvSearch;

    @UiThread
    public ChuanQiOpenServerActivity_ViewBinding(final ChuanQiOpenServerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is missing from the layout; the
        // description string names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.et_keyword, "field 'mEtKeyword' and method 'onViewClick'");
        target.mEtKeyword = Utils.castView(view, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
        this.viewEtKeyword = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap reaches onViewClick
        // only once. The listener captures target, which keeps the activity reachable until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_today, "field 'mBtnToday' and method 'onViewClick'");
        target.mBtnToday = Utils.castView(view, R.id.btn_today, "field 'mBtnToday'", Button.class);
        this.viewBtnToday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_future, "field 'mBtnFuture' and method 'onViewClick'");
        target.mBtnFuture = Utils.castView(view, R.id.btn_future, "field 'mBtnFuture'", Button.class);
        this.viewBtnFuture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_history, "field 'mBtnHistory' and method 'onViewClick'");
        target.mBtnHistory = Utils.castView(view, R.id.btn_history, "field 'mBtnHistory'", Button.class);
        this.viewBtnHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // The newest-time layout and its text are bound as fields only; they get no click
        // listener, so they have no view* field.
        target.mLayoutNewestTime = Utils.findRequiredView(source, R.id.layout_newest_time, "field 'mLayoutNewestTime'");
        target.mTvNewestTime = Utils.findRequiredViewAsType(source, R.id.tv_newest_time, "field 'mTvNewestTime'", TextView.class);
        // Back, search-layout and search-text views are bound for clicks only; the activity gets
        // no field for them, just the listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
        this.viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_search, "method 'onViewClick'");
        this.viewLayoutSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
        this.viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChuanQiOpenServerActivity target = this.target;
        // A second call fails fast, because the fields below would already be null and
        // setOnClickListener would throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a later unbind call sees null and hits
        // the exception above.
        this.target = null;

        target.mEtKeyword = null;
        target.mBtnToday = null;
        target.mBtnFuture = null;
        target.mBtnHistory = null;
        target.mLayoutNewestTime = null;
        target.mTvNewestTime = null;

        // Removing each listener drops its anonymous class's reference to the activity; nulling
        // the field then releases the view itself.
        this.viewEtKeyword.setOnClickListener(null);
        this.viewEtKeyword = null;
        this.viewBtnToday.setOnClickListener(null);
        this.viewBtnToday = null;
        this.viewBtnFuture.setOnClickListener(null);
        this.viewBtnFuture = null;
        this.viewBtnHistory.setOnClickListener(null);
        this.viewBtnHistory = null;
        this.viewBtnBack.setOnClickListener(null);
        this.viewBtnBack = null;
        this.viewLayoutSearch.setOnClickListener(null);
        this.viewLayoutSearch = null;
        this.viewTvSearch.setOnClickListener(null);
        this.viewTvSearch = null;
    }
}
