/*
 * Fetches a game's coupons for the view. loadCouponList sends api 10914 with the stored appid
 * through RequestExecutor. In the result callback it parses the data as a JSON list of CouponInfo
 * and hands it to the view, or reports failure.
 */
package coupon;

import com.brivivia.sdk.common.entity.CouponInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * A game's coupons as the logged-in user sees them (api 10914, appid): claimed ones with their
 * code (status 1).
 */
public class CouponPresenter extends BasePresenter<CouponPresenter.CouponView> {

    public static final int API_GAME_COUPONS = 10914;

    public interface CouponView {
        void onCouponsLoaded(List<CouponInfo> data);

        void onLoadFailed();
    }

    private final String appId;

    public CouponPresenter(CouponView view, String appId) {
        super(view);
        this.appId = appId;
    }

    public void loadCouponList() {
        RequestExecutor.execute(() -> new ApiRequest(API_GAME_COUPONS).addParam("appid", appId).send(), request -> {
            // A null view means nothing is attached to receive the result, so the result is
            // dropped.
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                // The TypeToken keeps the List's element type, which Gson needs to build
                // CouponInfo objects instead of generic maps.
                List<CouponInfo> list = new Gson().fromJson(request.getData(), new TypeToken<List<CouponInfo>>() {
                }.getType());
                view.onCouponsLoaded(list);
            } else {
                view.onLoadFailed();
            }
        });
    }
}
