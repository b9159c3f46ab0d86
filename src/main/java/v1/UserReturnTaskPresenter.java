/*
 * Drives the return-event page through four requests on RequestExecutor, and each answer reaches
 * the view only while it is attached. Submitting a task reloads the whole list on success, so the
 * view gets onTaskListLoaded again. Claims report back with the task's or reward's list position
 * so the view can update that row. pageSize is fixed at construction and sent with every list
 * load.
 */
package v1;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import api.ApiRequest;
import j1.UserReturnTaskData;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * The return event: its rewards and tasks (api 11640, pageSize tasks), telling the server a task
 * was done (api 11641, the task's tip content), claiming a done task's points (api 11642) and a
 * waiting reward (api 11643). A refused claim is told with the server's message.
 */
public class UserReturnTaskPresenter extends BasePresenter<UserReturnTaskPresenter.UserReturnTaskView> {

    public interface UserReturnTaskView {
        void onLoadStart();

        void hideRefresh();

        void showRefreshDialog();

        void onTaskListLoaded(UserReturnTaskData data);

        void onRequestFailed();

        void showLoadingDialog();

        void onCountdownFinish(long endTime);

        void onCancelLoading();

        void showSubmitDialog();

        void onSubmitFinished();

        void onFetchFinished();

        void onRewardReceived(long taskId, String awardTips, MakeMoneyTaskInfo taskInfo, int position);

        void onRewardClaimed(int position);
    }

    /**
     * The page size for api 11640, sent unchanged with every list request.
     */
    private final int pageSize;

    public UserReturnTaskPresenter(UserReturnTaskView view, int pageSize) {
        super(view);
        this.pageSize = pageSize;
    }

    public void requestTaskList() {
        RequestExecutor.execute(() -> new ApiRequest(11640).addParam("pagesize", pageSize).send(), request -> {
            if (view == null) {
                return;
            }
            // hideRefresh runs before either outcome, so the refresh indicator ends whether or not
            // the load succeeded.
            view.hideRefresh();
            if (request.isSuccess()) {
                view.onTaskListLoaded(new Gson().fromJson(request.getData(), UserReturnTaskData.class));
            } else {
                view.onRequestFailed();
            }
        });
    }

    public void submitTask(String content) {
        view.showSubmitDialog();
        RequestExecutor.execute(() -> new ApiRequest(11641).addParam("content", content).send(), request -> {
            if (view == null) {
                return;
            }
            // onSubmitFinished ends the wait shown by showSubmitDialog on both outcomes; on
            // success the list is fetched again to show the new task state.
            view.onSubmitFinished();
            if (request.isSuccess()) {
                requestTaskList();
            } else {
                ToastUtils.show(request.getMessage());
            }
        });
    }

    /** A task's button: a done task's points are claimed; a task to do has nothing to claim. */
    public void onTaskButtonClick(int position, MakeMoneyTaskInfo task) {
        // Only status 1 can be claimed; any other status returns before the loading dialog or any
        // request.
        if (task.getStatus() != 1) {
            return;
        }
        view.showLoadingDialog();
        RequestExecutor.execute(() -> new ApiRequest(11642).addParam("task_id", task.getTaskId()).send(), request -> {
            if (view == null) {
                return;
            }
            view.onFetchFinished();
            if (!request.isSuccess()) {
                ToastUtils.show(request.getMessage());
                return;
            }
            // The tip text comes from the data's msg field and goes to the view with the task id,
            // the task and its row position.
            JsonObject data = JsonParser.parseString(request.getData()).getAsJsonObject();
            view.onRewardReceived(task.getTaskId(), data.get("msg").getAsString(), task, position);
        });
    }

    public void claimReward(int position, RewardsTaskInfo reward) {
        view.showLoadingDialog();
        // The reward's id alone identifies the claim; position is only passed back to the view.
        RequestExecutor.execute(() -> new ApiRequest(11643).addParam("reward_id", reward.getRewardId()).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onRewardClaimed(position);
            } else {
                view.onCancelLoading();
                ToastUtils.show(request.getMessage());
            }
        });
    }
}
