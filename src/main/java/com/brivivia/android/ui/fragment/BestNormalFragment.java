package com.brivivia.android.ui.fragment;

/**
 * The best games tab "常规": the best ordinary games.
 */
public class BestNormalFragment extends BestAppListFragment {

    public static BestNormalFragment newInstance(String title, String source) {
        BestNormalFragment fragment = new BestNormalFragment();
        fragment.initArguments(title, source);
        return fragment;
    }

    @Override
    public int getBestType() {
        return 1;
    }
}
