/*
 * Fetches a top-up page's data from api 21350 for the pay scene fixed at construction. It hands
 * the parsed TopUpPageResp, or the server's failure message, to the view. No callback marks the
 * start of a load, and a reply that arrives after the view is released is dropped.
 */
package presenter;

import com.brivivia.android.data.bean.TopUpPageResp;
import com.google.gson.Gson;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/** Loads a top-up or VIP page by its pay scene. */
public class TopUpPresenter extends BasePresenter<TopUpPresenter.TopUpView> {

    /** The api of a top-up page's balance and options. */
    public static final int API_TOP_UP_PAGE = 21350;

    public interface TopUpView {
        void onPageLoaded(TopUpPageResp page);

        void onPageFailed(String msg);
    }

    /**
     * Sent as the scene parameter on every load; it is fixed for this presenter's life.
     */
    private final int scene;

    public TopUpPresenter(TopUpView view, int scene) {
        super(view);
        this.scene = scene;
    }

    public void loadPage() {
        RequestExecutor.execute(() -> new ApiRequest(API_TOP_UP_PAGE).addParam("scene", scene).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onPageLoaded(new Gson().fromJson(request.getData(), TopUpPageResp.class));
            } else {
                view.onPageFailed(request.getMessage());
            }
        });
    }
}
