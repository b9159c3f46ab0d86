package image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The app's image cache choice for Glide.
 */
public class GlideOptions {

    /** Keeps both the downloaded and the resized image. */
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.ALL;
}
