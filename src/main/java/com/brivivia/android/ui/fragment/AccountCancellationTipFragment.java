/*
 * Shows the shared step layout with the final reminder. Its button asks the host activity to show
 * the verify step, so moving between steps is left to the host.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.android.R;

import cancellation.AccountCancellationPresenter;

/**
 * The second step: the last reminder before identity is checked.
 */
public class AccountCancellationTipFragment extends Fragment {

    public static AccountCancellationTipFragment newInstance() {
        return new AccountCancellationTipFragment();
    }

    private AccountCancellationPresenter.Callback callback() {
        // The host must implement Callback, or the cast throws ClassCastException; requireActivity
        // throws IllegalStateException when the fragment is detached. The host is looked up on
        // every call rather than cached.
        return (AccountCancellationPresenter.Callback) requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_account_cancellation_step, container, false);
        ((Button) view.findViewById(R.id.btn_next)).setText("下一步");
        ((TextView) view.findViewById(R.id.tv_content)).setText("注销后将无法再登录此账号，请确认账号内无需要保留的信息。");
        view.findViewById(R.id.btn_next).setOnClickListener(v -> callback().showVerifyStep());
        return view;
    }
}
