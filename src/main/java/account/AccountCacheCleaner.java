package account;

import app.core.UserPreferences;
import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts used on this device, newest first, for the login pages' dropdowns; each keeps its
 * password only while "remember password" was ticked at its last login.
 */
public class AccountCacheCleaner {

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("account_cache", Context.MODE_PRIVATE);
    }

    public static List<UserInfo> getUsers() {
        List<UserInfo> users = new Gson().fromJson(prefs().getString("users", "[]"),
                new TypeToken<List<UserInfo>>() { }.getType());
        return users != null ? users : new ArrayList<>();
    }

    /** Puts the user first, replacing an older entry of the same account. */
    public static void saveUser(UserInfo user) {
        List<UserInfo> users = getUsers();
        users.removeIf(u -> u.getUserId().equals(user.getUserId()));
        users.add(0, user);
        prefs().edit().putString("users", new Gson().toJson(users)).apply();
    }

    public static void deleteUser(UserInfo user) {
        List<UserInfo> users = getUsers();
        users.removeIf(u -> u.getUserId().equals(user.getUserId()));
        prefs().edit().putString("users", new Gson().toJson(users)).remove("pwd_" + user.getUserId()).apply();
    }

    /** Remembers the account's password, or forgets it (null). */
    public static void savePassword(String userId, String password) {
        prefs().edit().putString("pwd_" + userId, password).apply();
    }

    public static String getPassword(String userId) {
        return prefs().getString("pwd_" + userId, "");
    }

    /** True when the cache was cleared. */
    public static boolean clear() {
        UserManager.clearLoginInfo();
        UserPreferences.getInstance().setLastLoginUserJson("");
        return prefs().edit().clear().commit();
    }
}
