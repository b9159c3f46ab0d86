/*
 * Authorization screen that another app opens with its package name to request this app's
 * logged-in user. handleIntent reads the package and type on create and on each new intent. Type 2
 * answers at once with a positive type-2 result. Otherwise a logged-in user sees their avatar,
 * nickname and the requester's icon and label, while a logged-out user gets a 1x1 window and is
 * sent to login. Allow, reject and back each send a type-1 result through sendAuthResult and
 * finish.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.RequestBuilder;

import app.core.AppNavigator;

import account.UserManager;

import com.brivivia.framework.base.BaseApplication;
import toast.ToastUtils;

import log.Logger;

import presenter.AuthPresenter;

public class AuthActivity extends BaseTitleActivity<AuthPresenter> implements AuthPresenter.View {

    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_app_name)
    public TextView mTvAppName;
    @BindView(R.id.layout_root_view)
    public View mLayoutRootView;
    @BindView(R.id.layout_container)
    public View mLayoutContainer;
    @BindView(R.id.tv_tip)
    public TextView mTvTip;
    @BindView(R.id.tv_reject)
    public AlphaButton mTvReject;
    @BindView(R.id.tv_allow)
    public AlphaButton mTvAllow;

    public Drawable appIcon;
    public String appName;
    /**
     * Requesting app's package from the intent; every result broadcast is addressed to it.
     */
    public String packageName;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_auth;
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public AuthPresenter createPresenter() {
        return new AuthPresenter(this);
    }

    @Override
    public void onTitleBackClick() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleIntent();

        setPageTitle("盒子授权");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent();
    }

    /**
     * Called from onCreate and, after setIntent, from onNewIntent, so the newest intent is read; a
     * missing "type" defaults to 1.
     */
    public final void handleIntent() {
        if (getIntent() != null) {
            packageName = getIntent().getStringExtra("packageName");
            if (TextUtils.isEmpty(packageName)) {
                ToastUtils.show("没有传递发起者的包名");
                finish();
                return;
            }
            int type = getIntent().getIntExtra("type", 1);
            if (type == 2) {
                sendAuthResult(2, packageName, true);
                finish();
                return;
            }

        }
        if (UserManager.isLoggedIn()) {
            mLayoutRootView.setVisibility(View.VISIBLE);
            // 加载用户头像
            RequestBuilder builder = com.bumptech.glide.Glide.with(this).asBitmap();
            ((RequestBuilder) builder.load(UserManager.getAvatar()).placeholder(R.drawable.app_ic_head_default).error(R.drawable.app_ic_head_default)
                    .centerCrop())
                    .into(mIvHead);

            mTvNickname.setText(UserManager.getNickname());

            loadAppInfo();
        } else {
            // 未登录：把窗口缩成左上角 1x1 像素后交给导航处理
            Window window = getWindow();
            window.setGravity(Gravity.LEFT | Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            params.height = 1;
            params.width = 1;
            window.setAttributes(params);
            // The requester's package goes to the login flow, and this screen closes right away.
            AppNavigator.openLoginForAuth(packageName);
            finish();
        }
    }

    /**
     * Fields are reset first so a failed lookup cannot keep the previous requester's values; any
     * lookup exception, such as an uninstalled package, leaves appName null, which toasts and
     * closes, while a missing icon is only skipped.
     */
    public final void loadAppInfo() {
        // 尝试加载 app 信息
        appIcon = null;
        appName = null;
        try {
            PackageInfo packInfo = getPackageManager().getPackageInfo(packageName, 0);
            appIcon = packInfo.applicationInfo.loadIcon(getPackageManager());
            appName = packInfo.applicationInfo.loadLabel(getPackageManager()).toString();
        } catch (Exception e) {
            Logger.info("传递的包名有误");
        }
        if (TextUtils.isEmpty(appName)) {
            ToastUtils.show("传递的包名有误");
            finish();
            return;
        }
        if (appIcon != null) {
            mIvIcon.setImageDrawable(appIcon);
        }
        mTvAppName.setText("" + appName);
    }

    @Override
    public void onBackPressed() {
        // Back counts as a rejection for the requester.
        sendAuthResult(1, packageName, false);
        finish();
    }

    @OnClick({R.id.tv_allow, R.id.tv_reject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allow:
                sendAuthResult(1, packageName, true);
                finish();
                break;
            case R.id.tv_reject:
                sendAuthResult(1, packageName, false);
                finish();
                break;
        }
    }

    /**
     * Static so the bridge screen can reuse it. A null package sends nothing, and setPackage
     * limits delivery to the requester. User info is attached only for an allowed type-1 result
     * while logged in, so a type-2 reply never carries it.
     */
    public static void sendAuthResult(int type, String packageName, boolean ok) {
        // 向发起授权的应用发送广播 (a system broadcast: an in-app one never leaves this app)
        if (packageName == null) {
            return;
        }
        Intent intent = new Intent("suqucom.brivivia.android.ACTION_AUTH_RESULT");
        intent.putExtra("type", type);
        intent.putExtra("packageName", packageName); // 目标包名
        intent.setPackage(packageName);
        if (type == 1 && ok) {
            if (UserManager.isLoggedIn()) {
                intent.putExtra("userInfo", UserManager.getUserInfo().toString());
            }
        }
        BaseApplication.getAppContext().sendBroadcast(intent);
    }
}
