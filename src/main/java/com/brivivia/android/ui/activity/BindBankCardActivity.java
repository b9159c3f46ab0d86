/*
 * Collects and submits bank payout details: bank, name, ID number, region, card number typed
 * twice, SMS code and at least two ID photos. onCreate wraps the content in a ScrollHelper and
 * asks the presenter for the bank list. The presenter answers through the view callbacks, which
 * switch the helper between loading, content and a retryable error. Sending the SMS code goes
 * through a separate SmsCodePresenter created on first use, and its countdown callbacks drive the
 * get-code button. ID photo paths come back from UploadIdcardActivity under request code 0 and
 * stay in idImageList until bind validates the form and submits everything to the presenter.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ProgressDialogManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.BankInfo;
import com.brivivia.android.ui.dialog.AreaSelectDialog;
import com.brivivia.android.ui.dialog.BankChooseDialog;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import account.UserManager;

import display.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import sms.SmsCodePresenter;

import broadcast.LocalBroadcastHelper;
import toast.ToastUtils;

import widget.ScrollHelper;

import presenter.BindBankCardPresenter;

/**
 * 绑定银行卡
 */
public class BindBankCardActivity extends BaseTitleActivity<BindBankCardPresenter> implements BindBankCardPresenter.BankCardView, SmsCodePresenter.SmsCodeView {

    @BindView(R.id.app_layout_bankcard)
    public LinearLayout mAppLayoutBankcard;

    @BindView(R.id.et_name)
    public EditText mEtName;

    @BindView(R.id.et_idcard)
    public EditText mEtIdcard;

    @BindView(R.id.et_verify_code)
    public EditText mEtVerifyCode;

    @BindView(R.id.tv_phone_num)
    public TextView mTvPhoneNum;

    @BindView(R.id.tv_get_code)
    public TextView mTvGetCode;

    @BindView(R.id.tv_region)
    public TextView mTvRegion;

    @BindView(R.id.et_card_num)
    public EditText mEtCardNum;

    @BindView(R.id.et_card_num2)
    public EditText mEtCardNum2;

    @BindView(R.id.layout_content)
    public LinearLayout mLayoutContent;

    @BindView(R.id.scrollview)
    public ScrollView mScrollview;

    @BindView(R.id.btn_bind)
    public TextView mBtnBind;

    @BindView(R.id.tv_bank_name)
    public TextView mTvBankName;

    @BindView(R.id.tv_state)
    public TextView mTvState;

    /**
     * Created in onCreate before the bank list request, since the loading, content and error
     * states all go through it.
     */
    public ScrollHelper loadingHelper;

    // 银行数据
    public List<BankInfo> bankList;

    // 选择的银行
    public BankInfo selectedBank;

    /**
     * Photo paths returned by the upload screen. Null until a result arrives; bind requires at
     * least two entries.
     */
    public List<String> idImageList;

    /**
     * Built on the first get-code tap and reused for later taps.
     */
    public SmsCodePresenter smsCodePresenter;

    @Override
    public BindBankCardPresenter createPresenter() {
        return new BindBankCardPresenter(this);
    }

    @Override
    public void showSubmitting() {
        ProgressDialogManager.getInstance()
                .show("正在提交中...");
    }

    @Override
    public void hideSubmitting() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onBindSuccess() {
        // Dismisses the progress dialog and sends a local GET_MINE_INFO broadcast so its listeners
        // can refresh, then closes the screen.
        ProgressDialogManager.getInstance().dismiss();
        showToast("绑定成功");
        LocalBroadcastHelper.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
        finish();
    }

    @Override
    public void onBankListLoaded(List<BankInfo> bankList) {
        // A null list leaves the screen in its current state; only a real list reveals the form.
        if (bankList != null) {
            this.bankList = bankList;
            showPhoneNum();
            loadingHelper.showContent();
        }
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onPhoneChanged() {
        showPhoneNum();
    }

    @Override
    public void onCountdown(int seconds) {
        mTvGetCode.setEnabled(false);
        // Shows the remaining seconds as "Ns" and keeps the button disabled until
        // onCountdownFinish.
        mTvGetCode.setText(seconds + "s");
    }

    @Override
    public void onCountdownFinish() {
        // Re-enabled once the countdown ends, with the label changed to a resend prompt.
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("重新获取");
    }

    @Override
    public void onBankListFailed() {
        // The error view's retry runs reloadData, which repeats the same bank list request.
        loadingHelper.showError(this::reloadData);
    }

    private void reloadData(View v) {
        presenter.requestBankList();
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading("请求中...");
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * The number shown here is also the one get-code sends to, so an account with no bound phone
     * shows empty text and get-code stops with a toast.
     */
    public final void showPhoneNum() {
        // 手机号码
        mTvPhoneNum.setText(UserManager.getBindPhone());
    }

    @OnClick({R.id.app_layout_bankcard, R.id.layout_upload_idcard, R.id.tv_get_code, R.id.btn_bind, R.id.tv_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.app_layout_bankcard:    // 选择银行
                // Passes the current bank's id, or "" when none is chosen. The chosen bank is
                // stored and its name shown.
                new BankChooseDialog(this, bankList, selectedBank == null ? "" : selectedBank.getId(), new BankChooseDialog.OnBankChooseListener() {
                    @Override
                    public void onBankChoose(BankInfo bankInfo) {
                        selectedBank = bankInfo;
                        showBankName(selectedBank);
                    }
                }).show();
                break;

            case R.id.layout_upload_idcard: //上传身份证
                Intent intent = new Intent(this, UploadIdcardActivity.class);
                if (idImageList != null) {
                    // Earlier photo paths are sent back so the upload screen starts with them; the
                    // list is copied into an ArrayList because this extra needs that type.
                    intent.putStringArrayListExtra("KEY_ID_IMG", new ArrayList<>(idImageList));
                }
                // Request code 0 is the one onActivityResult matches to read the photos.
                startActivityForResult(intent, 0);


                break;

            case R.id.tv_get_code:    // 获取验证码
                // Reads the number from the label filled by showPhoneNum.
                String phoneNum = mTvPhoneNum.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("未绑定手机号");
                    return;
                }

                if (smsCodePresenter == null) {
                    smsCodePresenter = new SmsCodePresenter(this);
                }
                // Sends with the user id and token. Results come back through this activity's
                // SmsCodeView callbacks.
                smsCodePresenter.sendSmsCode(UserManager.getUserId(), UserManager.getToken(), phoneNum, 7);

                break;

            case R.id.btn_bind:    // 绑定银行卡

                // Checks run in form order and stop at the first failure, so each tap shows one
                // toast: bank, name, ID number, region, card number, matching repeat, SMS code,
                // then photos.
                if (selectedBank == null) {
                    ToastUtils.show("请选择收款方式");
                    return;
                }

                String cardName = mEtName.getText().toString();
                if (TextUtils.isEmpty(cardName)) {
                    ToastUtils.show("请填写姓名");
                    return;
                }

                String idCard = mEtIdcard.getText().toString();
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtils.show("请填写身份证号");
                    return;
                }

                String city = mTvRegion.getText().toString();
                if (TextUtils.isEmpty(city)) {
                    ToastUtils.show("请选择省市");
                    return;
                }
                String cardNum = mEtCardNum.getText().toString();
                String cardNum2 = mEtCardNum2.getText().toString();
                if (TextUtils.isEmpty(cardNum)) {
                    ToastUtils.show("请填写银行卡号");
                    return;
                }

                // TextUtils.equals compares the exact text, so "6222" against "6222 " fails and
                // the user must retype.
                if (!TextUtils.equals(cardNum, cardNum2)) {
                    ToastUtils.show("两次填写的银行卡号不一样");
                    return;
                }
                String verifyCode = mEtVerifyCode.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.show("请填写手机验证码");
                    return;
                }

                // Needs two photo paths, the same threshold onActivityResult uses for its uploaded
                // label.
                if (idImageList == null || idImageList.size() < 2) {
                    showToast("请上传身份证照片");
                    return;
                }

                // Only the bank's name is sent, not its id.
                presenter.bindBankCard(selectedBank.getName(), cardName, idCard,
                        city, cardNum, verifyCode, idImageList);


                break;

            case R.id.tv_region://省市
                // Province and city data live in static AppConfig fields. If either is missing or
                // empty, the data is loaded first and the dialog opens from the success callback;
                // otherwise it opens at once.
                if (AppConfig.provinceList == null || AppConfig.provinceList.size() == 0
                        || AppConfig.cityMap == null || AppConfig.cityMap.size() == 0) {
                    ViewUtils.loadRegionData(new ViewUtils.LoadCallback() {

                        @Override
                        public void onFail() {
                            ToastUtils.show("加载省市数据失败，暂时不能编辑");
                        }

                        @Override
                        public void onSuccess() {
                            // runOnUiThread builds the dialog on the main thread, whatever thread
                            // the callback arrives on.
                            runOnUiThread(() -> refreshRegionDialog());
                        }
                    });
                    return;
                }
                showRegionDialog();

                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("绑定收款信息");

        // Must exist before requestBankList, since the presenter's callbacks drive it.
        loadingHelper = new ScrollHelper(mLayoutContent);

        presenter.requestBankList();

    }

    //显示选择后的银行
    public final void showBankName(BankInfo info) {
        // A null bank leaves the old name showing.
        if (info != null) {
            mTvBankName.setText(info.getName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_bind_bankcard;
    }


    public final void showRegionDialog() {
        // Preselects the user's saved province and city, or empty strings when there is no user
        // info.
        final AreaSelectDialog areaSelectDialog = new AreaSelectDialog(BindBankCardActivity.this, UserManager.getUserInfo() != null ? UserManager.getUserInfo().getProvince() : "", UserManager.getUserInfo() != null ? UserManager.getUserInfo().getCity() : "");
        areaSelectDialog.setOnAreaSelectListener(new AreaSelectDialog.OnAreaSelectListener() {
            @Override
            public void onAreaSelected(String province, String city) {
                // The two parts are joined with no separator, so "广东" and "广州" become "广东广州", the
                // value bind later sends as the city.
                mTvRegion.setText(province + city);
            }
        });

        areaSelectDialog.show();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with data replaces the photo list; a cancel keeps the previous
        // one.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            idImageList = data.getStringArrayListExtra("KEY_ID_IMG");
            // Two or more paths show as uploaded. A null or one-path result shows as not uploaded,
            // and bind will refuse it.
            if (idImageList != null && idImageList.size() > 1) {
                mTvState.setText("已上传");
            } else {
                mTvState.setText("未上传");
            }
        }
    }

    private void refreshRegionDialog() {
        showRegionDialog();
    }


}
