/*
 * Fills a three-column grid with one square, centre-cropped ImageView per URL, at most nine, each
 * loaded with Glide.
 */
package com.brivivia.android.ui.widget.gridpic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Up to nine pictures in rows of three.
 */
public class NineGridlayout extends GridLayout {

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setImagesUrlList(List<String> urls) {
        // The grid is rebuilt from scratch, so repeated calls don't pile up pictures.
        removeAllViews();
        // Each cell is a third of the screen width, not of this view. For example, on a 1080 px
        // wide screen each cell is 360 px, whatever padding the grid has.
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        for (int i = 0; i < Math.min(urls.size(), 9); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
            Glide.with(image).load(urls.get(i)).placeholder(R.drawable.app_img_default_icon).into(image);
        }
    }
}
