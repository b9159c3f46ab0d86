/*
 * Checks media search in g1001. Two image messages and a video, spread over two days, are mixed
 * with a text message. The fragment lists only the media, newest day first, each day led by a date
 * header row. Rows are compared by their getElemType numbers, where -10000 marks a header.
 */
package com.brivivia.android.ui2.im_group;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchImageVideoMsgActivityTest extends ImTest {

    @Test
    public void theImagesAndVideosShowUnderTheirDay() throws Exception {
        login("1", 1);
        // Turns the test server's base URL into an image path, so the image loads are answered by
        // the same server.
        String img = server.getBaseUrl().replace("/?", "/img/");
        im.importMessage("g1001", im.createImageMessage(img + "a.png"), "7", at(2, 10));
        im.importMessage("g1001", im.createVideoMessage(img + "b.png", 75), "7", at(2, 11));
        say("g1001", "1", "好看", at(1, 9));
        im.importMessage("g1001", im.createImageMessage(img + "c.png"), "1", at(1, 10));
        openMsgSearch("g1001", "Sky Saga 玩家群").binding.btnSearchMedia.performClick();
        SearchImageVideoMsgActivity activity = startedScreen(SearchImageVideoMsgActivity.class);
        SearchImageVideoMsgFragment fragment = (SearchImageVideoMsgFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.layout_frame);
        // Five rows: two date headers plus three media items, with the text 好看 left out.
        waitUntil(() -> fragment.adapter != null && fragment.adapter.getItemCount() == 5);

        List<Integer> types = new ArrayList<>();
        for (Object item : fragment.adapter.getDataList()) {
            types.add(((IMMessageInfo<?>) item).getElemType());
        }
        // Yesterday's header, then c.png (3), then the header for two days ago, the video b.png
        // (5) and a.png (3). Within a day, the 11 o'clock video precedes the 10 o'clock image.
        assertEquals(List.of(-10000, 3, -10000, 5, 3), types);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Header text is compared with at(n, 0), midnight of that day in local time, formatted as
        // yyyy-MM-dd.
        assertEquals(day.format(new Date(at(1, 0) * 1000)), dateText(fragment, 0));
        assertEquals(day.format(new Date(at(2, 0) * 1000)), dateText(fragment, 2));
        TextView duration = fragment.recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_duration);
        // The 75 seconds given to createVideoMessage show as 01:15.
        assertEquals("01:15", duration.getText().toString());
    }

    private static String dateText(SearchImageVideoMsgFragment fragment, int position) {
        return ((TextView) fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_date)).getText().toString();
    }
}
