package com.brivivia.framework.base;

import java.util.ArrayList;
import java.util.List;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragment pages: knows when the page is shown to the user (resumed, not
 * hidden, the current page of its pager) and tells onVisibilityChanged, and carries the page's
 * name and the page it was opened from in its arguments, for reports.
 */
public abstract class BaseLifeCycleFragment extends Fragment {

    public static final String ARG_PAGE_NAME = "page_name";
    public static final String ARG_PAGE_SOURCE = "page_source";

    private String pageName;
    private boolean visible;
    private boolean shownBefore;

    /** The page was shown (visible) or left; firstVisible is true the first time it shows. */
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
    }

    public boolean isVisibleToUser() {
        return visible;
    }

    private void updateVisibility(boolean now) {
        if (now == visible) {
            return;
        }
        visible = now;
        boolean first = now && !shownBefore;
        if (now) {
            shownBefore = true;
        }
        onVisibilityChanged(now, first);
    }

    private boolean computeVisible() {
        return isResumed() && !isHidden() && getUserVisibleHint();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility(computeVisible());
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility(computeVisible());
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility(computeVisible());
    }

    /** The page's name: the one given in the arguments, else the one set by the page. */
    public String getPageName() {
        Bundle args = getArguments();
        if (args != null && args.getString(ARG_PAGE_NAME) != null) {
            return args.getString(ARG_PAGE_NAME);
        }
        return pageName != null ? pageName : "";
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /** The source a screen opened from here is given: this page's name. */
    public String getPageSource() {
        return getPageName();
    }

    /** The page this one was opened from or sits in, as given in the arguments. */
    private String getHostPage() {
        Bundle args = getArguments();
        String source = args != null ? args.getString(ARG_PAGE_SOURCE) : null;
        return source != null ? source : "";
    }

    /** The page's id in reports. */
    public String getPageId() {
        return getClass().getSimpleName();
    }

    /** What reports carry with the page id: the page's name. */
    public String getPageParam() {
        return getPageName();
    }

    /** The page a report names: the host page of a page inside another, else this one. */
    public String getReportPage() {
        String source = getHostPage();
        return source.isEmpty() ? getPageName() : source;
    }

    /** The module a report names: this page. */
    public String getReportModule() {
        return getPageName();
    }

    public interface VisibilityListener {
        /** isHiddenChanged: shown by show() rather than resumed; isInit: shown the first time. */
        void onVisible(boolean isHiddenChanged, boolean isInit);

        void onInvisible();
    }

    private final List<VisibilityListener> visibilityListeners = new ArrayList<>();
    private boolean shownOnce;

    public void addVisibilityListener(VisibilityListener listener) {
        visibilityListeners.add(listener);
    }

    public void onFragmentVisible(boolean isHiddenChanged, boolean isInit) {
    }

    public void onFragmentInvisible() {
    }

    private void dispatchVisible(boolean isHiddenChanged) {
        if (visible) {
            return;
        }
        visible = true;
        boolean isInit = !shownOnce;
        shownOnce = true;
        onFragmentVisible(isHiddenChanged, isInit);
        for (VisibilityListener l : new ArrayList<>(visibilityListeners)) {
            l.onVisible(isHiddenChanged, isInit);
        }
    }

    private void dispatchInvisible() {
        if (!visible) {
            return;
        }
        visible = false;
        onFragmentInvisible();
        for (VisibilityListener l : new ArrayList<>(visibilityListeners)) {
            l.onInvisible();
        }
    }
}
