/*
 * Shows the result of a payment query for one order. onCreate binds the views, creates a
 * PayPresenter2 with this dialog as its callback, and starts the query. The presenter reports back
 * through onQueryStart, onPayResult, onQueryFailed or onQueryError, which switch among three
 * panels through showState and, except for onQueryStart, clear the querying flag. While querying
 * is true, the close button and the back key only show a toast. The button and back-key exits call
 * the overridden dismiss, which may then show a download-app tip; depending on the path and on
 * finishOnClose, they also finish the host activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivivia.sdk.R;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.ServiceDialogActivity;

import utils.ActivityUtils;
import util.AppUtils;
import common.PayConfig;

import pay.PayHelper;
import pay.PayPresenter2;

import account.UserManager;

import broadcast.LocalBroadcastHelper;
import toast.ToastUtils;

import appcontext.AppContextHelper;
import warning.PayWarning;

import util.TopUpLauncher;

import widget.BaseConfirmDialog;

/**
 * 支付结果查询中、以及查询结果对话框
 */
public class PayResultDialog extends BaseConfirmDialog implements View.OnClickListener, PayPresenter2.PayCallback {
  public Activity activity;
  public String orderId;
  /**
   * When this is 1, successful and failed results are also reported to PayWarning.
   */
  public int source;
  public View payResultView;
  public View queryingView;
  public View queryFailedView;
  public TextView tipsText;
  public ImageView closeButton;
  public Button rebateButton;
  public Button bindPhoneButton;
  public Button contactServiceButton;
  /**
   * Only the buttons honour this flag; leaving by the back key always finishes the activity.
   */
  public boolean finishOnClose = true;
  public RebateInfo rebateInfo;
  public DownloadAppTipInfo downloadTipInfo;
  public PayPresenter2 presenter;
  /**
   * True from construction and again on each startQuery, until a presenter callback other than
   * onQueryStart clears it.
   */
  public boolean querying = true;

  public PayResultDialog(Activity activity, String orderId, int source) {
    super(activity);
    this.activity = activity;
    this.orderId = orderId;
    this.source = source;
  }

  @Override
  public View createContentView() {
    return View.inflate(context, com.brivivia.android.R.layout.app_dialog_pay_result_query, null);
  }

  /**
   * Also serves as the retry after onQueryError. Removing the tips click listener here stops
   * further taps from starting more queries while this one runs.
   */
  public final void startQuery() {
    querying = true;
    tipsText.setOnClickListener(null);
    presenter.queryPayResult(orderId);
  }

  /**
   * 1 shows the querying panel, 2 the result panel and 3 the failure panel; any other value leaves
   * visibility unchanged.
   */
  public final void showState(int state){
    if(state == 1) {
      payResultView.setVisibility(View.GONE);
      queryingView.setVisibility(View.VISIBLE);
      queryFailedView.setVisibility(View.GONE);
    } else if(state == 2) {
      payResultView.setVisibility(View.VISIBLE);
      queryingView.setVisibility(View.GONE);
      queryFailedView.setVisibility(View.GONE);
    } else if(state == 3) {
      payResultView.setVisibility(View.GONE);
      queryingView.setVisibility(View.GONE);
      queryFailedView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Outside taps are ignored, so the close button and back key, with their querying checks, are
    // the exits handled here.
    setCanceledOnTouchOutside(false);
    payResultView = findViewById(R.id.ppx_layout_pay_result);
    queryingView = findViewById(R.id.ppx_layout_querying);
    queryFailedView = findViewById(R.id.ppx_layout_query_failed);

    closeButton = findViewById(R.id.ppx_iv_close);
    rebateButton = findViewById(R.id.ppx_btn_rebate);
    bindPhoneButton = findViewById(R.id.ppx_btn_bind_phone);
    contactServiceButton = findViewById(R.id.ppx_btn_contact_service);
    tipsText = findViewById(R.id.tv_tips);

    closeButton.setOnClickListener(this);
    rebateButton.setOnClickListener(this);
    bindPhoneButton.setOnClickListener(this);
    contactServiceButton.setOnClickListener(this);

    // The presenter is created after every view is bound, because startQuery and the callbacks
    // touch tipsText and the panels.
    presenter = new PayPresenter2(this);
    startQuery();
  }

  @Override
  public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
    // Back is swallowed while querying; afterwards it dismisses the dialog and finishes the
    // activity. Other keys (volume) leave the dialog alone.
    if(keyCode == KeyEvent.KEYCODE_BACK) {
      if(querying) {
        ToastUtils.show("正在查询充值结果，请稍候...");
        return true;
      }
      dismiss();
      // After finishing, execution falls through to super.onKeyDown, so the base dialog still
      // receives the back event.
      activity.finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onQueryStart() {
    showState(1);
  }

  @Override
  public void onPayResult(int bindPhone, double rebate, String inviteCode, String orderId, DownloadAppTipInfo downloadAppTipInfo) {
    // Called for every result, success or failure, before the flag and UI change.
    PayHelper.onPayFinished();
    this.downloadTipInfo = downloadAppTipInfo;
    querying = false;
    // bindPhone values 1 and 2 both count as success and show the result panel; any other value,
    // such as 0, takes the failure branch. Value 1 offers phone binding only if no phone is
    // stored; value 2 builds a RebateInfo from the callback values and shows the rebate button.
    if (bindPhone == 1 || bindPhone == 2) {
      showState(2);
      if(source == 1) {
        // Uses the order id stored at construction, whereas the failure branch uses the callback's
        // orderId parameter.
        PayWarning.onPaySuccess(this.orderId);
      }
      if (bindPhone == 1) {
        String userPhone = UserManager.getPhone();
        if (TextUtils.isEmpty(userPhone)) {
          bindPhoneButton.setVisibility(View.VISIBLE);
        }

      } else if (bindPhone == 2) {
        rebateInfo = new RebateInfo();
        rebateInfo.setOrderNo(this.orderId);
        rebateInfo.setAmount(rebate);
        rebateInfo.setInviteCode(inviteCode);
        rebateInfo.setGameName(AppUtils.getAppName(AppContextHelper.getContext()));
        rebateInfo.setUserId(UserManager.getUserId());
        rebateButton.setVisibility(View.VISIBLE);
        // Sends a local GET_REBATE broadcast for any receivers registered for it.
        LocalBroadcastHelper.sendBroadcast(new Intent(SDKActions.GET_REBATE));
      }

    } else {
      showState(3);
      // This failure panel shows the order id from the callback, whereas onQueryFailed shows the
      // message it receives.
      tipsText.setText(orderId);
      if(source == 1) {
        PayWarning.onPayFailed(orderId);
      }
      contactServiceButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onQueryFailed(String msg) {
    querying = false;
    showState(3);
    tipsText.setText(msg);
  }

  @Override
  public void onQueryError() {
    querying = false;
    showState(3);
    tipsText.setText(R.string.sdk_query_failed_tip);
    // This error path is the only one that turns the tips text into a retry button; startQuery
    // removes it again.
    tipsText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startQuery();
      }
    });
  }

  public void setFinishOnClose(boolean finishOnClose) {
    this.finishOnClose = finishOnClose;
  }

  @Override
  public void onClick(View v) {
    if (v == closeButton) {
      if(querying) {
        ToastUtils.show("正在查询充值结果，请稍候...");
        return;
      }
      dismiss();
      if (finishOnClose) {
        activity.finish();
      }
    } else if (v == rebateButton) {
      // Without rebateInfo, the rebate button still closes the dialog and may finish the activity.
      if (rebateInfo != null) {
        TopUpLauncher.openRebate();
        // The amount is stored as text; for example, 12.5 becomes "12.5".
        PayConfig.getInstance().setPendingRebate(String.valueOf(rebateInfo.getAmount()));
      }
      dismiss();
      if (finishOnClose) {
        activity.finish();
      }
    } else if (v == bindPhoneButton) {
      // Users without a stored phone go to binding; users with one go to phone management.
      String userPhone = UserManager.getPhone();
      if (TextUtils.isEmpty(userPhone)) {
        activity.startActivity(new Intent(activity, BindPhoneActivity.class));
      } else {
        TopUpLauncher.openPhoneManage();
      }
      dismiss();
      if (finishOnClose) {
        activity.finish();
      }
    } else if(v == contactServiceButton) {
      activity.startActivity(new Intent(activity, ServiceDialogActivity.class));
      // Passing 0 as the exit animation gives the current activity no exit animation while the
      // service screen enters.
      activity.overridePendingTransition(R.anim.sdk_dialog_enter, 0);
      dismiss();
      if (finishOnClose) {
        activity.finish();
      }
    }
  }

  @Override
  public void dismiss() {
    // The tip is considered only after the dialog itself is dismissed. It also requires that the
    // last result carried download info with app info and a package name, and that PayConfig
    // allows tips.
    super.dismiss();
    if (downloadTipInfo != null && downloadTipInfo.getAppInfo() != null
        && !TextUtils.isEmpty(downloadTipInfo.getPackageName()) && PayConfig.getInstance().isShowDownloadTip()) {
      // For any type other than 1, the tip is skipped when either the advertised package or the
      // current package is reported installed. Type 1 skips that check but needs a non-empty URL.
      if (downloadTipInfo.getType() != 1) {
        if (ActivityUtils.isAppInstalled(downloadTipInfo.getPackageName())
            || ActivityUtils.isAppInstalled(ActivityUtils.getCurrentPackageName())) {
          return;
        }
      }
      if (downloadTipInfo.getType() == 1 && TextUtils.isEmpty(downloadTipInfo.getUrl())) {
        return;
      }

      TopUpLauncher.showDownloadAppTip(downloadTipInfo);
    }
  }
}
