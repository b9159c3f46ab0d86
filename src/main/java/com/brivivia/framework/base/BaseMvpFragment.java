package com.brivivia.framework.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import mvp.BasePresenter;

/**
 * Base of the fragments with a presenter: reads the arguments, then makes the presenter, which
 * is destroyed with the fragment.
 */
public abstract class BaseMvpFragment<P extends BasePresenter<?>> extends BaseLifeCycleFragment {

    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
        presenter = createPresenter();
    }

    public abstract P createPresenter();

    public void parseArguments() {
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
