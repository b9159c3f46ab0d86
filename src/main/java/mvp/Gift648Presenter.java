/*
 * The presenter keeps no paging state of its own: loadPage is passed straight to a Gift648VipDL
 * built with the same view, the AppInfo class and the list api. The two claim methods each run one
 * request through RequestExecutor and answer in its callback. A successful reply's data is parsed
 * with Gson into a GiftInfo or a CouponInfo for the view.
 */
package mvp;

import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.Gson;

import api.ApiRequest;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * The 648 zone: its pages of games (api 11604), claiming a gift (api 11605, the code comes
 * back) and a coupon (api 11606). A refusal is told to the user with the server's message.
 */
public class Gift648Presenter extends BasePresenter<Gift648Presenter.View> implements ListHelper.DataSource {

    public interface View extends ListHelper.View<AppInfo> {
        void onRequestEnd();

        void onGiftReceived(GiftInfo giftInfo);

        void onCouponReceived(CouponInfo couponInfo);

        void onLoadError();
    }

    private final Gift648VipDL<AppInfo> loader;

    public Gift648Presenter(View view) {
        super(view);
        loader = new Gift648VipDL<>(view, AppInfo.class, 11604);
    }

    @Override
    public void loadPage(int page) {
        loader.loadPage(page);
    }

    public void requestGiftReceive(String giftId) {
        RequestExecutor.execute(() -> new ApiRequest(11605).addParam("gift_id", giftId).send(), request -> {
            // onDestroy sets view to null, so a reply that arrives after the screen is gone is
            // dropped.
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onGiftReceived(new Gson().fromJson(request.getData(), GiftInfo.class));
            } else {
                // On failure the server's message is toasted, then onRequestEnd tells the view the
                // claim is over.
                ToastUtils.show(request.getMessage());
                view.onRequestEnd();
            }
        });
    }

    public void requestCouponReceive(CouponInfo coupon) {
        RequestExecutor.execute(() -> new ApiRequest(11606).addParam("coupon_id", coupon.getCouponId()).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onCouponReceived(new Gson().fromJson(request.getData(), CouponInfo.class));
            } else {
                ToastUtils.show(request.getMessage());
                // A failed coupon claim ends with onLoadError instead of onRequestEnd.
                view.onLoadError();
            }
        });
    }
}
