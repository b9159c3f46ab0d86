package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivivia.sdk.R;

import butterknife.ButterKnife;
import mvp.BasePresenter;
import toast.ToastUtils;

/**
 * Base of the screens with a title bar: reads the intent, makes the presenter, puts the page's
 * layout under the title bar, binds its views and lets the page set them up. Back (the title's
 * button or the key) asks the page through onExitRequested.
 */
public abstract class BaseTitleActivity<P> extends AppCompatActivity {

    public P presenter;
    private TextView titleView;
    private Button backButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        presenter = createPresenter();
        setContentView(R.layout.sdk_activity_title);
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(v -> onExitRequested());
        LayoutInflater.from(this).inflate(getLayoutId(), (ViewGroup) findViewById(R.id.content_container), true);
        ButterKnife.bind(this);
        initView();
    }

    public abstract P createPresenter();

    public abstract int getLayoutId();

    public void getIntentData() {
    }

    public void initView() {
    }

    /** The user asked to leave the page. */
    public void onExitRequested() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onExitRequested();
    }

    @Override
    public void onDestroy() {
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).onDestroy();
        }
        super.onDestroy();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /** A word (such as "取消") on the back button instead of its own. */
    public void showBackText(boolean show, String text) {
        if (show) {
            backButton.setText(text);
        }
    }

    /** Shows or hides the title bar's right icon. */
    public void setRightIconVisible(boolean visible) {
        findViewById(R.id.iv_title_question).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows a view of the title bar and sets what a tap on it does. */
    public void setTitleViewClickListener(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(listener);
    }

    /** Shows a text action in the title bar. */
    public void setTitleAction(int viewId, String text, View.OnClickListener listener) {
        ((TextView) findViewById(viewId)).setText(text);
        setTitleViewClickListener(viewId, listener);
    }

    public void setPageTitle(String title) {
        titleView.setText(title);
    }

    /** The page a screen opened from here was reached from: this page's title. */
    public String getPageSource() {
        return titleView.getText().toString();
    }
}
