/*
 * Checks the pre-order list opened from the mine tab's entry. It loads three games with a count
 * tip. A long press on the first asks for confirmation, deletes it on the server and leaves two,
 * which a newly built screen also shows. A long press on the second item opens no dialog. The
 * click helper comes from SettingActivityTest, so each tap also idles the main looper.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.SettingActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.HomeMineNewFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialog.ConfirmDialog;
import server.ServerTest;

public class SubscribeGamesActivityTest extends ServerTest {

    private static SubscribeGamesActivity openFromMineTab() throws Exception {
        HomeMineNewFragment mine = HomeMineNewFragmentTest.show();
        // Waits for the entry's label, so the mine tab has filled that entry before it is tapped.
        waitUntil(() -> "预约游戏".contentEquals(mine.binding.tvM1Q2.getText()));
        click(mine.binding.layoutM1Q2);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SubscribeGamesActivity.class, intent).setup().get();
    }

    private static void longPress(SubscribeGamesActivity activity, int position) {
        activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        // Idles the main looper, so any dialog the long press posts is showing before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsThePreOrdersAndDeletesOne() throws Exception {
        HomeMineNewFragmentTest.logIn("1");
        SubscribeGamesActivity activity = openFromMineTab();
        waitUntil(() -> activity.adapter.getItemCount() == 3);
        assertEquals("共预约了 3 款游戏", activity.tipView.getText().toString());
        // Game 1003 is first; after its deletion, 1004 moves to the top.
        assertEquals("1003", activity.adapter.getItem(0).getAppId());

        longPress(activity, 0);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_confirm));
        // The wait lasts until the delete reply has been handled and the adapter has dropped the
        // row.
        waitUntil(() -> activity.adapter.getItemCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1004", activity.adapter.getItem(0).getAppId());

        // Building a new screen from the same intent loads the list again. Its count of two shows
        // the delete reached the server and was not only removed from the adapter.
        SubscribeGamesActivity again = Robolectric.buildActivity(SubscribeGamesActivity.class, activity.getIntent()).setup().get();
        waitUntil(() -> again.adapter.getItemCount() == 2);
    }

    @Test
    public void aGameNotYetOutCannotBeDeleted() throws Exception {
        HomeMineNewFragmentTest.logIn("1");
        SubscribeGamesActivity activity = openFromMineTab();
        waitUntil(() -> activity.adapter.getItemCount() == 3);
        longPress(activity, 1);
        // No dialog is shown at all after the long press on position 1.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
