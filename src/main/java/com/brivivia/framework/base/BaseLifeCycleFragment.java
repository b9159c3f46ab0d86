package com.brivivia.framework.base;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the fragments that want to know when they are shown to the user and when no longer:
 * on resume and on show (hide/show), and on pause and on hide.
 */
public class BaseLifeCycleFragment extends Fragment {

    public interface VisibilityListener {
        /** isHiddenChanged: shown by show() rather than resumed; isInit: shown the first time. */
        void onVisible(boolean isHiddenChanged, boolean isInit);

        void onInvisible();
    }

    private final List<VisibilityListener> visibilityListeners = new ArrayList<>();
    private boolean shownOnce;
    private boolean visible;

    public void addVisibilityListener(VisibilityListener listener) {
        visibilityListeners.add(listener);
    }

    public void onFragmentVisible(boolean isHiddenChanged, boolean isInit) {
    }

    public void onFragmentInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchInvisible();
        } else if (isResumed()) {
            dispatchVisible(true);
        }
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
