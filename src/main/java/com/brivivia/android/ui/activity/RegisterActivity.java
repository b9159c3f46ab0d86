/*
 * Shows the account registration screen: a username and password form, a show/hide password
 * toggle, an agreement checkbox and a consent line whose four bracketed titles open web pages.
 * onCreate sets the title, wraps the content layout in a ScrollHelper and builds the consent line.
 * onClick then handles the toggle, the register button and taps on the consent line. Registration
 * is handed to RegisterPresenter only after the local length and checkbox checks pass. The
 * presenter then drives the screen back through showLoading, showContent and finishPage.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import app.core.AppNavigator;

import text.TextSpanUtil;

import log.Logger;

import widget.ScrollHelper;

import presenter.RegisterPresenter;

/**
 * @类名: RegisterActivity
 * @描述：注册页面
 */
public class RegisterActivity extends BaseTitleActivity<RegisterPresenter> implements RegisterPresenter.RegisterView {

    /**
     * RegisterActivity_ViewBinding fills in these fields and sets them back to null in unbind.
     */
    @BindView(R.id.app_content_layout)
    public LinearLayout mContentLayout;
    @BindView(R.id.ppx_et_username)
    public EditText mEtUserName;
    @BindView(R.id.ppx_et_pwd)
    public EditText mEtPwd;
    @BindView(R.id.ppx_iv_toggle_pwd)
    public ImageButton mTogglePwd;
    @BindView(R.id.ppx_cb_licence)
    public CheckBox mCbLicence;
    @BindView(R.id.ppx_btn_register)
    public Button mBtnRegister;
    @BindView(R.id.ppx_tv_register_licence)
    public TextView mTvLicence;

    /**
     * Wraps mContentLayout and switches it between the loading and content states when the
     * presenter calls back.
     */
    public ScrollHelper statusLayout;

    @Override
    public int getLayoutId()
    {
        return R.layout.app_activity_register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setPageTitle("账号注册");
        // Uses mContentLayout, so the bound views must be in place once super.onCreate returns.
        statusLayout = new ScrollHelper(mContentLayout);
        // Starts with the password hidden. This is not the visible type that onClick compares
        // against, so the first tap on the toggle takes the else branch and reveals the password.
        mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        setupLicenceText();

    }

    /**
     * Turns each of the four bracketed titles into an underlined link to its own URL from
     * SdkGlobalConfig. If any title cannot be located, it falls back to plain text.
     */
    public final void setupLicenceText()
    {
        String licenceKey = "用户协议";
        String licenceText = "已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》";
        // Each range is looked up in its own copy of the sentence but applied to mainText below.
        // The offsets line up only because every copy is the same string, so the copies must be
        // changed together.
        final int[] licenceRange = TextSpanUtil.findRange(licenceText,licenceKey);

        String privacyKey = "隐私政策";
        String privacyText = "已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》";
        final int[] privacyRange = TextSpanUtil.findRange(privacyText,privacyKey);

        String childProKey = "儿童协议保护指引";
        String childProText = "已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》";
        final int[] childProRange = TextSpanUtil.findRange(childProText,childProKey);

        String sdkListKey = "第三方SDK列表";
        String sdkListText = "已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》";
        final int[] sdkListRange = TextSpanUtil.findRange(sdkListText,sdkListKey);

        // One null range drops all four links, not just the broken one, because the spans below
        // index each array without further checks.
        if (licenceRange == null || privacyRange == null || childProRange == null || sdkListRange == null)
        {
            //空指针处理，防止崩溃
            Logger.info("===登录界面的协议，处理有异常，将不能点击链接。");
            mTvLicence.setText(licenceText); //展示一个文字内容
            return;
        }

        //进行点击事件处理
        final String mainText = "已阅读并同意《用户协议》、《隐私政策》、\n《儿童协议保护指引》和《第三方SDK列表》";
        // The spans are set on a builder over mainText. SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from
        // growing if text is later inserted at its edges.
        SpannableStringBuilder builder = new SpannableStringBuilder(mainText);
        builder.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                AppNavigator.openWebPage(SdkGlobalConfig.getInstance().getProtocolUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                ds.setUnderlineText(true); //显示下划线
            }
        }, licenceRange[0], licenceRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                AppNavigator.openWebPage(SdkGlobalConfig.getInstance().getPrivacyUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                ds.setUnderlineText(true); //显示下划线
            }
        }, privacyRange[0], privacyRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                AppNavigator.openWebPage(SdkGlobalConfig.getInstance().getProtocolChildUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                ds.setUnderlineText(true); //显示下划线
            }
        }, childProRange[0], childProRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                AppNavigator.openWebPage(SdkGlobalConfig.getInstance().getSdkUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                ds.setUnderlineText(true); //显示下划线
            }
        }, sdkListRange[0], sdkListRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans, so
        // the titles would look like links but do nothing.
        mTvLicence.setMovementMethod(new LinkMovementMethod());
        mTvLicence.setText(builder);
    }

    /**
     * All three views share this handler, which RegisterActivity_ViewBinding wires up through
     * debouncing listeners.
     */
    @OnClick({R.id.ppx_iv_toggle_pwd, R.id.ppx_btn_register, R.id.ppx_tv_register_licence})
    public void onClick(View v)
    {

        switch (v.getId())
        {
            case R.id.ppx_iv_toggle_pwd: //展示密码
                // Compares the whole input type to the visible-password text type, which is
                // exactly what the else branch sets. Both branches must keep these values in step,
                // or the toggle sticks on one side.
                if (mEtPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD))
                {
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_hide_gray); //设置为密码
                }
                else
                {
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mTogglePwd.setImageResource(R.drawable.ppx_ic_pwd_show_gray);
                }
                break;

            case R.id.ppx_btn_register: //注册按钮
                // The text is read as is, without trimming, so leading or trailing spaces count
                // toward the length limits.
                String username = mEtUserName.getText().toString();
                String pwd = mEtPwd.getText().toString();

                //校验
                if (TextUtils.isEmpty(username) || username.length() < 4 || username.length() > 16)
                {
                    showToast("请输入4-16位数字/字母账号");
                    return;
                }
                if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 16)
                {
                    showToast("请输入4-16位数字/字母密码");
                    return;
                }
                //未勾选用户协议
                if (!mCbLicence.isChecked())
                {
                    showToast("请先勾选同意后再进行注册");
                    return;
                }

                // Reached only after all three checks pass. The keyboard is hidden after the
                // request has been handed to the presenter.
                presenter.register(username, pwd);
                hideSoftInput(this);
                break;

            case R.id.ppx_tv_register_licence:
                //点击文字勾选
                mCbLicence.setChecked(!mCbLicence.isChecked());
                break;

        }

    }

    @Override
    public RegisterPresenter createPresenter()
    {
        // The presenter gets this activity as its RegisterView and reports back through the
        // methods below.
        return new RegisterPresenter(this);
    }

    @Override
    public void showLoading()
    {
        statusLayout.showLoading();
    }

    @Override
    public void finishPage()
    {
        finish();
    }

    @Override
    public void showContent()
    {
        statusLayout.showContent();
    }


}
