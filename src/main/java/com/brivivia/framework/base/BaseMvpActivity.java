package com.brivivia.framework.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import mvp.BasePresenter;

/**
 * Base of the full-screen pages with a presenter: reads the intent and makes the presenter
 * before the page's view is set.
 */
public abstract class BaseMvpActivity<P extends BasePresenter<?>> extends BaseActivity {

    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getIntentData();
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    public abstract P createPresenter();

    public void getIntentData() {
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
