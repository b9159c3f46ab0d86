package sms;

import android.os.CountDownTimer;

import api.ApiRequest;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * Has the server text a verification code to a phone; once it is sent, the get-code button
 * counts down 60 s before it may ask again.
 */
public class SmsCodePresenter {

    public interface SmsCodeView {
        /** Seconds left before another code may be asked for. */
        void onCountdown(int second);

        void onCountdownFinish();

        void onSendCodeSuccess();

        default void onSendCodeFailed(String msg) {
            ToastUtils.show(msg);
        }
    }

    private final SmsCodeView view;
    private CountDownTimer timer;

    public SmsCodePresenter(SmsCodeView view) {
        this.view = view;
    }

    /**
     * Api 703. type: 1 login, 2 password reset, 3 the account's bound phone, 4 a phone to bind;
     * the account (userName, token) is needed for 3 and 4.
     */
    public void sendSmsCode(String userName, String token, String phone, int type) {
        RequestExecutor.execute(() -> new ApiRequest(703).addParam("username", userName).addParam("token", token)
                .addParam("phone", phone).addParam("type", type).send(), request -> {
            if (request.isSuccess()) {
                view.onSendCodeSuccess();
                startCountdown();
            } else {
                view.onSendCodeFailed(request.getMessage());
            }
        });
    }

    private void startCountdown() {
        stopCountDown();
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.onCountdown((int) Math.ceil(millisUntilFinished / 1000.0));
            }

            @Override
            public void onFinish() {
                timer = null;
                view.onCountdownFinish();
            }
        };
        timer.start();
    }

    /** Ends a running countdown; the button may ask again. */
    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            view.onCountdownFinish();
        }
    }

    public static final int API_SEND_SMS_CODE = 15143;
}
