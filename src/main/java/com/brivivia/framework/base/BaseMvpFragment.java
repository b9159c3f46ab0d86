package com.brivivia.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import mvp.BasePresenter;
import toast.ToastUtils;

/**
 * Base of the fragments with a presenter: makes the presenter, inflates the layout of
 * getLayoutId, binds its views, keeps the page's name and the page it was opened from, and tells
 * when the page comes into or out of view.
 */
public abstract class BaseMvpFragment<P extends BasePresenter<?>> extends Fragment {

    private static final String KEY_PAGE_NAME = "KEY_PAGE_NAME";
    private static final String KEY_PAGE_SOURCE = "KEY_PAGE_SOURCE";

    public P presenter;
    private Unbinder unbinder;

    public abstract P createPresenter();

    public abstract int getLayoutId();

    /** The page's name and the page it was opened from, for the click records. */
    public void setPageInfo(String pageName, String pageSource) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putString(KEY_PAGE_NAME, pageName);
        args.putString(KEY_PAGE_SOURCE, pageSource);
        setArguments(args);
    }

    public String getPageName() {
        return getArguments() != null ? getArguments().getString(KEY_PAGE_NAME) : null;
    }

    public String getPageSource() {
        return getArguments() != null ? getArguments().getString(KEY_PAGE_SOURCE) : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /** The page came into view (true) or left it (false). */
    public void onVisibleChanged(boolean isVisibleToUser, boolean isRealVisible) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onVisibleChanged(true, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibleChanged(false, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibleChanged(!hidden, !hidden && isResumed());
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
