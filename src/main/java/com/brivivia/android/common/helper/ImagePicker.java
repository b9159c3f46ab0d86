package com.brivivia.android.common.helper;

import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import lifecycle.AppActivityTracker;

/**
 * Lets the user pick images from the phone for the screen in front; that screen hands its
 * activity results to onActivityResult, which tells the listener each picked image.
 */
public class ImagePicker {

    public static final int REQUEST_PICK_IMAGE = 4;

    public interface ImageSelectListener {
        void onImageSelected(String imageUrl);
    }

    private final boolean multiple;
    private final ImageSelectListener listener;

    /** multiple: several images may be picked at once. */
    public ImagePicker(boolean multiple, ImageSelectListener listener) {
        this.multiple = multiple;
        this.listener = listener;
    }

    public void pickImage() {
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                select(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            select(data.getData());
        }
    }


    /** A picked file by its path (so it can be uploaded), anything else by its address. */
    private void select(Uri uri) {
        listener.onImageSelected("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
    }
}
