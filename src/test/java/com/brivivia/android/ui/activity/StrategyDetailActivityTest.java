/*
 * Tests the strategy detail screen as reached from StrategyListFragment. Favouring a strategy
 * changes its label and makes it the one entry in FavorStrategyActivity. A repeat praise is
 * refused by toast, and the hot sort changes the presenter's sort type. The first option of the
 * share dialog opens the system chooser carrying the share text. openFromList hosts the fragment
 * in a bare FragmentActivity, waits for its three rows, then opens the detail from the clicked
 * row.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.ui.fragment.StrategyListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import model.SortType;
import server.ScreenTest;

public class StrategyDetailActivityTest extends ScreenTest {

    private StrategyDetailActivity openFromList(int row) throws Exception {
        FragmentActivity host = open(FragmentActivity.class, null);
        StrategyListFragment list = StrategyListFragment.newInstance();
        // commitNow attaches the fragment at once, so its list starts loading before the wait
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        waitUntil(() -> list.adapter.getItemCount() == 3);
        list.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        StrategyDetailActivity detail = open(StrategyDetailActivity.class, nextStarted());
        // The strategy is set only after the detail's load completes, so every test waits for it
        // before reading fields.
        waitUntil(() -> detail.strategy != null);
        return detail;
    }

    @Test
    public void aFavouredStrategyShowsInTheFavourites() throws Exception {
        login("1");
        StrategyDetailActivity detail = openFromList(1);
        assertEquals("Sky Saga 副本打法", detail.strategy.getTitle());
        // The favour label shows the unfavoured text first; after the click, the wait lasts until
        // the reply switches it.
        assertEquals("收藏", detail.tvFavorNum.getText().toString());

        detail.mBtnFavor.performClick();
        waitUntil(() -> "已收藏".equals(detail.tvFavorNum.getText().toString()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        FavorStrategyActivity favourites = open(FavorStrategyActivity.class,
                new android.content.Intent(detail, FavorStrategyActivity.class));
        waitUntil(() -> favourites.adapter.getItemCount() == 1);
        assertEquals("Sky Saga 副本打法", favourites.adapter.getItem(0).getTitle());
        // The tip view counts the favourites, here the single entry.
        assertEquals("共收藏了 1 篇攻略", favourites.tipView.getText().toString());
    }

    @Test
    public void commentsSortNewestOrHottestAndPraiseCountsOnce() throws Exception {
        login("2");
        StrategyDetailActivity detail = openFromList(2);
        waitUntil(() -> detail.adapter.getItemCount() == 1);
        // The strategy in row 2 arrives with one comment and one praise already counted.
        assertEquals("全部评论（1）", detail.tvCommentNum.getText().toString());
        assertEquals("已赞1", detail.tvPraiseNum.getText().toString());

        detail.mBtnPraise.performClick();
        shadowOf(detail.getMainLooper()).idle();
        // Since it has been praised once, the click is refused with the toast instead of raising
        // the count.
        assertEquals("点赞1次就够啦~", ShadowToast.getTextOfLatestToast());

        detail.rbtnSortHot.performClick();
        // The hot sort is checked both through the presenter's sort type and through the radio
        // button's checked state.
        waitUntil(() -> detail.presenter.getSortType() == SortType.HOTTEST && detail.rbtnSortHot.isChecked());
    }

    @Test
    public void sharingGoesToTheSystemShareWhenNoShareSdkDoesIt() throws Exception {
        StrategyDetailActivity detail = openFromList(0);
        detail.mBtnShare.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView options = dialog.findViewById(com.brivivia.android.R.id.recycler_view);
        // Idling lets the dialog's option list lay out, so view holders exist for the click below.
        shadowOf(detail.getMainLooper()).idle();
        // The share dialog offers four options; position 0 leads to the system share.
        assertEquals(4, options.getAdapter().getItemCount());
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent share = nextStarted();
        assertEquals(android.content.Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real share intent, whose EXTRA_TEXT holds three newline-separated
        // lines: the title, a subtitle and the share link.
        assertEquals("Sea Run 舰队搭配\nSea Run攻略\nhttps://share.invalid/strategy/3",
                share.<android.content.Intent>getParcelableExtra(android.content.Intent.EXTRA_INTENT).getStringExtra(android.content.Intent.EXTRA_TEXT));
        // Picking an option also closes the share dialog.
        org.junit.Assert.assertFalse(dialog.isShowing());
    }
}
