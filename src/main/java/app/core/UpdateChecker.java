/*
 * Asks the server whether a newer version exists for the installed version code and, when one
 * does, hands it to UpdateManager over the current activity. checkUpdate runs the request in an
 * AsyncTask; its result goes to showUpdate, which counts views per version in UserPreferences to
 * honour the server's show limit on automatic checks.
 */
package app.core;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.brivivia.android.common.entity.UpdateInfo;

import utils.ActivityUtils;

import api.ApiRequest;

import display.ViewUtils;

import lifecycle.AppActivityTracker;

import toast.ToastUtils;

/**
 * 版本更新管理
 */
public class UpdateChecker {

    /** The update check: data is the newer version offered for the app's version_code, or empty. */
    public static final int API_CHECK_UPDATE = 17001;

    public static UpdateChecker instance;

    public boolean updateShown;
    public boolean autoCheck;

    public static synchronized UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    /**
     * 检测更新
     */
    public void checkUpdate(boolean autoCheck) {
        // Stored in a shared field that the task reads later, so a second call before the first
        // finishes changes how the first reports its result.
        this.autoCheck = autoCheck;
        new AsyncTask<Void, Void, UpdateInfo>() {

            @Override
            public UpdateInfo doInBackground(Void... params) {
                try {
                    ApiRequest request = new ApiRequest(API_CHECK_UPDATE).addParam("version_code", ViewUtils.getVersionCode()).send();
                    if (request.isSuccess() && !TextUtils.isEmpty(request.getData())) {
                        return UpdateInfo.parse(request.getData());
                    } else {
                        if (!UpdateChecker.this.autoCheck) {
                            ToastUtils.show(request.getMessage());
                        }
                        // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so
                        // after a failed or empty response the up-to-date toast below is not
                        // shown.
                        cancel(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cancel(true);
                }
                return null;
            }

            @Override
            public void onPostExecute(UpdateInfo updateInfo) {
                if (updateInfo != null) {
                    // Set even when showUpdate then returns early for a dead activity or the show
                    // limit.
                    updateShown = true;
                    showUpdate(updateInfo);
                } else if (!UpdateChecker.this.autoCheck) {
                    ToastUtils.show("当前已是最新版本");
                }
            }
        }.execute();
    }

    public final void showUpdate(UpdateInfo updateInfo) {
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (updateInfo == null || !ActivityUtils.isActivityAlive(activity)) {
            return;
        }

        int updateShownCount = UserPreferences.getInstance().getInt(updateInfo.getVersion(), 0);
        // The show limit applies only when autoCheck is true, and a limit of 0 or less means no
        // limit. With a limit of 3, the dialog shows at counts 0, 1 and 2, then stops for that
        // version.
        if (autoCheck && updateInfo.getShowLimit() > 0 && updateShownCount >= updateInfo.getShowLimit()) {
            return;
        }
        // Manual checks also raise the count, so they use up automatic views: with a limit of 3
        // and two manual views, an automatic check shows once more.
        UserPreferences.getInstance().putInt(updateInfo.getVersion(), ++updateShownCount);
        UpdateManager.getInstance().checkUpdate(activity, autoCheck, updateInfo);
    }

}
