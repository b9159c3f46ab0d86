package utils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The disk cache that carries data from one start of the app to the next: a file per key, as
 * text or as a parcel.
 */
public class RestartHelper {

    private final File dir;

    public static RestartHelper with(Context context) {
        return new RestartHelper(context);
    }

    public static RestartHelper getCache(Context context) {
        return new RestartHelper(context);
    }

    private RestartHelper(Context context) {
        dir = new File(context.getFilesDir(), "restart_cache");
        dir.mkdirs();
    }

    public String get(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public void put(String key, String value) {
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    /** The parcel kept under key, positioned at its start, or null. */
    public Parcel getCache(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        parcel.setDataPosition(0);
        return parcel;
    }

    public void putCache(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        write(key, parcel.marshall());
        parcel.recycle();
    }

    private byte[] read(String key) {
        try {
            File file = new File(dir, key);
            return file.exists() ? Files.readAllBytes(file.toPath()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void write(String key, byte[] data) {
        try {
            Files.write(new File(dir, key).toPath(), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Drops all prepared data, so the next start loads afresh. */
    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
