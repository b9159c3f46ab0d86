package v1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.Gson;

import api.ApiRequest;
import app.core.AppNavigator;
import broadcast.LocalBroadcastHelper;
import dialog.ConfirmDialog;
import lifecycle.AppActivityTracker;
import mvp.BasePresenter;
import task.RequestExecutor;

import java.util.ArrayList;

/**
 * Claims a gift for the logged-in user (claimGift, api 10913, gift_id): the server hands its code
 * and the gift comes back claimed (status 2), to onGiftClaimed, then to onGiftChanged of every
 * presenter's view (the claim is
 * broadcast, so the game page hears a claim made on its gift list). A VIP gift the user may not
 * have yet (300041, 300042) offers the VIP membership; other refusals are shown as the server words them.
 */
public class GiftPresenter extends BasePresenter<GiftPresenter.GiftCallback> {

    public static final int API_CLAIM_GIFT = 10913;
    public static final int CODE_NOT_VIP = 300041;
    public static final int CODE_VIP_TOO_LOW = 300042;

    public interface GiftCallback {
        /** The gift was claimed: it now holds its code. */
        void onGiftClaimed(GiftInfo gift);

        /** A gift changed (claimed): lists holding it swap it in. */
        void onGiftChanged(GiftInfo gift);

        /** The claim ended without a gift: hide the wait. */
        void hideWaiting();

        void showMessage(String message);
    }

    public GiftPresenter(GiftCallback callback) {
        super(callback);
    }

    public void claimGift(String giftId) {
        RequestExecutor.execute(() -> new ApiRequest(API_CLAIM_GIFT).addParam("gift_id", giftId).send(), request -> {
            GiftCallback callback = view;
            if (callback == null) {
                return;
            }
            if (request.isSuccess()) {
                GiftInfo gift = new Gson().fromJson(request.getData(), GiftInfo.class);
                callback.onGiftClaimed(gift);
                LocalBroadcastHelper.sendBroadcast(new Intent(Actions.GET_GIFT_SUCCESS).putExtra("giftInfo", gift));
                return;
            }
            callback.hideWaiting();
            if (request.getCode() == CODE_NOT_VIP || request.getCode() == CODE_VIP_TOO_LOW) {
                offerVip(request.getMessage());
            } else {
                callback.showMessage(request.getMessage());
            }
        });
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(Actions.GET_GIFT_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (view != null) {
            view.onGiftChanged(intent.getParcelableExtra("giftInfo"));
        }
    }

    private static void offerVip(String message) {
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, message);
        dialog.setTitle("VIP专属礼包");
        dialog.setPositiveButton("开通VIP", v -> AppNavigator.openVipPage());
        dialog.setNegativeText("取消");
        dialog.show();
    }
}
