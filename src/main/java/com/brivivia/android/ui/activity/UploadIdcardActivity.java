/*
 * Collects two image URLs in images, one per card side, and shows each in its ImageView. A tap
 * records the side in picking and opens the shared ImagePicker. The picker's callback stores the
 * URL under whatever side picking holds at that moment. onActivityResult forwards every result to
 * the picker, and confirm returns a result only once both slots are filled.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.ImagePicker;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mvp.BasePresenter;

/**
 * The ID card's two photos, front and back, each picked from the phone; confirming hands them
 * back to the opener as "KEY_ID_IMG" (front first). The opener's earlier photos come in the same
 * extra.
 */
public class UploadIdcardActivity extends BaseTitleActivity<BasePresenter<?>> {

    public ImageView mIvFront;
    public ImageView mIvBack;

    /** Front and back; null until picked. */
    public final String[] images = new String[2];

    public ImagePicker imagePicker;

    // the side the picker is open for: 0 front, 1 back
    private int picking;

    @Override
    public BasePresenter<?> createPresenter() {
        // No presenter is used on this page.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_upload_idcard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("上传身份证");
        mIvFront = findViewById(R.id.iv_idcard_front);
        mIvBack = findViewById(R.id.iv_idcard_back);
        List<String> given = getIntent().getStringArrayListExtra("KEY_ID_IMG");
        // Takes at most the first two entries. A null or shorter list leaves the remaining slots
        // null, so those sides must still be picked before confirming.
        for (int i = 0; given != null && i < Math.min(2, given.size()); i++) {
            images[i] = given.get(i);
            showImage(i);
        }
        // The callback writes into the side set by the last pick call, which lets one picker serve
        // both sides.
        imagePicker = new ImagePicker(false, imageUrl -> {
            images[picking] = imageUrl;
            showImage(picking);
        });
        mIvFront.setOnClickListener(v -> pick(0));
        mIvBack.setOnClickListener(v -> pick(1));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Both sides are required; if either is missing, a toast is shown and the page stays
            // open.
            if (images[0] == null || images[1] == null) {
                showToast("请上传身份证正反面照片");
                return;
            }
            // Arrays.asList keeps index order, so the list is front then back, the same order
            // onCreate reads it in.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("KEY_ID_IMG", new ArrayList<>(Arrays.asList(images))));
            finish();
        });
    }

    private void pick(int side) {
        // picking must be set before the picker opens, because the callback reads it when the
        // image comes back.
        picking = side;
        imagePicker.pickImage();
    }

    private void showImage(int side) {
        // Each side maps to its own view: 0 to the front view, any other value to the back view.
        Glide.with(this).load(images[side]).into(side == 0 ? mIvFront : mIvBack);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the picker after the base class has seen it, whatever its request
        // code.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }
}
