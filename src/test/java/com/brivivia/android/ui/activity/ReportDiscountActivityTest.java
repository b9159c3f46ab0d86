/*
 * Drives the discount-report form from start to finish. The game name is filled from the AppInfo
 * extra, and the text fields are typed in. Screenshots go in through the gallery picker. Submit is
 * refused with two pictures and accepted with three. After the form finishes, the report screen is
 * reopened through AppNavigator and its service entry is tapped. The list screen that opens must
 * then show one row built from the game name, platform and discount.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.core.AppNavigator;
import server.ScreenTest;

public class ReportDiscountActivityTest extends ScreenTest {

    /** Taps the grid's add cell and picks a picture in the gallery. */
    private void pickScreenshot(ReportDiscountActivity page, int index) throws Exception {
        page.mRecyclerView.findViewHolderForAdapterPosition(index).itemView.performClick();
        // Idles the main looper so the click's posted work runs and the picker start is recorded
        // before it is read.
        shadowOf(page.getMainLooper()).idle();
        // The result goes back on the same intent the click started, so the activity can match it
        // to its pending request. The picture's name and content byte depend on the index, so each
        // pick yields a different picture.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(galleryPicture("shot" + index, (byte) index)));
        // A second idle lets the result handling add the picture to the grid before the next pick
        // clicks the following position.
        shadowOf(page.getMainLooper()).idle();
    }

    @Test
    public void aReportNeedsThreeScreenshots() throws Exception {
        login("1");
        AppInfo game = AppInfo.fromJson("{\"appid\":\"1001\",\"appname\":\"Sky Saga\"}");
        ReportDiscountActivity page = open(ReportDiscountActivity.class,
                new Intent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), ReportDiscountActivity.class).putExtra("KEY_APP_INFO", game));
        assertEquals("Sky Saga", page.mEtAppName.getText().toString());
        page.mEtPlatform.setText("某折扣平台");
        page.mEtUrl.setText("https://discount.invalid/app");
        page.mEtDiscount.setText("0.1折");
        page.mEtContact.setText("13800000000");
        pickScreenshot(page, 0);
        pickScreenshot(page, 1);

        // With only two pictures picked, submit shows the toast asserted below and the form stays
        // open.
        page.mBtnSubmit.performClick();
        shadowOf(page.getMainLooper()).idle();
        assertEquals("至少上传3张截图", ShadowToast.getTextOfLatestToast());

        pickScreenshot(page, 2);
        // With the third picture in, submit reaches the server, and the wait on isFinishing marks
        // the reply as handled.
        page.mBtnSubmit.performClick();
        waitUntil(page::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // the form's 我的举报 lists it
        AppNavigator.openReportDiscount(null);
        // The report screen is built from the intent AppNavigator recorded, and its layout_service
        // view starts the list screen.
        open(ReportDiscountActivity.class, nextStarted()).findViewById(R.id.layout_service).performClick();
        MyReportListActivity reports = open(MyReportListActivity.class, nextStarted());
        // Waits for both the single item and its view holder, because the row's views are read
        // next and a holder exists only after the list has laid out.
        waitUntil(() -> reports.adapter.getItemCount() == 1 && reports.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = reports.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sky Saga", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The content line joins the platform and the discount with one space.
        assertEquals("某折扣平台 0.1折", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }
}
