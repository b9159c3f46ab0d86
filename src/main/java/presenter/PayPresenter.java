/*
 * Two independent requests follow the same shape. Each tells the view it started, sends its
 * parameters, and then reports either a Gson-parsed body or a bare failure callback. Init (api
 * 21330) carries the user's name and token, and price (api 21331) carries only the app id, money,
 * coupon and subsidy state. Nothing is stored here, so the caller passes the coupon and subsidy
 * state anew on each price request.
 */
package presenter;

import com.google.gson.Gson;

import api.ApiRequest;
import appcontext.AppContextHelper;
import mvp.BasePresenter;
import response.PayInfoCallback;
import response.PayInfoResult;
import task.RequestExecutor;

/**
 * The checkout's amounts: the start (the order's amounts and the user's coupons for it), and the
 * amount again after a coupon or the subsidy changed.
 */
public class PayPresenter extends BasePresenter<PayPresenter.View> {

    public interface View {
        void showLoadingDialog();

        void onInitStart();

        void onInitSuccess(PayInfoCallback payInfoCallback);

        void onInitFailed();

        void onPriceSuccess(PayInfoResult payInfoResult);

        void onPriceFailed();
    }

    public PayPresenter(View view) {
        super(view);
    }

    public void requestInit(String userName, String token, double money) {
        // The view is used here without a null check, so these methods are meant to be called only
        // while it is attached; the callbacks check again because it may detach before the reply.
        view.onInitStart();
        RequestExecutor.execute(() -> new ApiRequest(21330).addParam("username", userName).addParam("token", token)
                .addParam("appid", AppContextHelper.getAppId()).addParam("money", money).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onInitSuccess(new Gson().fromJson(request.getData(), PayInfoCallback.class));
            } else {
                view.onInitFailed();
            }
        });
    }

    public void requestPrice(double money, String couponId, int subsidyState) {
        view.showLoadingDialog();
        // The app id comes from AppContextHelper, not from the caller.
        RequestExecutor.execute(() -> new ApiRequest(21331).addParam("appid", AppContextHelper.getAppId()).addParam("money", money)
                .addParam("coupon_id", couponId).addParam("subsidy_state", subsidyState).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onPriceSuccess(new Gson().fromJson(request.getData(), PayInfoResult.class));
            } else {
                view.onPriceFailed();
            }
        });
    }
}
