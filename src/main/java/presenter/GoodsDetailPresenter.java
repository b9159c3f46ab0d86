/*
 * Loads one market listing for its detail screen and runs the seller's off-sale and delete actions
 * on it. The listing id given at construction drives the load, while each action uses the id
 * passed to it. Loading uses the view's loading/hide pair, and the actions use its progress pair.
 */
package presenter;

import com.brivivia.android.common.entity.GoodsInfo;
import com.google.gson.Gson;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * A market listing's detail (api 12102) and the seller's actions on it: taking it off sale
 * (12103) and deleting a record that was taken down (12104).
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailPresenter.DetailView> {

    public interface DetailView {
        void onGoodsLoaded(GoodsInfo goodsInfo);

        void showLoadError();

        void showLoading();

        void showError();

        void hideLoading();

        void showProgress();

        void hideProgress();

        void onCancelSuccess();

        void onDeleteSuccess();
    }

    private final String goodsId;

    public GoodsDetailPresenter(DetailView view, String goodsId) {
        super(view);
        this.goodsId = goodsId;
    }

    /** Loads the detail (again). */
    public void retry() {
        // Serves the first load as well as retries. The loading state is cleared on any reply,
        // before success or failure is handled.
        view.showLoading();
        RequestExecutor.execute(() -> new ApiRequest(12102).addParam("goodsid", goodsId).send(), request -> {
            if (view == null) {
                return;
            }
            view.hideLoading();
            if (request.isSuccess()) {
                view.onGoodsLoaded(new Gson().fromJson(request.getData(), GoodsInfo.class));
            } else {
                // A failed load shows a toast, then calls both of the view's error hooks, the load
                // error first.
                ToastUtils.show(request.getMessage());
                view.showLoadError();
                view.showError();
            }
        });
    }

    public void cancelSale(String goodsId) {
        act(12103, goodsId, false);
    }

    public void deleteRecord(String goodsId) {
        act(12104, goodsId, true);
    }

    /**
     * The delete flag chooses which success hook fires. On success the progress stays up for the
     * view's success hook to handle, while a failure hides it and toasts the message.
     */
    private void act(int api, String goodsId, boolean delete) {
        view.showProgress();
        RequestExecutor.execute(() -> new ApiRequest(api).addParam("goodsid", goodsId).send(), request -> {
            if (view == null) {
                return;
            }
            if (!request.isSuccess()) {
                view.hideProgress();
                ToastUtils.show(request.getMessage());
            } else if (delete) {
                view.onDeleteSuccess();
            } else {
                view.onCancelSuccess();
            }
        });
    }
}
