/*
 * Checks the trade-market tab. It lists three listings sorted by newest release, and its search
 * box opens the sale search page. Picking a game there narrows the listings and puts the game's
 * name in the search box. A chosen listing opens goods detail with its goods id and the trade
 * source, and the trend button opens the feed of closed trades.
 */
package com.brivivia.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.SearchSaleAppActivity;
import com.brivivia.android.ui.activity.TradeSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ServerTest;

public class HomeMarketFragmentTest extends ServerTest {

    @Test
    public void listsListingsFiltersByTheGamePickedInTheSaleSearchAndOpensOne() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeMarketFragment market = HomeMarketFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, market).commitNow();
        // listFragment's adapter is checked for null before its count, since the child list may
        // not be set up yet.
        waitUntil(() -> market.listFragment.adapter != null && market.listFragment.adapter.getItemCount() == 3);
        assertEquals("5001", market.listFragment.adapter.getItem(0).getGoodsId());
        // The sort label starts on the newest-release option.
        assertEquals("最新发布", market.tvSortType.getText().toString());

        market.layoutSearch.performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchSaleAppActivity.class.getName(), search.getComponent().getClassName());
        SearchSaleAppActivity searchPage = Robolectric.buildActivity(SearchSaleAppActivity.class, search).setup().get();
        // The search page's list must be visible before a keyword is typed.
        waitUntil(() -> searchPage.mLayoutList.getVisibility() == android.view.View.VISIBLE);
        // The keyword sky is expected to match one game, whose row is picked.
        searchPage.mEtKeyword.setText("sky");
        searchPage.mTvSearch.performClick();
        waitUntil(() -> searchPage.adapter.getItemCount() == 1);
        searchPage.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        // After the pick, the market list must narrow from three listings to two for Sky Saga.
        waitUntil(() -> market.listFragment.adapter.getItemCount() == 2);
        assertEquals("Sky Saga", market.tvKeyword.getText().toString());
        assertEquals("5003", market.listFragment.adapter.getItem(1).getGoodsId());

        // The listing at position 1 is 5003, so its click must start goods detail with that id.
        market.listFragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivivia.android.ui.activity.GoodsDetailActivity", detail.getComponent().getClassName());
        // The goods id travels under INTENG_KEY_GOODS_ID and the source under KEY_SOURCE.
        assertEquals("5003", detail.getStringExtra("INTENG_KEY_GOODS_ID"));
        assertEquals("交易", detail.getStringExtra("KEY_SOURCE"));
    }

    @Test
    public void theTradeFeedShowsTheClosedTrades() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeMarketFragment market = HomeMarketFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, market).commitNow();
        // The trend view starts TradeSuccessActivity, built here from that intent without waiting
        // for the market's listings.
        market.tvTrend.performClick();
        TradeSuccessActivity trades = Robolectric.buildActivity(TradeSuccessActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitUntil(() -> trades.adapter.getItemCount() == 1);
        // The feed holds one closed trade, goods 5004, with its game info attached.
        assertEquals("5004", trades.adapter.getItem(0).getGoodsId());
        assertEquals("Iron Keep", trades.adapter.getItem(0).getAppInfo().getAppName());
    }
}
