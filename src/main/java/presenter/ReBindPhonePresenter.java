package presenter;

import com.brivivia.sdk.common.user.UserInfo;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * Moves an account to a new phone, proven by the codes texted to the old and the new phone.
 */
public class ReBindPhonePresenter extends BasePresenter<ReBindPhonePresenter.Callback> {

    public interface Callback {
        /** The request has started. */
        void onRebindStart();

        void onError(String errorMsg);

        void onRebindSuccess(UserInfo userInfo);
    }

    public ReBindPhonePresenter(Callback view) {
        super(view);
    }

    /** Api 706; codes: the old phone's code followed by the new phone's. */
    public void rebindPhone(String userName, String token, String phone, String codes) {
        view.onRebindStart();
        RequestExecutor.execute(() -> new ApiRequest(706).addParam("username", userName).addParam("token", token)
                .addParam("phone", phone).addParam("code", codes).send(), reply -> {
            if (view == null) {
                return;
            }
            if (reply.isSuccess()) {
                view.onRebindSuccess(UserInfo.parseGson(reply.getData()));
            } else {
                view.onError(reply.getMessage());
            }
        });
    }
}
