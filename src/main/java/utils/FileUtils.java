/*
 * Checks and deletes files by path; a null path gives false rather than throwing.
 */
package utils;

import java.io.File;

/**
 * Files on the phone.
 */
public class FileUtils {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }
}
