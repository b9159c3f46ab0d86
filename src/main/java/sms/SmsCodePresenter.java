package sms;

import android.os.CountDownTimer;

import api.ApiRequest;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * Sends an SMS code of a kind (type; 7 = bank-card binding) to a phone (api 15143), then counts
 * 60 s down before another may be asked for.
 */
public class SmsCodePresenter {

    public static final int API_SEND_SMS_CODE = 15143;

    public interface SmsCodeView {
        void onSendCodeSuccess();

        void onCountdown(int index);

        void resetGetCodeButton();
    }

    private final SmsCodeView view;

    public SmsCodePresenter(SmsCodeView view) {
        this.view = view;
    }

    public void sendSmsCode(String userId, String token, String phone, int type) {
        RequestExecutor.execute(() -> new ApiRequest(API_SEND_SMS_CODE).addParam("token", token)
                .addParam("phone", phone).addParam("type", type).send(), request -> {
            if (!request.isSuccess()) {
                ToastUtils.show(request.getMessage());
                return;
            }
            view.onSendCodeSuccess();
            new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    view.onCountdown((int) Math.round(millisUntilFinished / 1000.0));
                }

                @Override
                public void onFinish() {
                    view.resetGetCodeButton();
                }
            }.start();
        });
    }
}
