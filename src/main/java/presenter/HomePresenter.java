/*
 * Bridges download, package and login events to an H5 home page through the view callbacks.
 * Download task changes arrive through the repository listener, package installs and removals
 * through a receiver registered on the app context, and logins through the base presenter's action
 * hooks. The set of known task hashes is seeded before listening starts and compared on each list
 * change to report removed downloads. Construction registers both listeners, and onDestroy must
 * run to unregister them.
 */
package presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SDKActions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import account.UserManager;
import app.core.SettingPreferences;
import download.DownloadHelper;
import download.DownloadRepository;
import download.DownloadTask;
import mvp.BasePresenter;

/**
 * Tells an H5 page what happens to the games it offers: download progress and failures, removed
 * downloads, games installed or uninstalled, and the user logging in. An installed game's
 * finished download is deleted when the settings say so.
 */
public class HomePresenter extends BasePresenter<HomePresenter.HomeViewCallback> implements DownloadRepository.Listener {

    public interface HomeViewCallback {
        void onDownloadError(String fileHash);

        void onInstallCallback(String packageName);

        void onUninstallApp(String packageName);

        void onDeleteDownload(String fileHash);

        void onDownloadProgress(DownloadTask task);

        void onLoginCallback(String userInfoJson);
    }

    /**
     * Hashes of the tasks seen at the last list change. Its difference with the current list gives
     * the deleted downloads.
     */
    private final Set<String> knownTasks = new HashSet<>();
    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (view == null || intent.getData() == null) {
                return;
            }
            // For a package: data URI, the scheme-specific part is the package name.
            String packageName = intent.getData().getSchemeSpecificPart();
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                // Cleanup runs before the view hears of the install, and only finished tasks of
                // that package are deleted.
                if (SettingPreferences.getInstance().isAutoDeleteAfterInstall()) {
                    // 安装后删除安装包: the installed game's finished download and its file go
                    for (DownloadTask task : DownloadRepository.getAll()) {
                        if (packageName.equals(task.getPackageName()) && task.getState() == DownloadTask.STATE_FINISHED) {
                            DownloadHelper.delete(task, true);
                        }
                    }
                }
                view.onInstallCallback(packageName);
            } else {
                view.onUninstallApp(packageName);
            }
        }
    };

    public HomePresenter(HomeViewCallback view) {
        super(view);
        // Seeding before registering means the first list change reports only tasks that vanish
        // after this point.
        for (DownloadTask task : DownloadRepository.getAll()) {
            knownTasks.add(task.getFileHash());
        }
        DownloadRepository.register(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        BaseApplication.getAppContext().registerReceiver(packageReceiver, filter);
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(SDKActions.LOGIN_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (view != null && SDKActions.LOGIN_SUCCESS.equals(intent.getAction())) {
            // The logged-in user's info is passed on as a JSON string.
            view.onLoginCallback(new Gson().toJson(UserManager.getUserInfo()));
        }
    }

    @Override
    public void onTaskChanged(DownloadTask task, int state) {
        if (view == null) {
            return;
        }
        // A failure reports only the hash. Every other state, finished included, goes out as
        // progress with the whole task.
        if (state == DownloadTask.STATE_FAILED) {
            view.onDownloadError(task.getFileHash());
        } else {
            view.onDownloadProgress(task);
        }
    }

    @Override
    public void onListChanged() {
        Set<String> now = new HashSet<>();
        for (DownloadTask task : DownloadRepository.getAll()) {
            now.add(task.getFileHash());
        }
        // E.g. known {a, b} and now {b, c}: only a is reported as deleted, and the set becomes {b,
        // c}. The set is refreshed even when no view is attached.
        for (String hash : knownTasks) {
            if (!now.contains(hash) && view != null) {
                view.onDeleteDownload(hash);
            }
        }
        knownTasks.clear();
        knownTasks.addAll(now);
    }

    @Override
    public void onDestroy() {
        DownloadRepository.unregister(this);
        BaseApplication.getAppContext().unregisterReceiver(packageReceiver);
        super.onDestroy();
    }
}
