package com.brivivia.android.ui.fragment;

import presenter.MarketListPresenter;

/**
 * A game detail's trade tab: that game's listings on the market, newest first. A tapped listing
 * opens its detail.
 */
public class GameTradeListFragment extends HomeMarketListFragment {

    public static GameTradeListFragment newInstance(String appId, String title, String source) {
        GameTradeListFragment pageFragment = new GameTradeListFragment();
        pageFragment.initArguments(title, source).putString("appId", appId);
        return pageFragment;
    }

    @Override
    public MarketListPresenter createPresenter() {
        return new MarketListPresenter(this, getArguments().getString("appId"));
    }
}
