/*
 * Builds the tips with the masked bound phone, a points line, a code box and a get-code link.
 * Tapping the link sends a sale-type code through an SmsCodePresenter, which drives the countdown
 * callbacks on this dialog. Auto-dismiss is off, so submitting leaves the dialog open until the
 * listener closes it. The submit button is wired only by setOnVerifyListener.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import account.UserManager;
import sms.SmsCodePresenter;
import toast.ToastUtils;
import widget.BaseConfirmDialog;

/**
 * Before a role is listed: a code texted to the account's bound phone, and the points the sale
 * earns. Confirming with a code hands it to the listener, which closes the dialog.
 */
public class SaleRoleSmsVerifyDialog extends BaseConfirmDialog implements SmsCodePresenter.SmsCodeView {

    public interface OnVerifyListener {
        void onVerified(String code);
    }

    /** The type of code the server texts for a sale. */
    public static final int SMS_TYPE_SALE = 8;

    private final String tips;
    private final String points;
    /**
     * Created on the first get-code tap and reused for later taps.
     */
    private SmsCodePresenter smsSender;
    public EditText codeEdit;
    public TextView getCodeText;

    public SaleRoleSmsVerifyDialog(Context context, String tips, String points) {
        super(context);
        this.tips = tips;
        this.points = points;
        setTitle("短信验证");
        setAutoDismiss(false);
    }

    public void setOnVerifyListener(OnVerifyListener listener) {
        setPositiveButton("提交", v -> {
            String code = codeEdit.getText().toString();
            // An empty code only shows a toast, and the dialog stays open.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入验证码");
            } else {
                listener.onVerified(code);
            }
        });
    }

    @Override
    public View createContentView() {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView tipsView = new TextView(getContext());
        // The regex masks the middle four digits of the first run of eleven digits, so 12345678901
        // becomes 123****8901. A number with no such run is shown unchanged.
        tipsView.setText(Html.fromHtml(tips + "验证码将发送至绑定手机：" + UserManager.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
        TextView pointsView = new TextView(getContext());
        pointsView.setText("出售可获得：" + points);
        codeEdit = new EditText(getContext());
        codeEdit.setHint("请输入验证码");
        getCodeText = new TextView(getContext());
        getCodeText.setText("获取验证码");
        getCodeText.setOnClickListener(v -> {
            if (smsSender == null) {
                smsSender = new SmsCodePresenter(this);
            }
            smsSender.sendSmsCode(UserManager.getUserName(), UserManager.getToken(), UserManager.getPhone(), SMS_TYPE_SALE);
        });
        content.addView(tipsView);
        content.addView(pointsView);
        content.addView(codeEdit);
        content.addView(getCodeText);
        return content;
    }

    @Override
    public void onCountdown(int second) {
        // Disabled during the countdown so no new code can be requested. The link shows the
        // seconds left, such as "42s".
        getCodeText.setEnabled(false);
        getCodeText.setText(second + "s");
    }

    @Override
    public void onCountdownFinish() {
        // Re-enabled with "重新获取" once the countdown ends.
        getCodeText.setEnabled(true);
        getCodeText.setText("重新获取");
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }
}
