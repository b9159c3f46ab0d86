/*
 * Opens the system installer on a downloaded package file and records the package names of the
 * tasks saved at that path. A game then counts as installing from the moment the installer is
 * opened until the system reports it as installed.
 */
package install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.brivivia.framework.base.BaseApplication;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import download.DownloadRepository;
import download.DownloadTask;
import util.AppUtils;

/**
 * Hands a downloaded package to the system installer, and remembers which games are being
 * installed until they are.
 */
public class InstallManager {

    private static final InstallManager INSTANCE = new InstallManager();
    /**
     * The set is synchronized because install and isInstalling may be called from different
     * threads.
     */
    private final Set<String> installingPackages = Collections.synchronizedSet(new HashSet<String>());

    public static InstallManager getInstance() {
        return INSTANCE;
    }

    public void install(String path) {
        Context context = BaseApplication.getAppContext();
        // The file is shared through a content URI whose authority is the app's package name plus
        // ".fileprovider"; that authority must match the provider the app declares.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Every task saved at this path records its package. A path that matches no task records
        // nothing, so isInstalling stays false for it.
        for (DownloadTask task : DownloadRepository.getAll()) {
            if (path.equals(task.getFilePath())) {
                installingPackages.add(task.getPackageName());
            }
        }
        // The package is recorded before the installer starts, so isInstalling is already true
        // while the installer screen is showing.
        context.startActivity(intent);
    }

    /** The installer was opened for this game and it is not installed yet. */
    public boolean isInstalling(String packageName) {
        // Entries are never removed; once the app is installed, the last check makes this false.
        return packageName != null && installingPackages.contains(packageName) && !AppUtils.isAppInstalled(packageName);
    }}
