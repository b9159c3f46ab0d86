package com.brivivia.framework.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's full-screen pages: sets the page's view (createContentView, else the layout
 * of getLayoutId) and binds its views.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = createContentView();
        if (contentView != null) {
            setContentView(contentView);
        } else {
            setContentView(getLayoutId());
        }
        ButterKnife.bind(this);
    }

    public int getLayoutId() {
        return 0;
    }

    /** The page's view when it is built in code or by a view binding; null to use getLayoutId. */
    public View createContentView() {
        return null;
    }

    private String pageName;

    /** The page's name in reports. */
    public String getPageName() {
        return pageName != null ? pageName : "";
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /** The page's id in reports. */
    public String getPageId() {
        return getClass().getSimpleName();
    }

    /** What reports carry with the page id: the page's name. */
    public String getPageParam() {
        return getPageName();
    }
}
