package presenters;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * Claims a first-charge coupon of a game (api 11606); a refusal is told with the server's
 * message.
 */
public class FirstPayCouponPresenter extends BasePresenter<FirstPayCouponPresenter.CouponView> {

    public interface CouponView {
        void showLoading();

        void hideLoading();

        /** The coupons of game appId were claimed. */
        void onCouponClaimed(String appId);
    }

    public FirstPayCouponPresenter(CouponView view) {
        super(view);
    }

    public void claimCoupon(String couponId, String appId, String type) {
        view.showLoading();
        RequestExecutor.execute(() -> new ApiRequest(11606).addParam("coupon_id", couponId)
                .addParam("appid", appId).addParam("type", type).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onCouponClaimed(appId);
            } else {
                view.hideLoading();
                ToastUtils.show(request.getMessage());
            }
        });
    }
}
