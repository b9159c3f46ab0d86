/*
 * Shows the complaint menu dialog over a bare FragmentActivity. Tapping its complaint entry must
 * start the issue form with type id "8" and the given title as extras, and must dismiss the
 * dialog.
 */
package com.brivivia.android.ui2.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.R;

import org.junit.Test;

import server.ScreenTest;

public class ComplaintMenuDialogTest extends ScreenTest {

    @Test
    public void theComplaintEntryOpensTheReportForm() {
        FragmentActivity host = open(FragmentActivity.class, null);
        ComplaintMenuDialog dialog = new ComplaintMenuDialog(host);
        dialog.show();
        // Idling the main looper runs posted work, so the shown dialog's layout is in place before
        // its entry is looked up and clicked.
        shadowOf(host.getMainLooper()).idle();
        dialog.findViewById(R.id.ll_complaint).performClick();
        Intent form = nextStarted();
        assertEquals("com.brivivia.android.ui.activity.SubmitIssueActivity", form.getComponent().getClassName());
        assertEquals("8", form.getStringExtra("KEY_TYPE_ID"));
        assertEquals("举报投诉", form.getStringExtra("KEY_TITLE"));
        assertFalse(dialog.isShowing());
    }
}
