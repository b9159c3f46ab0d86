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
 * Base of the pages hosted as fragments, as BaseMvpActivity is for screens: reads the arguments,
 * makes the presenter, makes the page's view (createContentView, else the layout of getLayoutId)
 * and binds its views. The page's name and the page it was reached from travel in the arguments
 * (initArguments).
 */
public abstract class BaseMvpFragment<P> extends Fragment {

    private static final String KEY_PAGE_NAME = "key_page_name";
    private static final String KEY_PAGE_SOURCE = "key_page_source";

    public P presenter;
    private String pageName;
    private Unbinder unbinder;

    public abstract P createPresenter();

    public int getLayoutId() {
        return 0;
    }

    /** The page's view when it is built in code or by a view binding; null to use getLayoutId. */
    public View createContentView() {
        return null;
    }

    /** Reads the arguments into fields; runs before createPresenter. */
    public void readArguments() {
    }

    /** Sets and returns the arguments holding the page's name and the page it was reached from. */
    public Bundle initArguments(String pageName, String pageSource) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PAGE_NAME, pageName);
        bundle.putString(KEY_PAGE_SOURCE, pageSource);
        setArguments(bundle);
        return bundle;
    }

    public String getPageName() {
        if (pageName != null) {
            return pageName;
        }
        return getArguments() == null ? null : getArguments().getString(KEY_PAGE_NAME);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /** The source a screen opened from here is given: this page's name. */
    public String getPageSource() {
        return getPageName();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView();
        return view != null ? view : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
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
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).onDestroy();
        }
        super.onDestroy();
    }
}
