package presenter;

import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * The money-saving card page (api 11630) and claiming the free card (api 11631, once per user;
 * a refusal is told with the server's message). A claim names the games the card is good for.
 */
public class SaveMoneyCardPresenter extends BasePresenter<SaveMoneyCardPresenter.View> {

    public interface View {
        void showLoading();

        void showLoadFailed();

        void onGetPageInfo(SaveMoneyCardPageResp resp);

        void showAppListDialog(List<AppInfo> apps);

        void onReceiveSuccess();
    }

    public SaveMoneyCardPresenter(View view) {
        super(view);
    }

    public void requestPageData() {
        view.showLoading();
        RequestExecutor.execute(() -> new ApiRequest(11630).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onGetPageInfo(new Gson().fromJson(request.getData(), SaveMoneyCardPageResp.class));
            } else {
                view.showLoadFailed();
            }
        });
    }

    public void receiveCard() {
        RequestExecutor.execute(() -> new ApiRequest(11631).send(), request -> {
            if (view == null) {
                return;
            }
            if (!request.isSuccess()) {
                ToastUtils.show(request.getMessage());
                return;
            }
            view.onReceiveSuccess();
            List<AppInfo> apps = new Gson().fromJson(request.getData(), new TypeToken<List<AppInfo>>() { }.getType());
            view.showAppListDialog(apps);
            requestPageData();
        });
    }

    /** What the SDK opened the page for, with its own user: claiming the free card. */
    public void handlePendingAction() {
        receiveCard();
    }
}
