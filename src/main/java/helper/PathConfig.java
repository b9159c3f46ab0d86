package helper;

import com.brivivia.framework.base.BaseApplication;

import java.io.File;

/**
 * Where the app keeps its downloaded files.
 */
public class PathConfig {

    /** The downloaded images (splash ads), each named by the md5 of its URL. */
    public static String imageDir = BaseApplication.getAppContext().getCacheDir() + File.separator + "images" + File.separator;
}
