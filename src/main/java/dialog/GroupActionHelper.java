package dialog;

import android.app.Activity;

import api.ApiRequest;
import task.RequestExecutor;
import toast.ToastUtils;
import utils.ActivityUtils;

/**
 * Actions on a group that go to the app's backend.
 */
public class GroupActionHelper {

    public static final int API_REPORT = 16007;

    /** Reports the group (what is reported: content) and tells the user how it went. */
    public static void startReport(Activity activity, String groupId, String content) {
        RequestExecutor.execute(() -> new ApiRequest(API_REPORT).addParam("group_id", groupId)
                .addParam("content", content).send(), request -> {
            if (ActivityUtils.isAlive(activity)) {
                ToastUtils.show(request.isSuccess() ? "举报成功，我们会尽快处理" : request.getMessage());
            }
        });
    }
}
