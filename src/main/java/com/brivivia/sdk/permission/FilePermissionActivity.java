/*
 * Runs a one-off storage permission request in a short-lived Activity. start stores the callback
 * in a static field and launches this Activity. onCreate either answers at once when the
 * permission is already held or asks the system, and onRequestPermissionsResult passes on the
 * answer. deliver clears the static callback before calling it and then finishes, so each stored
 * callback is called at most once.
 */
package com.brivivia.sdk.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks the system for the storage permission that downloads need and reports the answer: granted,
 * refused for good ("don't ask again"), or refused this time.
 */
public class FilePermissionActivity extends Activity {

    public interface PermissionCallback {
        void onResult(boolean isAllow);

        void onGranted();

        void onRefused();
    }

    private static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Shared by start and deliver. A second start before the first answer replaces the earlier
     * callback, which then gets no answer.
     */
    private static PermissionCallback pendingCallback;

    public static void start(Activity activity, PermissionCallback callback) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, FilePermissionActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            deliver(true, false);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{PERMISSION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, counts as not granted.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Counts as refused for good when denied and the system no longer asks for a rationale,
        // which after a denial points to "don't ask again". A first plain denial gives false here,
        // so onResult(false) is called.
        deliver(granted, !granted && !ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSION));
    }

    private void deliver(boolean granted, boolean refusedForGood) {
        PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            if (granted) {
                callback.onGranted();
            } else if (refusedForGood) {
                callback.onRefused();
            } else {
                callback.onResult(false);
            }
        }
        finish();
    }
}
