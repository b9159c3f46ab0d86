package presenter;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import api.ApiRequest;
import listing.ListPresenter;
import mvp.BasePresenter;
import paging.PageResult;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * One kind of tasks (type 1 limited-time, 2 daily, 3 newbie, 4 achievement): pages of them with
 * the kind's rules and the user's points (api 11616), claiming a done task's points (api 11617)
 * and telling the server a task was done (api 11618, the task's tip content).
 */
public class MakeMoneyTaskPresenter extends BasePresenter<MakeMoneyTaskPresenter.View> implements ListHelper.DataSource {

    public interface View extends ListHelper.View<MakeMoneyTaskInfo> {
        void updateHeader(String rule, String time, long integral);

        void updateIntegral(long integral);

        /** The task's button was tapped while it is still to do: go and do it. */
        void handleTaskItem(int position, MakeMoneyTaskInfo item);

        void showRequestProgress();

        void dismissProgress();

        void showFeedbackProgress();

        void dismissFeedbackProgress();

        void refreshAfterDelay();

        void onRewardClaimed(long integral, String msg, MakeMoneyTaskInfo item, int position);
    }

    private final ListPresenter<MakeMoneyTaskInfo> loader;

    public MakeMoneyTaskPresenter(View view, int type) {
        super(view);
        loader = new ListPresenter<MakeMoneyTaskInfo>(view, MakeMoneyTaskInfo.class, 11616, false) {
            @Override
            protected PageResult<MakeMoneyTaskInfo> parsePage(String data) {
                JsonObject obj = JsonParser.parseString(data).getAsJsonObject();
                if (MakeMoneyTaskPresenter.this.view != null) {
                    MakeMoneyTaskPresenter.this.view.updateHeader(obj.get("rule").getAsString(),
                            obj.has("time") ? obj.get("time").getAsString() : "", obj.get("integral").getAsLong());
                }
                return super.parsePage(data);
            }
        };
        loader.addParam("type", type);
    }

    @Override
    public void loadPage(int page) {
        loader.loadPage(page);
    }

    public void refresh() {
        loadPage(1);
    }

    /** A task's button: to do → go and do it; done → claim its points. */
    public void onTaskButtonClick(int position, MakeMoneyTaskInfo item) {
        if (item.getStatus() == 0) {
            view.handleTaskItem(position, item);
        } else if (item.getStatus() == 1) {
            claimReward(position, item);
        }
    }

    public void claimReward(int position, MakeMoneyTaskInfo item) {
        view.showRequestProgress();
        RequestExecutor.execute(() -> new ApiRequest(11617).addParam("task_id", item.getTaskId()).send(), request -> {
            if (view == null) {
                return;
            }
            view.dismissProgress();
            if (!request.isSuccess()) {
                ToastUtils.show(request.getMessage());
                return;
            }
            JsonObject data = JsonParser.parseString(request.getData()).getAsJsonObject();
            MakeMoneyTaskInfo task = data.has("task") ? new Gson().fromJson(data.get("task"), MakeMoneyTaskInfo.class) : null;
            view.onRewardClaimed(data.get("integral").getAsLong(), data.get("msg").getAsString(), task, position);
        });
    }

    /** Tells the server the task the tip names was done, then reloads the list a little later. */
    public void sendTip(String content) {
        view.showFeedbackProgress();
        RequestExecutor.execute(() -> new ApiRequest(11618).addParam("content", content).send(), request -> {
            if (view == null) {
                return;
            }
            view.dismissFeedbackProgress();
            if (request.isSuccess()) {
                view.refreshAfterDelay();
            } else {
                ToastUtils.show(request.getMessage());
            }
        });
    }
}
