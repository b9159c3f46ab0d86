package com.brivivia.android.common.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import lifecycle.AppActivityTracker;

/**
 * Picks pictures from the gallery for the showing page (which hands its results here) and tells
 * the listener the file path of each: a picked file as it is, other content copied into the
 * app's cache. multiple: more than one at a time.
 */
public class ImagePicker {

    public static final int REQUEST_CODE = 0x1F0;

    public interface ImageSelectListener {
        void onImageSelected(String path);
    }

    private final boolean multiple;
    private final ImageSelectListener listener;

    public ImagePicker(boolean multiple, ImageSelectListener listener) {
        this.multiple = multiple;
        this.listener = listener;
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        AppActivityTracker.getInstance().getCurrentActivity().startActivityForResult(intent, REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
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

    private void select(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            listener.onImageSelected(uri.getPath());
            return;
        }
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        File copy = new File(activity.getCacheDir(), "picked_" + System.nanoTime());
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            in.transferTo(out);
            listener.onImageSelected(copy.getPath());
        } catch (Exception e) {
            toast.ToastUtils.show("图片读取失败");
        }
    }
}
