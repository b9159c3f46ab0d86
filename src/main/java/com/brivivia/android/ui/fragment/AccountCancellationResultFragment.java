/*
 * Shows the shared step layout with the result message read from the host activity. Its button
 * hands finishing over to the host.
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
 * The last step: the server's result; the button leaves the page (which logs the user out).
 */
public class AccountCancellationResultFragment extends Fragment {

    public static AccountCancellationResultFragment newInstance() {
        return new AccountCancellationResultFragment();
    }

    private AccountCancellationPresenter.Callback callback() {
        // The host must implement Callback, or the cast throws. getResultMessage is read once in
        // onCreateView, so the text shows the result as it stood when the view was built.
        return (AccountCancellationPresenter.Callback) requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_account_cancellation_step, container, false);
        ((Button) view.findViewById(R.id.btn_next)).setText("完成");
        ((TextView) view.findViewById(R.id.tv_content)).setText(callback().getResultMessage());
        view.findViewById(R.id.btn_next).setOnClickListener(v -> callback().onFinish());
        return view;
    }
}
