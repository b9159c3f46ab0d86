/*
 * Checks that the bullet-comment button on the video list turns comments off everywhere. That
 * covers the static isDanmuOpen flag, the first video's comment view and its drawer animation, and
 * the second fragment's own danmuOpen flag. The recommended fragment's list must hold three items
 * and be laid out before its first holder can be read.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.VideoListAdapter;
import com.brivivia.android.ui.fragment.VideoListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import server.ServerTest;
import surface.DrawView;

public class VideoListActivityTest extends ServerTest {

    @Test
    public void theBulletCommentSwitchHidesAndStopsTheCommentsOfTheShownVideos() throws Exception {
        // isDanmuOpen is static, so it is set before the activity is built; a value left by
        // another test would otherwise decide the starting state.
        VideoListActivity.isDanmuOpen = true;
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        VideoListFragment recommended = (VideoListFragment) activity.fragments.get(0);
        waitUntil(() -> recommended.adapter != null && recommended.adapter.getItemCount() == 3);
        // A manual measure and layout gives the list a size so a holder for row 0 exists.
        recommended.recyclerView.measure(0, 0);
        recommended.recyclerView.layout(0, 0, 1000, 3000);
        VideoListAdapter.ViewHolder first = (VideoListAdapter.ViewHolder) recommended.recyclerView.findViewHolderForAdapterPosition(0);
        DrawView danmu = first.binding.videoView.getDanmuView();
        // With comments on, the first video's drawer holds that video's two comment texts and is
        // animating.
        assertEquals(List.of("好玩", "画面真好"), danmu.getDelegate().drawer.getTexts());
        assertTrue(danmu.getDelegate().drawer.isAnimating());

        activity.findViewById(R.id.btn_danmu).performClick();
        assertFalse(VideoListActivity.isDanmuOpen);
        assertEquals(View.GONE, danmu.getVisibility());
        assertFalse(danmu.getDelegate().drawer.isAnimating());
        assertFalse(((VideoListFragment) activity.fragments.get(1)).danmuOpen);
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced clicks in again
    }
}
