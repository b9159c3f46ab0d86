/*
 * Shows the shared step layout with the cancellation warning. Its button asks the host activity,
 * through the presenter's Callback, to run the cancellation check.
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
 * The first step: what cancelling means; the button asks the server whether the account may go.
 */
public class AccountCancellationApplyFragment extends Fragment {

    public static AccountCancellationApplyFragment newInstance() {
        return new AccountCancellationApplyFragment();
    }

    private AccountCancellationPresenter.Callback callback() {
        // The host activity must implement AccountCancellationPresenter.Callback, or the cast
        // throws ClassCastException. requireActivity throws IllegalStateException if the fragment
        // is detached. The host is looked up on every call rather than stored.
        return (AccountCancellationPresenter.Callback) requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_account_cancellation_step, container, false);
        ((Button) view.findViewById(R.id.btn_next)).setText("申请注销");
        ((TextView) view.findViewById(R.id.tv_content)).setText("申请注销账号后，账号内的游戏、礼包、金币、点券等将全部清空且无法恢复。");
        view.findViewById(R.id.btn_next).setOnClickListener(v -> callback().requestCancellationCheck());
        return view;
    }
}
