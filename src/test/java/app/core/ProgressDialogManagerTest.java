/*
 * With an activity set up, shows the ProgressDialogManager dialog with a label, then checks that
 * the dialog is showing with that text in tv_label and that dismiss hides the same dialog.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.brivivia.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogManagerTest {

    @Test
    public void showsTheLoadingLabelOnTheCurrentScreenUntilDismissed() {
        // An activity is built and set up first, so the dialog has a current screen to show on.
        Robolectric.buildActivity(Activity.class).setup();
        ProgressDialogManager.getInstance().setCancelable(false).show("加载中...");
        // The latest dialog is the one show just opened; the test keeps this reference to check it
        // after dismiss.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("加载中...", ((TextView) dialog.findViewById(R.id.tv_label)).getText().toString());

        ProgressDialogManager.getInstance().dismiss();
        assertFalse(dialog.isShowing());
    }
}
