package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import mvp.BasePresenter;
import toast.ToastUtils;

/**
 * Base of the SDK's panel pages, which draw their own head: makes the presenter and shows the
 * layout of getLayoutId, full screen when isFullScreen.
 */
public abstract class BaseSideActivity<P extends BasePresenter<?>> extends AppCompatActivity {

    public P presenter;

    public abstract P createPresenter();

    public abstract int getLayoutId();

    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        presenter = createPresenter();
        setContentView(getLayoutId());
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void showToast(int resId) {
        ToastUtils.show(getString(resId));
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
