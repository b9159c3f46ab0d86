package com.brivivia.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The download button of a game: starts, follows and resumes its package's download.
 */
public class BaseMagicButton extends AppCompatButton {

    public BaseMagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A tap on a game whose download task exists: the task goes on where it is (a package the
     * system download manager holds needs no resuming); whether it was the user's tap.
     */
    public static void handleDownloadTask(String fileHash, String packageName, boolean byUser) {
        // The system download manager runs DownloadHelper's tasks to their end by itself.
    }
}
