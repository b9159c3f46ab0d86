/*
 * Gives the group screens shared title-bar handling on top of the MVP base. After the base
 * onCreate, a back button found in the layout closes the screen, and setPageTitle and the two
 * visibility setters change title-bar views only when the layout has them. The swipe-back flag is
 * only stored here and read back through isSwipeBackEnabled. The three group-event callbacks do
 * nothing, so a subclass overrides only the ones it reacts to.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpActivity;

import app.im.presenter.BaseBusPresenter;
import mvp.BasePresenter;

/**
 * Base of the group screens: an MVP page whose layout may hold the title bar (app_view_title_bar),
 * hearing the group events its presenter passes on.
 */
public abstract class BaseGroupActivity<P extends BasePresenter<?>> extends BaseMvpActivity<P>
        implements BaseBusPresenter.BaseBusView {

    /**
     * Starts true and changes only through setSwipeBackEnabled.
     */
    private boolean swipeBackEnabled = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout without btn_back simply gets no back handler.
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    public void setPageTitle(String title) {
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleBarVisible(boolean visible) {
        setVisible(R.id.layout_title_bar, visible);
    }

    public void setTitleDividerVisible(boolean visible) {
        setVisible(R.id.view_title_divider, visible);
    }

    private void setVisible(int id, boolean visible) {
        View view = findViewById(id);
        if (view != null) {
            // Hidden views use GONE, so they give up their space instead of leaving a gap.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Whether a swipe from the screen's left edge may close it. */
    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
    }

    public boolean isSwipeBackEnabled() {
        return swipeBackEnabled;
    }

    @Override
    public void onGroupChanged() {
    }

    @Override
    public void onQuitGroup(String groupId) {
    }

    @Override
    public void onGroupDismissed(String groupId) {
    }
}
