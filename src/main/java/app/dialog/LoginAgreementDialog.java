/*
 * Shows the login agreement dialog and makes the four agreement titles in its text tappable.
 * onCreate calls initViews, which wires the confirm and cancel buttons and passes the licence
 * TextView to setAgreementText. setAgreementText finds each title in a fixed sentence, colours it,
 * and attaches a ClickableSpan that opens the matching URL from SdkGlobalConfig through
 * AppNavigator. Confirming calls the ConfirmListener given at construction and then closes the
 * dialog; cancelling only closes it.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import app.core.AppNavigator;

import text.TextSpanUtil;

import log.Logger;

import widget.BaseConfirmDialog;

public class LoginAgreementDialog extends BaseConfirmDialog implements View.OnClickListener {
  public TextView licenseText;
  public Button confirmButton;
  public TextView cancelButton;
  public LoginAgreementDialog.ConfirmListener listener;

  public LoginAgreementDialog(@NonNull Activity activity, LoginAgreementDialog.ConfirmListener listener) {
    super(activity);
    this.listener = listener;
  }

  /**
   * Runs from onCreate after super.onCreate. It looks up the three views by id in the layout from
   * createContentView, so it cannot run before that layout is set.
   */
  public final void initViews() {
    confirmButton = findViewById(R.id.btn_enter_game);
    cancelButton = findViewById(R.id.btn_cancel);
    licenseText = findViewById(R.id.tv_register_licence);
    confirmButton.setOnClickListener(this);
    cancelButton.setOnClickListener(this);
    setAgreementText(licenseText);
  }

  public final void setAgreementText(final TextView textView) {

    String alStr = "请先阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》后进行登录";

    // Each lookup returns a two-element range. Both elements are used directly as span start and
    // end below, and all four titles are searched in the same fixed sentence.
    int[] serviceRange = TextSpanUtil.findRange(alStr, "用户协议");
    int[] privacyRange = TextSpanUtil.findRange(alStr, "隐私协议");
    int[] childProtectionRange = TextSpanUtil.findRange(alStr, "儿童协议保护指引");
    int[] sdkRange = TextSpanUtil.findRange(alStr, "第三方SDK列表");

    // If any of the four lookups returns null, the whole sentence is shown as plain text with no
    // colour and no links, instead of linking only some titles; a log line records this.
    if (serviceRange == null || privacyRange == null || childProtectionRange == null || sdkRange == null) {
      Logger.info("===登录界面的协议，处理有异常，将不能点击链接。");
      textView.setText(alStr);
      return;
    }

    SpannableStringBuilder style = new SpannableStringBuilder(alStr);
    int color = getContext().getResources().getColor(com.brivivia.sdk.R.color.ppx_theme);
    // Each colour span starts one character before and ends one character after the range later
    // used for its clickable span, so the characters framing a title are coloured but not
    // tappable. For example, a range of [8, 12] is coloured from 7 to 13 but clickable only from 8
    // to 12.
    style.setSpan(new ForegroundColorSpan(color), serviceRange[0] - 1, serviceRange[1] + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    style.setSpan(new ForegroundColorSpan(color), privacyRange[0] - 1, privacyRange[1] + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    style.setSpan(new ForegroundColorSpan(color), childProtectionRange[0] - 1, childProtectionRange[1] + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    style.setSpan(new ForegroundColorSpan(color), sdkRange[0] - 1, sdkRange[1] + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

    // Each span reads its URL from SdkGlobalConfig when tapped, not when the text is built, so the
    // URL in effect at tap time is opened. updateDrawState only turns on underlining and does not
    // call the base method.
    style.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        AppNavigator.openWebPage(SdkGlobalConfig.getInstance().getProtocolUrl());
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
      }
    }, serviceRange[0], serviceRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    style.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        AppNavigator.openWebPage(SdkGlobalConfig.getInstance().getPrivacyUrl());
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
      }
    }, privacyRange[0], privacyRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    style.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        AppNavigator.openWebPage(SdkGlobalConfig.getInstance().getProtocolChildUrl());
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
      }
    }, childProtectionRange[0], childProtectionRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    style.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        AppNavigator.openWebPage(SdkGlobalConfig.getInstance().getSdkUrl());
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
      }
    }, sdkRange[0], sdkRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Without LinkMovementMethod, the TextView does not pass touches to the ClickableSpans and the
    // titles would not respond.
    textView.setMovementMethod(new LinkMovementMethod());
    textView.setText(style);
  }

  @Override
  public void onClick(View v) {
    // Taps are told apart by comparing the clicked view with the stored button references, not by
    // view id.
    if (v == cancelButton) {
      dismiss();
    } else if (v == confirmButton) {
      if (listener != null) {
        listener.confirm();
        dismiss();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
  }

  @Override
  public View createContentView() {
    // Inflates the agreement layout with no parent. initViews later reads btn_enter_game,
    // btn_cancel and tv_register_licence from it.
    return View.inflate(context, R.layout.app_dialog_login_agree_protocol, null);
  }

  /**
   * Only constructs the dialog; the caller still has to call show().
   */
  public static LoginAgreementDialog create(Activity activity, ConfirmListener confirmListener) {
    return new LoginAgreementDialog(activity, confirmListener);
  }

  public interface ConfirmListener {
    void confirm();
  }
}
