package i1;

import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

/**
 * The app's image cache.
 */
public class CacheHelper {

    /** Sets up the image cache before the first page loads images. */
    public static void init() {
        Glide.get(BaseApplication.getAppContext());
    }
}
