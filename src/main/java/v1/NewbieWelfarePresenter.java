/*
 * Drives the newbie welfare page. Each action sends one ApiRequest through RequestExecutor, and
 * when the answer comes back and the view is still attached, the answer becomes a view call. The
 * loaded page and a claimed gift are parsed from the response data with Gson, while a coupon
 * claim's success carries no data.
 */
package v1;

import com.brivivia.android.data.bean.NewbieWelfareResp;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.Gson;

import org.json.JSONArray;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * The newbie welfare page: loads it (api 11610), claims the newbie coupons (api 11611, the
 * coupon ids as a JSON array) and one game gift (api 11612). A refusal is told to the user with
 * the server's message.
 */
public class NewbieWelfarePresenter extends BasePresenter<NewbieWelfarePresenter.NewbieWelfareView> {

    public interface NewbieWelfareView {
        void onLoading();

        void onLoadFailed();

        void onLoadNewbieWelfareSuccess(NewbieWelfareResp resp);

        void onReceiveAppGiftSuccess(GiftInfo giftInfo);

        void onReceiveCouponsSuccess();
    }

    public NewbieWelfarePresenter(NewbieWelfareView view) {
        super(view);
    }

    public void loadData() {
        // onLoading is shown before the request starts, and the answer then ends it with either
        // onLoadNewbieWelfareSuccess or onLoadFailed.
        view.onLoading();
        RequestExecutor.execute(() -> new ApiRequest(11610).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onLoadNewbieWelfareSuccess(new Gson().fromJson(request.getData(), NewbieWelfareResp.class));
            } else {
                view.onLoadFailed();
            }
        });
    }

    public void receiveNewbieCoupons(JSONArray couponIds) {
        // couponIds goes as one JSON array parameter, so all listed coupons are claimed in a
        // single request; a refusal shows only a toast, with no view call.
        RequestExecutor.execute(() -> new ApiRequest(11611).addParam("coupon_ids", couponIds).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onReceiveCouponsSuccess();
            } else {
                ToastUtils.show(request.getMessage());
            }
        });
    }

    public void receiveAppGift(String giftId) {
        RequestExecutor.execute(() -> new ApiRequest(11612).addParam("gift_id", giftId).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                // The response data is parsed into the GiftInfo that the view receives.
                view.onReceiveAppGiftSuccess(new Gson().fromJson(request.getData(), GiftInfo.class));
            } else {
                ToastUtils.show(request.getMessage());
            }
        });
    }
}
