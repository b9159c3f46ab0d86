/*
 * Drives the checkout of a market listing. loadGoodsInfo sorts the api 12105 reply three ways: a
 * network error shows the load-failed state, and any other failure passes a null listing with the
 * server's reason. Success passes the goods object and the content tip, both read from the reply.
 * cancelPay fires api 12106 and ignores the reply. modifyRoleName sends api 12107 and reports its
 * start, then success, or failure after toasting the message.
 */
package presenters;

import com.brivivia.android.common.entity.GoodsInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * The checkout of a market listing: the listing and the tips over the pay rows (api 12105),
 * dropping an order the buyer gave up (12106) and renaming the alt account bought (12107).
 */
public class FleaBuyRolePresenter extends BasePresenter<FleaBuyRolePresenter.FleaBuyRoleView> {

    public interface FleaBuyRoleView {
        void showLoading();

        void showLoadFailed();

        /** goods is null when it can't be bought; errMsg then says why. */
        void onGoodsInfoLoaded(GoodsInfo goods, String content, String errMsg);

        void onRenameStart();

        void onRenameSuccess();

        void onRenameFailed();
    }

    public FleaBuyRolePresenter(FleaBuyRoleView view) {
        super(view);
    }

    public void loadGoodsInfo(String goodsId, int goodsType) {
        view.showLoading();
        RequestExecutor.execute(() -> new ApiRequest(12105).addParam("goodsid", goodsId).addParam("type", goodsType).send(), request -> {
            if (view == null) {
                return;
            }
            // The network error is checked before isSuccess so that a lost connection shows the
            // retry state rather than a listing that can't be bought.
            if (request.getCode() == ApiRequest.CODE_NETWORK_ERROR) {
                view.showLoadFailed();
            } else if (!request.isSuccess()) {
                view.onGoodsInfoLoaded(null, null, request.getMessage());
            } else {
                // Both goods and content come from this one data object. A successful reply must
                // carry content, since get returns null for a missing key and getAsString is
                // called on the result.
                JsonObject data = JsonParser.parseString(request.getData()).getAsJsonObject();
                view.onGoodsInfoLoaded(new Gson().fromJson(data.get("goods"), GoodsInfo.class), data.get("content").getAsString(), null);
            }
        });
    }

    public void cancelPay(String orderId, String goodsId) {
        // The reply is discarded: the view gets no callback for a cancel, whether it succeeded or
        // not.
        RequestExecutor.execute(() -> new ApiRequest(12106).addParam("orderid", orderId).addParam("goodsid", goodsId).send(), request -> {
        });
    }

    public void modifyRoleName(int type, String goodsId, String name) {
        view.onRenameStart();
        RequestExecutor.execute(() -> new ApiRequest(12107).addParam("type", type).addParam("goodsid", goodsId).addParam("name", name).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onRenameSuccess();
            } else {
                // The message is toasted before the view is told the rename failed.
                ToastUtils.show(request.getMessage());
                view.onRenameFailed();
            }
        });
    }
}
