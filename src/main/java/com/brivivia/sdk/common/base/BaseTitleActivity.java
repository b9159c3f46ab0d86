package com.brivivia.sdk.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivivia.sdk.R;

import butterknife.ButterKnife;
import toast.ToastUtils;

/**
 * Base of the screens with a title bar: reads the intent, makes the presenter, puts the page's
 * layout under the title bar, binds its views and lets the page set them up.
 */
public abstract class BaseTitleActivity<P> extends AppCompatActivity {

    public P presenter;
    private TextView titleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        presenter = createPresenter();
        setContentView(R.layout.sdk_activity_title);
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ViewGroup container = findViewById(R.id.content_container);
        View content = createContentView();
        if (content != null) {
            container.addView(content);
        } else {
            LayoutInflater.from(this).inflate(getLayoutId(), container, true);
        }
        ButterKnife.bind(this);
        initView();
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

    public void initView() {
    }

    public void setPageTitle(String title) {
        titleView.setText(title);
    }

    /** The page a screen opened from here was reached from: this page's title. */
    public String getPageSource() {
        return titleView.getText().toString();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /** Closes the soft keyboard, if this page's focused view opened it. */
    public void hideSoftInput(Context context) {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
