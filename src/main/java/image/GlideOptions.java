package image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's usual Glide options for game icons and pictures: cached on disk in every size.
 */
public class GlideOptions {

    public static final RequestOptions DEFAULT = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
}
