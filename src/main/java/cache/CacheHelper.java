package cache;

import com.bumptech.glide.Glide;

import java.io.File;

import com.brivivia.framework.base.BaseApplication;

/**
 * The app's cache (its cache dirs, images included): its size and clearing it.
 */
public class CacheHelper {

    public static long getCacheSize() {
        return size(BaseApplication.getAppContext().getCacheDir()) + size(BaseApplication.getAppContext().getExternalCacheDir());
    }

    public static void clear() {
        delete(BaseApplication.getAppContext().getCacheDir());
        delete(BaseApplication.getAppContext().getExternalCacheDir());
    }

    private static long size(File f) {
        if (f == null || !f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                total += size(c);
            }
        }
        return total;
    }

    /** Deletes what is inside dir, keeping dir itself. */
    private static void delete(File dir) {
        File[] children = dir != null ? dir.listFiles() : null;
        if (children != null) {
            for (File c : children) {
                delete(c);
                c.delete();
            }
        }
    }

    /** Sets up the image cache before the first page loads images. */
    public static void init() {
        Glide.get(BaseApplication.getAppContext());
    }
}
