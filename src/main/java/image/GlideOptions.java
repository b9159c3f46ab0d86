package image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * How the app's images are cached.
 */
public class GlideOptions {

    /** Keep the downloaded image file. */
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.DATA;
}
