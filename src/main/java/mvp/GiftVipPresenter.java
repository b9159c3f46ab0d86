/*
 * Has the same shape as the 648 zone: loadPage is passed to a Gift648VipDL made with the view and
 * GiftVipAppEntity, and a gift claim runs through RequestExecutor and is answered in its callback.
 */
package mvp;

import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.Gson;

import api.ApiRequest;
import task.RequestExecutor;

/**
 * The VIP gift zone: its pages of games (api 11607) and claiming a gift (api 11605); a refusal
 * comes back with the server's code (300041/300042: not VIP enough) and message.
 */
public class GiftVipPresenter extends BasePresenter<GiftVipPresenter.View> implements ListHelper.DataSource {

    public interface View extends ListHelper.View<GiftVipAppEntity> {
        void onGiftReceived(GiftInfo giftInfo);

        void onReceiveError(int errorCode, String errorMsg);
    }

    private final Gift648VipDL<GiftVipAppEntity> loader;

    public GiftVipPresenter(View view) {
        super(view);
        loader = new Gift648VipDL<>(view, GiftVipAppEntity.class, 11607);
    }

    @Override
    public void loadPage(int page) {
        loader.loadPage(page);
    }

    public void requestGiftReceive(String giftId) {
        RequestExecutor.execute(() -> new ApiRequest(11605).addParam("gift_id", giftId).send(), request -> {
            // A reply that arrives after onDestroy finds view null and is ignored.
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                // The reply's data is parsed as the GiftInfo of the claimed gift.
                view.onGiftReceived(new Gson().fromJson(request.getData(), GiftInfo.class));
            } else {
                // Nothing is toasted here; the code and the message both go to the view, which
                // decides what to show.
                view.onReceiveError(request.getCode(), request.getMessage());
            }
        });
    }
}
