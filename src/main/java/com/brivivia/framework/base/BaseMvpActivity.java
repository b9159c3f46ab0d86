package com.brivivia.framework.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import mvp.BasePresenter;

/**
 * Base of the full-screen pages with a presenter: reads the intent, makes the presenter, sets
 * the page's view (createContentView, else the layout of getLayoutId) and binds its views.
 */
public abstract class BaseMvpActivity<P extends BasePresenter<?>> extends AppCompatActivity {

    public P presenter;
    private String pageTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        presenter = createPresenter();
        View contentView = createContentView();
        if (contentView != null) {
            setContentView(contentView);
        } else {
            setContentView(getLayoutId());
        }
        ButterKnife.bind(this);
    }

    public abstract P createPresenter();

    public int getLayoutId() {
        return 0;
    }

    /** The page's view when it is built in code or by a view binding; null to use getLayoutId. */
    public View createContentView() {
        return null;
    }

    public void getIntentData() {
    }

    /** The page's title (also the window's). */
    public void setPageTitle(String title) {
        pageTitle = title;
        setTitle(title);
    }

    /** The page a screen opened from here was reached from: this page's title. */
    public String getPageSource() {
        return pageTitle;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
