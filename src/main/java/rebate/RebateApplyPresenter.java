package rebate;

import com.brivivia.sdk.common.entity.RebateInfo;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * Applies for the rebate of a recharge.
 */
public class RebateApplyPresenter extends BasePresenter<RebateApplyPresenter.View> {

    /** Hears how an application went; a screen that sends none hears nothing. */
    public interface View {
        default void onApplySuccess(RebateInfo info) {
        }

        default void onApplyFailed(String message) {
        }
    }

    public RebateApplyPresenter(View view) {
        super(view);
    }

    public void apply(RebateInfo info) {
        RequestExecutor.execute(() -> new ApiRequest(21321).addParam("order_no", info.getOrderNo()).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onApplySuccess(info);
            } else {
                view.onApplyFailed(request.getMessage());
            }
        });
    }
}
