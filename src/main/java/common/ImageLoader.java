package common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import image.GlideOptions;

/**
 * Loads an image address into a view, with a placeholder and an error image.
 */
public class ImageLoader {

    public void load(ImageView view, int placeholder, int error, String url) {
        Glide.with(view.getContext()).load(url).diskCacheStrategy(GlideOptions.DEFAULT)
                .placeholder(placeholder).error(error).into(view);
    }
}
