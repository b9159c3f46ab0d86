package com.brivivia.android.ui.fragment;

/**
 * The best games tab "折扣": the best discounted games.
 */
public class BestDiscountFragment extends BestAppListFragment {

    public static BestDiscountFragment newInstance(String title, String source) {
        BestDiscountFragment fragment = new BestDiscountFragment();
        fragment.initArguments(title, source);
        return fragment;
    }

    @Override
    public int getBestType() {
        return 2;
    }
}
