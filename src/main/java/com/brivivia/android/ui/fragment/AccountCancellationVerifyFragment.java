/*
 * Shows the shared step layout with its input box made visible. It prompts for the bound phone
 * number when the account has one and for the account name otherwise, then passes the trimmed
 * input and its kind to the host activity's verifyAccount.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.text.TextUtils;
import android.widget.EditText;

import account.UserManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.android.R;

import cancellation.AccountCancellationPresenter;

/**
 * The third step: the user proves the account is theirs, by its bound phone number or, without one, by its account name.
 */
public class AccountCancellationVerifyFragment extends Fragment {

    public static AccountCancellationVerifyFragment newInstance() {
        return new AccountCancellationVerifyFragment();
    }

    private AccountCancellationPresenter.Callback callback() {
        return (AccountCancellationPresenter.Callback) requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_account_cancellation_step, container, false);
        ((Button) view.findViewById(R.id.btn_next)).setText("验证");
        // Decided once when the view is built. The same flag picks the prompt and is sent with the
        // input, so the host knows how to check it.
        boolean isPhone = !TextUtils.isEmpty(UserManager.getBindPhone());
        ((TextView) view.findViewById(R.id.tv_content)).setText(isPhone ? "请输入账号绑定的手机号" : "请输入要注销的账号");
        EditText input = view.findViewById(R.id.et_input);
        input.setVisibility(View.VISIBLE);
        // Trimmed at click time, so surrounding spaces never reach the check.
        view.findViewById(R.id.btn_next).setOnClickListener(v -> callback().verifyAccount(isPhone, input.getText().toString().trim()));
        return view;
    }
}
