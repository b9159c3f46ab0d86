/*
 * Runs a login page where a phone number and an SMS code are entered, with a drop-down of stored
 * phone numbers, a resend countdown and a licence checkbox that gates the login. onCreate sets up
 * the views and asks the login presenter for stored users. That presenter answers through the view
 * callbacks for history, loading, errors and closing. A separate SMS presenter, created on the
 * first code request, drives the send-success and countdown callbacks. The clear icon follows the
 * phone field through focus, touch and text-change listeners. The popup gets phoneHistory again
 * each time it is shown or a row is deleted, so it reflects removals from that list.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import account.AccountCacheCleaner;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserInfo;

import app.core.AppNavigator;
import app.core.ChannelChecker;

import app.dialog.LoginAgreementDialog;
import dialog.PhoneHistoryPopup;

import display.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import lifecycle.AppActivityTracker;

import widget.ScrollHelper;

import log.Logger;

import login.LoginPhonePresenter;

import sms.SmsCodePresenter;

import text.TextSpanUtil;

import toast.ToastUtils;

public class LoginByPhoneActivity
  extends BaseTitleActivity<LoginPhonePresenter>
  implements SmsCodePresenter.SmsCodeView, LoginPhonePresenter.PhoneLoginView, PhoneHistoryPopup.Listener, TextWatcher
{
  @BindView(R.id.view_loading_content)
  public NestedScrollView mContentLayout;
  @BindView(R.id.ll_phone)
  public LinearLayout mLlPhone;
  @BindView(R.id.ppx_et_phone)
  public EditText mEtPhone;
  @BindView(R.id.ppx_iv_clear)
  public ImageView mIvClear;
  @BindView(R.id.ppx_iv_more)
  public ImageView mIvMore;
  @BindView(R.id.ppx_btn_login)
  public Button mBtnLogin;
  @BindView(R.id.ppx_tv_get_code)
  public TextView mTvGetCode;
  @BindView(R.id.ppx_et_code)
  public EditText mEtSmsCode;
  @BindView(R.id.ppx_tv_account_login)
  public TextView mTvAccountLogin;
  @BindView(R.id.ppx_tv_account_register)
  public TextView mTvRegister;
  @BindView(R.id.ppx_tv_register_licence)
  public TextView mTvLicence;
  @BindView(R.id.ppx_cb_licence)
  public CheckBox mCbLicence;
  /**
   * Built in onCreate from the bound scroll view. It switches to a loading state when login starts
   * and back to the content on a login error.
   */
  public ScrollHelper loadingHelper;
  /**
   * Created lazily on the first tap of the get-code text, so pages that never request a code do
   * not build one.
   */
  public SmsCodePresenter smsPresenter;
  /**
   * Built on its first display and reused afterwards. Its dismiss listener turns the arrow icon
   * back down.
   */
  public PhoneHistoryPopup phonePopup;
  /**
   * Stored users in presenter order. Entry 0 prefills the phone field, and onUserDeleted removes
   * entries by the position the popup reports, so the popup must be fed this list in this order.
   */
  public List<UserInfo> phoneHistory = new ArrayList<UserInfo>();

  @Override public int getLayoutId() {
    return R.layout.app_activity_login_by_phone;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Read before super.onCreate, which makes this page the tracker's current one.
    Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
    super.onCreate(savedInstanceState);
    // A phone login page is already in front
    if (activity != null && (activity instanceof LoginByPhoneActivity)) {
      // This new instance closes before touching any view, and the page already in front stays.
      finish();
      return;
    }
    setPageTitle("手机号登录");
    loadingHelper = new ScrollHelper(mContentLayout);
    // The result comes back through showHistoryUsers, which fills phoneHistory and may prefill the
    // phone field.
    presenter.loadHistoryUsers();
    // Only register mode 2 hides the register link; every other value shows it.
    mTvRegister.setVisibility(SdkGlobalConfig.getInstance().getRegisterMode() == 2 ? View.GONE : View.VISIBLE);
    mIvClear.setVisibility(View.GONE);
    // The cursor stays hidden until the first touch on the field, when the touch listener below
    // turns it on.
    mEtPhone.setCursorVisible(false);
    mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus hides the clear icon. Gaining focus does not show it; only a touch or
        // typing into a non-empty field does.
        if (!hasFocus) mIvClear.setVisibility(View.GONE);
      }
    });
    mEtPhone.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          mEtPhone.setCursorVisible(true);
          final boolean isEmpty = TextUtils.isEmpty(mEtPhone.getText());
          mIvClear.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        // Returning false lets the EditText still handle the touch itself, so focus and cursor
        // placement work as usual.
        return false;
      }
    });
    mEtPhone.addTextChangedListener(this);
    initLicenceText();
  }

  @Override public LoginPhonePresenter createPresenter() {
    return new LoginPhonePresenter(this);
  }

  @Override public void showHistoryUsers(List<UserInfo> users) {
    phoneHistory.clear();
    // A null or empty list leaves the history empty, which hides the arrow and skips the prefill.
    if (users != null && users.size() > 0) phoneHistory.addAll(users);
    mIvMore.setVisibility(phoneHistory.size() == 0 ? View.GONE : View.VISIBLE);
    if (phoneHistory.size() > 0) {
      // The watcher is removed while the first stored number is filled in, so the prefill does not
      // show the clear icon through onTextChanged. It is added back straight after.
      mEtPhone.removeTextChangedListener(this);
      mEtPhone.setText(phoneHistory.get(0).getBindPhoneNum());
      mEtPhone.addTextChangedListener(this);
    }
  }

  @Override public void closePage() {
    finish();
  }

  @Override public void showToast(String text) {
    ToastUtils.show(text);
  }

  @Override public void onLoginStart() {
    loadingHelper.showLoading();
  }

  @Override public void onLoginError(String msg, boolean isNeedBind) {
    // The spinner is removed before the message so the form is usable again. The isNeedBind flag
    // is not used on this page.
    loadingHelper.showContent();
    ToastUtils.show(msg);
  }

  @Override public void onSendCodeSuccess() {
    ToastUtils.show("验证码发送成功，请注意查收");
  }

  @Override public void onCountdown(int time) {
    // Each tick disables the text and shows the seconds left; for example, 45 shows "45s".
    // onCountdownFinish enables it again with the retry label.
    mTvGetCode.setEnabled(false);
    mTvGetCode.setText(time + "s");
  }

  @Override public void onCountdownFinish() {
    mTvGetCode.setEnabled(true);
    mTvGetCode.setText("重新获取");
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Any edit drives the icon. For example, tapping the clear icon sets "" and hides it, while
    // typing one digit shows it.
    mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
  }

  @Override public void afterTextChanged(Editable s) {

  }

  @OnClick({R.id.ppx_tv_get_code, R.id.ppx_btn_login, R.id.ppx_iv_clear, R.id.ppx_iv_more, R.id.ppx_tv_account_login,
      R.id.ppx_tv_register_licence, R.id.ppx_tv_account_register})
  public void onClick(View view) {
    final int viewId = view.getId();
    // Only ids listed in the annotation reach here, and an id without a case does nothing.
    switch (viewId) {
      case R.id.ppx_tv_get_code:
        final String codePhone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(codePhone)) {
          showToast("请输入手机号");
          return;
        }
        // The number is sent as typed. The only check on it is that it is not empty.
        if (smsPresenter == null) smsPresenter = new SmsCodePresenter(this);
        smsPresenter.sendSmsCode("", "", codePhone, 1);
        break;
      case R.id.ppx_btn_login:
        final String phone = mEtPhone.getText().toString();
        final String smsCode = mEtSmsCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
          showToast("请输入手机号");
          return;
        }
        if (TextUtils.isEmpty(smsCode)) {
          showToast("请输入短信验证码");
          return;
        }
        // A true result means login is deferred or refused. In the dialog path, the dialog's
        // confirm starts the login itself.
        if (checkLicenceAndLogin(phone, smsCode)) return;
        presenter.login(phone, smsCode);
        break;
      case R.id.ppx_iv_clear:
        // Emptying the field fires onTextChanged, which hides the clear icon.
        mEtPhone.setText("");
        break;
      case R.id.ppx_iv_more:
        hideSoftInput(this);
        // The popup opens 200 ms after the keyboard hide request. The check inside skips opening a
        // second one when an earlier tap already showed it, and the arrow flips up only when it
        // opens.
        mLlPhone.postDelayed(new Runnable() {
          @Override public void run() {
            if (phonePopup == null || !phonePopup.isShowing()) {
              showPhonePopup();
              mIvMore.setImageResource(R.drawable.ppx_ic_arrow_up);
            }
          }
        }, 200L);
        break;
      case R.id.ppx_tv_account_login:
        // The account page opens with a fade, and this page finishes, so going back does not
        // return here.
        final Intent intent = new Intent(getBaseContext(), LoginByAccountActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
        break;
      case R.id.ppx_tv_register_licence:
        // Tapping the licence text flips the checkbox, for example from unticked to ticked.
        mCbLicence.setChecked(!mCbLicence.isChecked());
        break;
      case R.id.ppx_tv_account_register:
        startActivity(new Intent(getBaseContext(), RegisterActivity.class));
        break;
    }
  }

  // Returns true when the login has to wait for the licence to be accepted
  public final boolean checkLicenceAndLogin(final String phone, final String smsCode) {
    if (!mCbLicence.isChecked()/*协议没有勾选*/) {
      // With the box unticked, the channel check picks between a confirm dialog that runs the
      // login and hides the keyboard, and a plain toast. Both paths return true.
      if (ChannelChecker.isAnyChannel()) {
        LoginAgreementDialog.ConfirmListener listener = new LoginAgreementDialog.ConfirmListener() {
          @Override public void confirm() {
            presenter.login(phone, smsCode);
            hideSoftInput(LoginByPhoneActivity.this);
          }
        };
        LoginAgreementDialog dialog = LoginAgreementDialog.create(this, listener);
        dialog.show();
      } else showToast("请先勾选同意后再进行登录");
      return true;
    }
    return false;
  }

  public final void initLicenceText() {
    // Each title is looked up in the same sentence, and the two numbers found are used as the
    // start and end of its span. A null result is treated as not found.
    int[] licenceRange = TextSpanUtil.findRange("已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》", "用户协议");
    int[] privacyRange = TextSpanUtil.findRange("已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》", "隐私政策");
    int[] childProRange = TextSpanUtil.findRange("已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》", "儿童协议保护指引");
    int[] sdkListRange = TextSpanUtil.findRange("已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》", "第三方SDK列表");
    // If any one title is not found, the whole sentence is shown as plain text, and none of the
    // four links is clickable.
    if (licenceRange == null || privacyRange == null || childProRange == null || sdkListRange == null) {
      Logger.info("===登录界面的协议，处理有异常，将不能点击链接。");
      mTvLicence.setText("已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》");
      return;
    }

    // Each of the four spans reads its address from the global config at tap time, not when the
    // text is built.
    SpannableStringBuilder style = new SpannableStringBuilder("已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》");
    style.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        AppNavigator.openWebPage(SdkGlobalConfig.getInstance().getProtocolUrl());
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
      }
    }, licenceRange[0], licenceRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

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
    }, childProRange[0], childProRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    style.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        AppNavigator.openWebPage(SdkGlobalConfig.getInstance().getSdkUrl());
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
      }
    }, sdkListRange[0], sdkListRange[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Without a LinkMovementMethod, taps on the text would not reach the ClickableSpan handlers.
    mTvLicence.setMovementMethod(new LinkMovementMethod());
    mTvLicence.setText(style);
  }

  public final void showPhonePopup() {
    if (phonePopup == null) {
      phonePopup = new PhoneHistoryPopup(this, 1);
      // The width is taken from the phone row only when the popup is first built, so later size
      // changes of the row are not applied.
      phonePopup.setWidth(mLlPhone.getWidth());
      phonePopup.setListener(this);
      phonePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override public void onDismiss() {
          mIvMore.setImageResource(R.drawable.ppx_ic_arrow_down);
        }
      });
    }
    // The list is passed again on every display, so rows deleted earlier stay gone.
    phonePopup.setUsers(phoneHistory);
    // A negative offset of about 2 dp draws the popup slightly upward, overlapping the phone row.
    int yOffSet = -ViewUtils.dpToPx(2.0F);
    phonePopup.showAsDropDown(mLlPhone, 0, yOffSet);
  }

  @Override public void onPhoneSelected(int position, UserInfo userInfo) {
    mEtPhone.setText("" + userInfo.getBindPhoneNum());
    // The cursor goes to the end of the inserted number; for example, an 11-digit number gives
    // selection 11.
    mEtPhone.setSelection(("" + userInfo.getBindPhoneNum()).length());
    phonePopup.dismiss();
    // setText just made onTextChanged show the clear icon, so it is hidden again after picking
    // from the list.
    mIvClear.setVisibility(View.GONE);
  }

  @Override public void onUserDeleted(int position, UserInfo userInfo) {
    // The entry at the popup's position is removed from the list and from the account cache, and
    // the popup is refreshed. When the last entry goes, the arrow is hidden and the popup closes.
    phoneHistory.remove(position);
    AccountCacheCleaner.deleteUser(userInfo);
    phonePopup.setUsers(phoneHistory);
    if (phoneHistory.size() == 0) {
      mIvMore.setVisibility(View.GONE);
      phonePopup.dismiss();
    }
  }
}
