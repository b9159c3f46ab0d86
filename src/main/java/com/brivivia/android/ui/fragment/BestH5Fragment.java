package com.brivivia.android.ui.fragment;

/**
 * The best games tab "H5": the best games played in the browser.
 */
public class BestH5Fragment extends BestAppListFragment {

    public static BestH5Fragment newInstance(String title, String source) {
        BestH5Fragment fragment = new BestH5Fragment();
        fragment.initArguments(title, source);
        return fragment;
    }

    @Override
    public int getBestType() {
        return 3;
    }
}
