package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivivia.sdk.R;

import butterknife.ButterKnife;
import log.Logger;
import mvp.BasePresenter;

/**
 * Base of the screens with a title bar: reads the intent, makes the presenter, puts the page's
 * layout under the title bar, binds its views and lets the page set them up. Each time the page
 * leaves the front, the seconds it was shown (mPageDuration) are reported.
 */
public abstract class BaseTitleActivity<P> extends AppCompatActivity {

    public P presenter;
    private TextView titleView;
    private String pageName;
    private long resumedAt;
    /** The seconds the page was last shown, set as it leaves the front. */
    public long mPageDuration;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        presenter = createPresenter();
        setContentView(R.layout.sdk_activity_title);
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.btn_back).setOnClickListener(v -> onTitleBackClick());
        View content = createContentView();
        if (content != null) {
            ((ViewGroup) findViewById(R.id.content_container)).addView(content);
        } else {
            LayoutInflater.from(this).inflate(getLayoutId(), (ViewGroup) findViewById(R.id.content_container), true);
        }
        ButterKnife.bind(this);
        initView();
    }

    public abstract P createPresenter();

    public abstract int getLayoutId();

    public void getIntentData() {
    }

    /** The page's view when it is built in code or by a view binding; null to use getLayoutId. */
    public View createContentView() {
        return null;
    }

    public void initView() {
    }

    public void setPageTitle(String title) {
        titleView.setText(title);
    }

    /** The page a screen opened from here was reached from: this page's name. */
    public String getPageSource() {
        return getPageName();
    }

    /** The page's name in reports; its title unless set. */
    public String getPageName() {
        return pageName != null ? pageName : titleView.getText().toString();
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void onTitleBackClick() {
        finish();
    }

    public void setTitleBarVisible(boolean visible) {
        findViewById(R.id.sdk_title_bar).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows a view of the title bar or the page and sets what a tap on it does. */
    public void setViewClickListener(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPageDuration = (SystemClock.elapsedRealtime() - resumedAt) / 1000;
        reportPageDuration();
    }

    @Override
    public void onDestroy() {
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).onDestroy();
        }
        super.onDestroy();
    }

    /** Reports how long the page was shown (mPageDuration). */
    public void reportPageDuration() {
        Logger.debug("PageDuration", getPageName() + " " + mPageDuration + "s");
    }
}
