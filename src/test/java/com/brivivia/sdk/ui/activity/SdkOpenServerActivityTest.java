/*
 * Checks that SdkOpenServerActivity loads the host game's eight servers from the test server. The
 * first row must show the game name and one state label, and the last row a different one.
 */
package com.brivivia.sdk.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.brivivia.sdk.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.ServerTest;

public class SdkOpenServerActivityTest extends ServerTest {

    @Test
    public void showsTheServersOfTheHostGame() throws Exception {
        SdkOpenServerActivity activity = Robolectric.buildActivity(SdkOpenServerActivity.class).setup().get();
        waitUntil(() -> activity.adapter.getItemCount() == 8);
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out by hand. A 4000-pixel height lets position 7 get a holder as well; otherwise
        // findViewHolderForAdapterPosition would return null.
        activity.recyclerView.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 4000);
        assertEquals("S1 Dawn", activity.adapter.getItem(0).getServerName());
        android.view.View first = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sky Saga", ((TextView) first.findViewById(R.id.tv_game_name)).getText().toString());
        assertEquals("已开服", ((TextView) first.findViewById(R.id.tv_state)).getText().toString());
        android.view.View last = activity.recyclerView.findViewHolderForAdapterPosition(7).itemView;
        assertEquals("即将开服", ((TextView) last.findViewById(R.id.tv_state)).getText().toString());
    }
}
