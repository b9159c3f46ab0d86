package com.brivivia.framework.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import mvp.BasePresenter;
import toast.ToastUtils;

/**
 * Base of the fragments with a presenter, the twin of BaseMvpActivity: makes the presenter, builds
 * the view (createContentView, else the layout of getLayoutId) and binds its views.
 */
public abstract class BaseMvpFragment<P extends BasePresenter<?>> extends Fragment {

    public P presenter;
    private String pageTitle = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView();
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    public abstract P createPresenter();

    public int getLayoutId() {
        return 0;
    }

    /** The page's view when it is built in code or by a view binding; null to use getLayoutId. */
    public View createContentView() {
        return null;
    }

    public void setPageTitle(String title) {
        pageTitle = title;
    }

    /** The page a screen opened from here was reached from: this page's title. */
    public String getPageSource() {
        return pageTitle;
    }

    /** Where a jump made from this page comes from: the page's title. */
    public String getReferer() {
        return pageTitle;
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
