/*
 * Redeems a code the user typed and reports the outcome to the view. The view is told when the
 * attempt starts, then of either the rewards or the refusal.
 */
package presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import api.ApiRequest;
import model.ExchangeCodeInfo;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * Redeems a code (api 11625): the rewards it gave, or the server's refusal told to the user.
 */
public class ExchangeCodePresenter extends BasePresenter<ExchangeCodePresenter.ExchangeCodeView> {

    public interface ExchangeCodeView {
        void onExchangeStart();

        void onExchangeSuccess(List<ExchangeCodeInfo> data);

        void onExchangeFailed(String msg);
    }

    public ExchangeCodePresenter(ExchangeCodeView view) {
        super(view);
    }

    public void exchange(String code) {
        view.onExchangeStart();
        // The code is trimmed before sending, so spaces around it never reach the server. The code
        // must not be null.
        RequestExecutor.execute(() -> new ApiRequest(11625).addParam("code", code.trim()).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                // A success with no data gives the view a null list, not an empty one.
                List<ExchangeCodeInfo> rewards = request.getData() == null ? null
                        : new Gson().fromJson(request.getData(), new TypeToken<List<ExchangeCodeInfo>>() { }.getType());
                view.onExchangeSuccess(rewards);
            } else {
                // The refusal message goes both to a toast and to the view's failure hook.
                ToastUtils.show(request.getMessage());
                view.onExchangeFailed(request.getMessage());
            }
        });
    }
}
