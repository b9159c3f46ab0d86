/*
 * The page calls requestBankList to fill its bank choice. It calls bindBankCard to send the form,
 * with the ID images uploaded as files under images. Results reach the view through its callbacks
 * and are dropped once the view is cleared. Each USER_INFO_CHANGED broadcast becomes
 * onPhoneChanged.
 */
package presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.entity.BankInfo;
import com.brivivia.sdk.common.core.SDKActions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * The payout account page: the banks to choose from (api 15141) and binding the account
 * (api 15142); tells the page when the user's bound phone may have changed.
 */
public class BindBankCardPresenter extends BasePresenter<BindBankCardPresenter.BankCardView> {

    public static final int API_BANK_LIST = 15141;
    public static final int API_BIND = 15142;

    public interface BankCardView {
        void showSubmitting();

        void hideSubmitting();

        void onBindSuccess();

        void onBankListLoaded(List<BankInfo> bankList);

        void onPhoneChanged();

        void onBankListFailed();

        void showLoading();

        void showMessage(String msg);
    }

    public BindBankCardPresenter(BankCardView view) {
        super(view);
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are not checked, so any user-info change is reported as a phone
        // change.
        if (view != null) {
            view.onPhoneChanged();
        }
    }

    public void requestBankList() {
        view.showLoading();
        RequestExecutor.execute(() -> new ApiRequest(API_BANK_LIST).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                // The anonymous TypeToken keeps the List<BankInfo> element type, so Gson builds
                // BankInfo objects.
                view.onBankListLoaded(new Gson().fromJson(request.getData(), new TypeToken<List<BankInfo>>() {
                }.getType()));
            } else {
                // On failure the view gets both the failure state and the server's message.
                view.onBankListFailed();
                view.showMessage(request.getMessage());
            }
        });
    }

    public void bindBankCard(String bank, String name, String idCard, String city, String cardNo, String code, List<String> idImages) {
        view.showSubmitting();
        RequestExecutor.execute(() -> new ApiRequest(API_BIND).addParam("bank", bank).addParam("name", name)
                .addParam("idcard", idCard).addParam("city", city).addParam("cardno", cardNo).addParam("code", code)
                .addFiles("images", idImages).send(), request -> {
            if (view == null) {
                return;
            }
            // hideSubmitting is called only on failure, so onBindSuccess must handle the
            // submitting state itself.
            if (request.isSuccess()) {
                view.onBindSuccess();
            } else {
                view.hideSubmitting();
                view.showMessage(request.getMessage());
            }
        });
    }
}
