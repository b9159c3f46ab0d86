package com.brivivia.framework.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import butterknife.ButterKnife;
import toast.ToastUtils;
import android.os.Bundle;

import androidx.annotation.Nullable;

import mvp.BasePresenter;

/**
 * Base of the fragment pages with a presenter: makes it after the arguments are read and lets
 * it go with the page.
 */
public abstract class BaseMvpFragment<P> extends BaseFragment {

    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).onDestroy();
        }
        super.onDestroy();
    }

    public Activity getHostActivity() {
        return getActivity();
    }}
