/*
 * Signs a user in with a name and password through LoginAccountPresenter, which reports back
 * through this activity's view methods. onCreate sets the page up and asks the presenter for the
 * accounts saved on this device. showHistoryUsers keeps those accounts for the dropdown, and
 * picking or deleting one there works on that same list. The login button checks the fields and
 * the licence box before handing over. onLoginStart and onLoginError switch between the loading
 * view and the form, and closePage ends the page.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import account.AccountCacheCleaner;
import app.core.AppNavigator;
import app.core.ChannelChecker;
import app.dialog.LoginAgreementDialog;
import dialog.PhoneHistoryPopup;
import login.LoginAccountPresenter;
import login.LoginPhonePresenter;
import text.TextSpanUtil;
import toast.ToastUtils;
import widget.ScrollHelper;

/**
 * Login by user name and password ("KEY_USER_NAME" fills the name in), with a dropdown of this
 * device's accounts, "remember password", the licence box, and links to phone login, register
 * and password reset.
 */
public class LoginByAccountActivity extends BaseTitleActivity<LoginAccountPresenter>
        implements LoginPhonePresenter.PhoneLoginView, PhoneHistoryPopup.Listener {

    /**
     * Each bracketed title in links below must appear here spelled exactly the same, because
     * findRange locates it by its text to place the link.
     */
    private static final String LICENCE = "已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》";

    /**
     * Ticked or cleared from whether a stored password exists, and read at each login to tell the
     * presenter whether to keep the password.
     */
    @BindView(R.id.ppx_cb_save_pwd)
    public CheckBox mPpxCbSavePwd;
    @BindView(R.id.ppx_cb_licence)
    public CheckBox mCbLicence;
    @BindView(R.id.ppx_tv_register_licence)
    public TextView mTvLicence;
    @BindView(R.id.view_loading_content)
    public NestedScrollView mContentLayout;
    @BindView(R.id.ppx_et_username)
    public EditText mEtUserName;
    @BindView(R.id.ll_username)
    public LinearLayout mLlUsername;
    @BindView(R.id.ppx_iv_clear_account)
    public ImageView mIvClearAccount;
    @BindView(R.id.ppx_iv_clear_pwd)
    public ImageView mIvClearPwd;
    @BindView(R.id.ppx_iv_more)
    public ImageView mIvMore;
    @BindView(R.id.ppx_iv_toggle_pwd)
    public ImageButton mTogglePwd;
    @BindView(R.id.ppx_et_pwd)
    public EditText mEtPwd;
    @BindView(R.id.ppx_tv_phone_login)
    public TextView mTvPhoneLogin;
    @BindView(R.id.ppx_tv_account_register)
    public TextView mTvRegister;
    @BindView(R.id.ppx_btn_login)
    public Button mBtnLogin;
    @BindView(R.id.ppx_tv_find_pwd)
    public TextView mTvFindPwd;

    /**
     * Shows loading in place of the form during a login, and brings the form back on error.
     */
    public ScrollHelper loadingHelper;
    /**
     * Built on the first dropdown tap and reused after that.
     */
    public PhoneHistoryPopup accountPopup;
    /**
     * Saved accounts shared with the dropdown; positions reported by the popup index into this
     * list.
     */
    public List<UserInfo> accounts = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_login_by_account;
    }

    @Override
    public LoginAccountPresenter createPresenter() {
        return new LoginAccountPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("账号登录");
        loadingHelper = new ScrollHelper(mContentLayout);
        // Starts masked; the toggle branch in onClick compares against exactly this pair of flags.
        mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Register mode 2 hides the register link; any other mode shows it.
        mTvRegister.setVisibility(SdkGlobalConfig.getInstance().getRegisterMode() == 2 ? View.GONE : View.VISIBLE);
        presenter.loadHistoryUsers();
        // The passed name is applied after the history request. If the history fills the form
        // during that call, the passed name still wins and the remembered password is cleared.
        String userName = getIntent().getStringExtra("KEY_USER_NAME");
        if (!TextUtils.isEmpty(userName)) {
            mEtUserName.setText(userName);
            // Keeps a history account's password from being paired with a different name.
            mEtPwd.setText("");
        }
        SpannableStringBuilder licence = new SpannableStringBuilder(LICENCE);
        SdkGlobalConfig config = SdkGlobalConfig.getInstance();
        // Each pair holds the text to find in LICENCE and the URL that text opens.
        String[][] links = {{"用户协议", config.getProtocolUrl()}, {"隐私政策", config.getPrivacyUrl()},
                {"儿童协议保护指引", config.getProtocolChildUrl()}, {"第三方SDK列表", config.getSdkUrl()}};
        for (String[] link : links) {
            int[] range = TextSpanUtil.findRange(LICENCE, link[0]);
            // The click is overridden so the link opens through AppNavigator's web page instead of
            // URLSpan's default view intent.
            licence.setSpan(new URLSpan(link[1]) {
                @Override
                public void onClick(View widget) {
                    AppNavigator.openWebPage(getURL());
                }
            }, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without a LinkMovementMethod the TextView does not pass taps to the URL spans.
        mTvLicence.setMovementMethod(new LinkMovementMethod());
        mTvLicence.setText(licence);
    }

    /** The newest account is filled in, with its password when it was remembered. */
    @Override
    public void showHistoryUsers(List<UserInfo> users) {
        accounts.clear();
        accounts.addAll(users);
        // The dropdown arrow is shown only when at least one saved account exists.
        mIvMore.setVisibility(accounts.isEmpty() ? View.GONE : View.VISIBLE);
        if (!accounts.isEmpty()) {
            fillAccount(accounts.get(0));
        }
    }

    private void fillAccount(UserInfo user) {
        // A stored password fills the field and ticks the remember box; an empty or missing one
        // leaves the field blank and the box unticked.
        String password = AccountCacheCleaner.getPassword(user.getUserId());
        mEtUserName.setText(user.getUserName());
        mEtPwd.setText(password);
        mPpxCbSavePwd.setChecked(!TextUtils.isEmpty(password));
    }

    @OnClick({R.id.ppx_tv_register_licence, R.id.ppx_iv_clear_account, R.id.ppx_iv_clear_pwd, R.id.ppx_iv_more,
            R.id.ppx_iv_toggle_pwd, R.id.ppx_tv_phone_login, R.id.ppx_tv_account_register, R.id.ppx_btn_login,
            R.id.ppx_tv_find_pwd, R.id.ppx_tv_save_pwd})
    public void onClick(View view) {
        int id = view.getId();
        // The checks run in order: name, then password, then licence. The first one that fails
        // stops the login with a toast.
        if (id == R.id.ppx_btn_login) {
            String userName = mEtUserName.getText().toString();
            String pwd = mEtPwd.getText().toString();
            if (TextUtils.isEmpty(userName)) {
                showToast("请输入账号");
            } else if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码");
            } else if (!mCbLicence.isChecked()) {
                // With the box unticked, channels matched by isAnyChannel get a dialog that is
                // handed the login with the same name and password as a callback; in other builds
                // the user only sees a toast.
                if (ChannelChecker.isAnyChannel()) {
                    LoginAgreementDialog.create(this, () -> login(userName, pwd)).show();
                } else {
                    showToast("请先勾选同意后再进行登录");
                }
            } else {
                login(userName, pwd);
            }
        } else if (id == R.id.ppx_iv_clear_account) {
            mEtUserName.setText("");
        } else if (id == R.id.ppx_iv_clear_pwd) {
            mEtPwd.setText("");
        } else if (id == R.id.ppx_iv_more) {
            hideSoftInput(this);
            if (accountPopup == null) {
                // The width is taken from the username row only when the popup is first built.
                accountPopup = new PhoneHistoryPopup(this, 2);
                accountPopup.setWidth(mLlUsername.getWidth());
                accountPopup.setListener(this);
            }
            // Given the list on every opening, so the popup reflects the entries removed in
            // onUserDeleted.
            accountPopup.setUsers(accounts);
            accountPopup.showAsDropDown(mLlUsername);
        } else if (id == R.id.ppx_iv_toggle_pwd) {
            // The password counts as shown only when the type equals exactly this pair. For
            // example, after onCreate the type is TEXT|PASSWORD, so the first tap switches to
            // visible and sets the show icon.
            boolean shown = mEtPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mEtPwd.setInputType(shown ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mTogglePwd.setImageResource(shown ? R.drawable.ppx_ic_pwd_hide_gray : R.drawable.ppx_ic_pwd_show_gray);
        } else if (id == R.id.ppx_tv_phone_login) {
            // The two login pages replace each other rather than stack.
            AppNavigator.openLogin();
            finish();
        } else if (id == R.id.ppx_tv_account_register) {
            // Register opens on top of this page, which stays below it.
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.ppx_tv_find_pwd) {
            AppNavigator.openFindPwd();
        } else if (id == R.id.ppx_tv_save_pwd) {
            // Tapping the label beside the box toggles the box as well.
            mPpxCbSavePwd.setChecked(!mPpxCbSavePwd.isChecked());
        } else if (id == R.id.ppx_tv_register_licence) {
            // Tapping the licence text also toggles the licence box.
            mCbLicence.setChecked(!mCbLicence.isChecked());
        }
    }

    private void login(String userName, String pwd) {
        hideSoftInput(this);
        // The remember box is read at this moment, so the presenter gets its state when the login
        // starts.
        presenter.loginByPassword(userName, pwd, mPpxCbSavePwd.isChecked());
    }

    @Override
    public void onPhoneSelected(int position, UserInfo userInfo) {
        // Fills the form the same way as at startup, including the stored password.
        fillAccount(userInfo);
        accountPopup.dismiss();
    }

    @Override
    public void onUserDeleted(int position, UserInfo userInfo) {
        // The position indexes accounts, the list that setUsers last received. The entry is
        // removed from that list, then from the device's store, and then the popup is given the
        // shorter list.
        accounts.remove(position);
        AccountCacheCleaner.deleteUser(userInfo);
        accountPopup.setUsers(accounts);
        // Deleting the last account hides the arrow and closes the popup.
        if (accounts.isEmpty()) {
            mIvMore.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showToast(String text) {
        ToastUtils.show(text);
    }

    @Override
    public void onLoginStart() {
        loadingHelper.showLoading();
    }

    @Override
    public void onLoginError(String msg, boolean isNeedBind) {
        // Brings the form back so the user can correct the input and try again.
        loadingHelper.showContent();
        ToastUtils.show(msg);
    }
}
