/*
 * Opens one private SharedPreferences file once, in the constructor, and wraps it in typed getters
 * and setters. Each getter returns the given default when the key is absent. Each setter writes
 * through its own editor with apply(), so a subclass only picks the file name and its keys.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the app's preference files: one SharedPreferences file per subclass.
 */
public class BasePrefs {

    private final Context context;
    private final SharedPreferences prefs;

    public BasePrefs(Context context, String fileName) {
        this.context = context;
        // Two instances with the same fileName read and write the same data.
        this.prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() returns before the write reaches disk, but a get made right after it already
        // sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
