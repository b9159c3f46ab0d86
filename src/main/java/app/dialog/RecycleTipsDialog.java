/*
 * Asks the user to confirm a sale with an SMS code sent to the bound phone. onCreate fills in the
 * HTML tips, the masked phone and an optional sell tip. Tapping get-code sends a code through a
 * lazily created SmsCodePresenter, which reports back through the SmsCodeView callbacks for toasts
 * and the countdown. Confirming with a non-empty code passes it to the PhoneCodeListener, and
 * onClick itself does not dismiss the dialog.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.brivivia.android.databinding.AppDialogRecycleTipsNPhoneCodeBinding;
import com.brivivia.sdk.R;

import sms.SmsCodePresenter;

import account.UserManager;

import toast.ToastUtils;

import widget.BaseConfirmDialog;

public class RecycleTipsDialog extends BaseConfirmDialog implements SmsCodePresenter.SmsCodeView, View.OnClickListener {

    public String tipsHtml;
    public String sellTip;
    public String maskedPhone;
    public PhoneCodeListener confirmListener;
    public SmsCodePresenter smsSender;
    public String inputCode;
    public AppDialogRecycleTipsNPhoneCodeBinding binding;

    public RecycleTipsDialog(Context context, String tips, String sellTip) {
        super(context);
        this.tipsHtml = tips;
        this.sellTip = sellTip;
        setCancelText("再想想");
        setConfirmText("卖出");
    }

    @Override
    public View createContentView() {
        binding = AppDialogRecycleTipsNPhoneCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCountdown(int timer) {
        // The get-code button stays disabled during the countdown, blocking repeat sends until
        // onCountdownFinish.
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setText(timer + "s");
    }

    @Override
    public void onCountdownFinish() {
        binding.tvGetCode.setEnabled(true);
        binding.tvGetCode.setText("重新获取");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!TextUtils.isEmpty(tipsHtml)) {
            binding.tvTips.setText(Html.fromHtml(tipsHtml));
        }

        maskedPhone = UserManager.getPhone();
        if (!TextUtils.isEmpty(maskedPhone)) {
            // Keeps the first three and last four digits of each run of eleven digits and masks
            // the middle four; for example, "12345678901" becomes "123****8901". A phone with no
            // such run is shown unchanged.
            maskedPhone = maskedPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            binding.tvPhone.setText(String.format("绑定手机号：%s", maskedPhone));
        }
        if (!TextUtils.isEmpty(sellTip)) {
            // The sell-tip section is shown or hidden explicitly in both cases rather than left to
            // the layout's default.
            binding.layoutSellTip.setVisibility(View.VISIBLE);
            binding.tvSellTip.setText(Html.fromHtml(sellTip));
        } else {
            binding.layoutSellTip.setVisibility(View.GONE);
        }
        binding.tvGetCode.setOnClickListener(this);
        // The confirm button is looked up by id rather than through the binding, and this listener
        // replaces any click listener set on it before.
        Button btnConfirm = findViewById(R.id.ppx_btn_confirm);
        btnConfirm.setOnClickListener(this);
    }

    public void setConfirmListener(PhoneCodeListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onSendCodeFailed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ppx_btn_confirm) {
            // The code is read when the button is tapped; only emptiness is checked, not length or
            // content.
            inputCode = binding.etCode.getText().toString();
            if (TextUtils.isEmpty(inputCode)) {
                ToastUtils.show("验证码不能为空哦");
            } else {
                if (confirmListener != null) {
                    confirmListener.onClick(inputCode);
                }
            }
        } else if (id == com.brivivia.android.R.id.tv_get_code) {
            // Created on the first tap and reused, so later sends go through the same presenter
            // and its countdown callbacks.
            if (smsSender == null) {
                smsSender = new SmsCodePresenter(this);
            }
            smsSender.sendSmsCode(UserManager.getUserName(), UserManager.getToken(),
                UserManager.getPhone(), 8);
        }
    }

    public interface PhoneCodeListener {
        void onClick(String code);
    }
}
