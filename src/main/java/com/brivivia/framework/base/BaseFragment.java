package com.brivivia.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.sdk.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import toast.ToastUtils;

/**
 * Base of the fragment pages: reads the arguments, sets the page's view (createContentView, else
 * the layout of getLayoutId) and binds its views.
 */
public abstract class BaseFragment extends BaseLifeCycleFragment {

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    /** Reads the page's arguments into fields; runs before the presenter and the views are made. */
    public void readArguments() {
    }

    public int getLayoutId() {
        return 0;
    }

    /** The page's view when it is built in code or by a view binding; null to use getLayoutId. */
    public View createContentView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView();
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * The arguments of a page named title, shown from page source: set on this fragment and
     * returned, for the caller to add its own.
     */
    public Bundle initArguments(String title, String source) {
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        bundle.putString(ARG_PAGE_NAME, title);
        bundle.putString(ARG_PAGE_SOURCE, source);
        if (getArguments() == null) {
            setArguments(bundle);
        }
        return bundle;
    }

    /** Names the page and shows the name in the page's title view, if it has one. */
    public void setPageTitle(String title) {
        setPageName(title);
        View view = getView();
        TextView titleView = view != null ? view.findViewById(R.id.tv_title) : null;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }
}
