/*
 * Fills in a feedback form whose four rows come from the server's config. The rows are a text
 * field, a select picked in IssueSelectActivity, a second text field and a screenshot grid. A
 * submit with the select left empty is refused by toast. Once all rows are filled the form
 * submits, and the picture's bytes can be read back from the server's upload path.
 * MyIssueListActivity then lists the issue as pending. The @Before and @After hooks log user 1 in
 * and out, and the form field is set before row and type use it.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import account.UserManager;
import app.core.AppNavigator;
import server.ServerTest;

public class SubmitIssueActivityTest extends ServerTest {

    private SubmitIssueActivity form;

    @Before
    public void login() {
        UserInfo user = new UserInfo();
        user.setUserId("1");
        UserManager.saveUserInfo(user);
    }

    @After
    public void logout() {
        UserManager.saveUserInfo(null);
    }

    private static Intent nextStarted() {
        // Takes the next started intent off the application's queue, so each call returns a
        // different start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private View row(int position) {
        View root = form.getWindow().getDecorView();
        // The decor view is measured and laid out at a fixed 1080 by 4000 before each lookup.
        // RecyclerView creates view holders only during layout, and
        // findViewHolderForAdapterPosition returns null for a position without one.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return form.mViewRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private void type(int position, String text) {
        ((EditText) row(position).findViewById(R.id.et_value)).setText(text);
    }

    @Test
    public void aFormWithARequiredFieldEmptyIsRefusedAndAFullOneIsAccepted() throws Exception {
        AppNavigator.openFeedback(2, "返利问题");
        Intent intent = nextStarted();
        form = Robolectric.buildActivity(SubmitIssueActivity.class, intent).setup().get();
        // Waits until the four config rows are in the adapter before typing into them.
        waitUntil(() -> form.configAdapter.getItemCount() == 4);

        type(0, "Sky Saga");
        form.mBtnSubmit.performClick();
        shadowOf(form.getMainLooper()).idle();
        // Only row 0 is filled, and the refusal names the select field in row 1.
        assertEquals("请选择区服类型", ShadowToast.getTextOfLatestToast());

        row(1).findViewById(R.id.tv_select).performClick();
        Intent pick = nextStarted();
        Activity select = Robolectric.buildActivity(IssueSelectActivity.class, pick).setup().get();
        // The first child of IssueSelectActivity's content root is the ListView of options.
        ListView options = (ListView) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
        // Clicking option 1 sets the select activity's result. That result is then handed to the
        // form as the answer to the pick intent.
        options.performItemClick(null, 1, 1);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        type(2, "返利没到账");
        // 截图: a picture picked in the gallery shows in the field and reaches the server as a file
        RecyclerView grid = row(3).findViewById(R.id.view_image_grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picture = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picture.getAction());
        // The gallery result carries a Uri to a picture whose content is the two bytes 5 and 6.
        shadowOf(form).receiveResult(picture, Activity.RESULT_OK, new Intent().setData(galleryPicture("rebate", (byte) 5, (byte) 6)));
        // After the pick, the grid holds two items.
        assertEquals(2, form.imageAdapter.getItemCount());
        form.mBtnSubmit.performClick();
        waitUntil(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The upload is read back from the server base URL with its "/?" part replaced by
        // "/upload/0", and its bytes must match the picked picture exactly.
        try (InputStream in = new URL(server.getBaseUrl().replace("/?", "/upload/0")).openStream()) {
            assertArrayEquals(new byte[]{5, 6}, in.readAllBytes());
        }

        AppNavigator.openMyFeedbackList();
        MyIssueListActivity mine = Robolectric.buildActivity(MyIssueListActivity.class, nextStarted()).setup().get();
        waitUntil(() -> mine.adapter.getItemCount() == 1);
        // The list shows the title that was passed to openFeedback, together with the pending
        // status.
        assertEquals("返利问题", mine.adapter.getItem(0).getTitle());
        assertEquals("待处理", mine.adapter.getItem(0).getStatus());
    }
}
