/*
 * Form for requesting a game transfer. The user picks a source game and sub-account, types the
 * source server and role names, chooses a transfer plan, and enters destination account, server
 * and role details for the game whose id and name come from the intent. The plan returns through
 * onActivityResult with request code 1. The source game and account arrive through the
 * onOutGameInfoLoaded view callback. onViewClicked checks the fields in a fixed order, then builds
 * a string map for presenter.submitTransfer, and the submit callbacks drive the progress dialog.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TransferSchemeInfo;
import com.brivivia.android.databinding.AppActivitySubmitTransferGameBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import account.UserManager;

import app.core.AppNavigator;
import app.core.ProgressDialogManager;

import java.util.HashMap;

import presenter.TransferGamePresenter;

/**
 * 填写转游信息
 *
 */
public class SubmitTransferGameActivity extends BaseTitleActivity<TransferGamePresenter>
        implements TransferGamePresenter.TransferGameView {
    /**
     * Created in createContentView; every view access goes through it.
     */
    public AppActivitySubmitTransferGameBinding binding;
    /**
     * Destination game id from KEY_APP_ID; it is sent as app_id and forwarded to the plan list.
     */
    public String appId;
    public String appName;
    /**
     * The three selections below stay null until chosen, and submit refuses while any of them is
     * null.
     */
    public AppInfo selectedApp;
    public AccountRoleInfo selectedRole;
    public TransferSchemeInfo selectedScheme;


    @Override
    public TransferGamePresenter createPresenter() {
        return new TransferGamePresenter(this);
    }

    @Override
    public void getIntentData() {
        // getStringExtra returns null for a missing extra, so both fields may be null.
        appId = getIntent().getStringExtra("KEY_APP_ID");
        appName = getIntent().getStringExtra("KEY_APP_NAME");
    }

    @Override
    public View createContentView() {
        binding = AppActivitySubmitTransferGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @OnClick({R.id.layout_exit_game, R.id.layout_exit_chl_account,
            R.id.layout_scheme, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_exit_game:
                AppNavigator.openSelectGame(1);
                break;
            case R.id.layout_exit_chl_account:
                // An account can only be chosen for a game, so without one the game selection
                // opens instead.
                if (selectedApp == null) {
                    AppNavigator.openSelectGame(1);
                    return;
                }
                AppNavigator.openSelectRole(selectedApp, 1);
                break;
            case R.id.layout_scheme:
                // Passes the current plan, possibly null, and uses request code 1, the code that
                // onActivityResult matches.
                Intent intent = new Intent(this, TransferSchemeListActivity.class);
                intent.putExtra("KEY_APP_ID", appId);
                intent.putExtra("KEY_RESULT", selectedScheme);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_submit:
                HashMap<String, String> map = new HashMap<>();
                // Checks run in this order: source game, sub-account, source server, source role,
                // plan, then destination account, server and role. The first gap shows its toast
                // and returns, so with everything filled but the plan only the plan toast appears.
                if (selectedApp == null) {
                    showToast("请选择转出游戏");
                    return;
                }
                if (selectedRole == null) {
                    showToast("请选择转出小号");
                    return;
                }
                String outServerName = binding.etOutServer.getText().toString();
                if (TextUtils.isEmpty(outServerName)) {
                    showToast("请输入转出区服");
                    return;
                }
                String outRoleName = binding.etOutRoleName.getText().toString();
                if (TextUtils.isEmpty(outRoleName)) {
                    showToast("请输入转出角色名");
                    return;
                }
                if (selectedScheme == null) {
                    showToast("请选择转游方案");
                    return;
                }

                String account = binding.etInAccount.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    showToast("请输入转入账号");
                    return;
                }
                String server = binding.etInServer.getText().toString();
                if (TextUtils.isEmpty(server)) {
                    showToast("请输入转入区服");
                    return;
                }
                String role = binding.etInRoleName.getText().toString();
                if (TextUtils.isEmpty(role)) {
                    showToast("请输入转入角色名");
                    return;
                }
                // The role id is optional and is sent as an empty string when left blank.
                String roleId = binding.etInRoleId.getText().toString();

                map.put("out_app_id", selectedApp.getAppId());
                map.put("out_alt_id", selectedRole.getAccountId());
                map.put("out_server_name", outServerName);
                map.put("out_role_name", outRoleName);

                // appId can be null here; HashMap accepts null values.
                map.put("app_id", appId);
                map.put("account", account);
                map.put("server_name", server);
                map.put("role_id", roleId);
                map.put("role_name", role);

                map.put("plan_id", selectedScheme.getPlanId());
                presenter.submitTransfer(map);
                break;
            default:
                break;
        }
    }

    public final void setupViews() {
        setPageTitle("填写转游信息");
        setRightIconVisible(false);
        binding.tvInGameName.setText(appName);
        binding.tvCurrentAccount.setText(UserManager.getUserName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous plan stays selected.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            //接收方案返回值
            TransferSchemeInfo scheme = data.getParcelableExtra("KEY_RESULT");
            selectedScheme = scheme;
            if (selectedScheme != null) {
                binding.tvScheme.setText(selectedScheme.getTitle());
            }
        }
    }

    @Override
    public void onOutGameInfoLoaded(AppInfo appInfo, AccountRoleInfo accountRoleInfo) {
        // Both fields are overwritten even with null, but labels update only for non-null values,
        // so a null clears the field while its label keeps the old text.
        selectedApp = appInfo;
        selectedRole = accountRoleInfo;
        if (selectedApp != null) {
            binding.tvOutGame.setText(selectedApp.getAppName());
        }
        if (selectedRole != null) {
            binding.tvOutAccount.setText(selectedRole.getAltName());
        }
    }

    @Override
    public void onTransferSubmitStart() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onTransferSubmitFailed() {
        // Only the dialog is dismissed; the form stays filled for another attempt.
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onTransferSubmitSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("提交成功");
        finish();
    }
}
