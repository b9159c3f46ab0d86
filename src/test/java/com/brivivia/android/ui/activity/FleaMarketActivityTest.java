/*
 * Checks the flea market opened from its home entry. The unfiltered list holds three listings, and
 * the first visit shows the market's rules dialog. Picking a game in the sale search filters the
 * list to that game's one listing, and tapping a listing opens its detail. The price filter shows
 * the server's ranges and narrows the list to the range picked. The more link on a listing's
 * detail returns to the same market page, filtered to that listing's game.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.FleaMarketListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import server.ScreenTest;

public class FleaMarketActivityTest extends ScreenTest {

    @Test
    public void listsListingsFiltersByTheGamePickedInTheSaleSearchAndOpensOne() throws Exception {
        // The market is built from the intent that MainActivityTest.tapHomeEntry returns for the
        // entry labelled 1折淘号.
        FleaMarketActivity market = open(FleaMarketActivity.class, MainActivityTest.tapHomeEntry(this, "1折淘号"));
        FleaMarketListFragment list = market.listFragment;
        waitUntil(() -> list.adapter != null && list.adapter.getItemCount() == 3);
        // the first visit shows the market's rules from the start-up config
        assertEquals("1折淘号：玩家间转让小号，平台核验角色后上架，成交后小号转入买家账号。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString().trim());

        market.findViewById(R.id.layout_search).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The market opens the sale search with search_for_key set to 2.
        assertEquals(2, search.getIntExtra("search_for_key", 0));
        SearchSaleAppActivity searchPage = Robolectric.buildActivity(SearchSaleAppActivity.class, search).setup().get();
        waitUntil(() -> searchPage.mLayoutList.getVisibility() == android.view.View.VISIBLE);
        searchPage.mEtKeyword.setText("sea");
        searchPage.mTvSearch.performClick();
        waitUntil(() -> searchPage.adapter.getItemCount() == 1);
        searchPage.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Picking the result sends the game back to the market: the list drops to listing 5002 and
        // the keyword shows the game's name.
        waitUntil(() -> list.adapter.getItemCount() == 1);
        assertEquals("Sea Run", market.binding.tvKeyword.getText().toString());
        assertEquals("5002", list.adapter.getItem(0).getGoodsId());

        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivivia.android.ui.activity.GoodsDetailActivity", detail.getComponent().getClassName());
        // The detail page gets the listing id under the INTENG_KEY_GOODS_ID extra, spelled as it
        // stands.
        assertEquals("5002", detail.getStringExtra("INTENG_KEY_GOODS_ID"));
    }

    @Test
    public void theFilterOffersTheServersPriceRangesAndShowsTheListingsInTheOnePicked() throws Exception {
        FleaMarketActivity market = open(FleaMarketActivity.class, MainActivityTest.tapHomeEntry(this, "1折淘号"));
        FleaMarketListFragment list = market.listFragment;
        waitUntil(() -> list.adapter != null && list.adapter.getItemCount() == 3);
        market.findViewById(R.id.layout_class_type).performClick();
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> option = new ArrayList<>();
        // findViewsWithText finds the 50元以下 option by its label; tapping it and then confirm
        // applies that range.
        filter.findViewsWithText(option, "50元以下", View.FIND_VIEWS_WITH_TEXT);
        option.get(0).performClick();
        filter.findViewById(com.brivivia.sdk.R.id.ppx_btn_confirm).performClick();
        waitUntil(() -> list.adapter.getItemCount() == 1);
        assertEquals("5001", list.adapter.getItem(0).getGoodsId());
        // The class-type label stays selected while a filter is applied.
        assertTrue(market.findViewById(R.id.tv_class_type).isSelected());
    }

    @Test
    public void aListingsMoreShowsTheListingsOfItsGameBackOnThisPage() throws Exception {
        FleaMarketActivity market = open(FleaMarketActivity.class, MainActivityTest.tapHomeEntry(this, "1折淘号"));
        FleaMarketListFragment list = market.listFragment;
        // Also waits for row 0 to be bound, since it is tapped next.
        waitUntil(() -> list.adapter != null && list.adapter.getItemCount() == 3 && list.recyclerView.findViewHolderForAdapterPosition(0) != null);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitUntil(() -> detail.goodsInfo != null);
        detail.findViewById(R.id.iv_more).performClick();
        assertEquals(FleaMarketActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The test keeps polling the original market instance, which shows the two listings of the
        // detail's game.
        waitUntil(() -> list.adapter.getItemCount() == 2);
        assertEquals("Sky Saga", market.binding.tvKeyword.getText().toString());
        assertEquals("5003", list.adapter.getItem(1).getGoodsId());
    }
}
