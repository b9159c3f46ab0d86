package com.brivivia.sdk.common.base;

import android.os.SystemClock;
import log.Logger;
import android.widget.Button;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivivia.sdk.R;

import butterknife.ButterKnife;
import mvp.BasePresenter;
import toast.ToastUtils;

/**
 * Base of the screens with a title bar: reads the intent, makes the presenter, puts the page's
 * layout under the title bar, binds its views and lets the page set them up.
 */
public abstract class BaseTitleActivity<P> extends AppCompatActivity {

    public P presenter;
    public View mTitleBar;
    public View mBackView;
    public TextView titleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        presenter = createPresenter();
        swipeBackLayout = new SwipeBackLayout(this);
        LayoutInflater.from(this).inflate(R.layout.sdk_activity_title, swipeBackLayout, true);
        setContentView(swipeBackLayout);
        mTitleBar = findViewById(R.id.layout_title_bar);
        titleView = findViewById(R.id.tv_title);
        mBackView = findViewById(R.id.btn_back);
        mBackImageView = findViewById(R.id.iv_back);
        mBackView.setOnClickListener(v -> onTitleBackClick());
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

    public void getIntentData() {
    }

    public void initView() {
    }

    public void setTitleBarVisible(boolean visible) {
        mTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onDestroy() {
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).onDestroy();
        }
        super.onDestroy();
    }

    public void setRightIconVisible(boolean visible) {
        findViewById(R.id.title_actions).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setShowBack(boolean show) {
        findViewById(R.id.btn_back).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setPageTitle(String title) {
        titleView.setText(title);
    }

    /** The page a screen opened from here was reached from: this page's name, else its title. */
    public String getPageSource() {
        return pageName != null ? pageName : titleView.getText().toString();
    }

    /** The title bar's back button. */
    public void onTitleBackClick() {
        finish();
    }

    /** Closes the soft keyboard the activity's focused view holds. */
    public void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Shows the title bar's icon of this id (added at its end when the bar lacks it) and its click. */
    public void setTitleViewClickListener(int id, View.OnClickListener listener) {
        View icon = findViewById(id);
        if (icon == null) {
            icon = new ImageView(this);
            icon.setId(id);
            ((ImageView) icon).setImageResource(R.drawable.app_img_default_icon);
            ((ViewGroup) titleView.getParent()).addView(icon, 96, 96);
        }
        icon.setVisibility(View.VISIBLE);
        icon.setOnClickListener(listener);
    }

    /** The user asked to leave the page. */
    public void onExitRequested() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onExitRequested();
    }

    /** A word (such as "取消") on the back button instead of its own. */
    public void showBackText(boolean show, String text) {
        if (show) {
            ((TextView) findViewById(R.id.tv_back)).setText(text);
        }
    }

    /** Shows a text action in the title bar. */
    public void setTitleAction(int viewId, String text, View.OnClickListener listener) {
        ((TextView) findViewById(viewId)).setText(text);
        setTitleViewClickListener(viewId, listener);
    }

    /** The page's view when it is built in code or by a view binding; null to use getLayoutId. */
    public View createContentView() {
        return null;
    }

    /** Closes the soft keyboard, if this page's focused view opened it. */
    public void hideSoftInput(Context context) {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
    private String pageName;
    private long resumedAt;
    /** The seconds the page was last shown, set as it leaves the front. */
    public long mPageDuration;

    /** The page's name in reports; its title unless set. */
    public String getPageName() {
        return pageName != null ? pageName : titleView.getText().toString();
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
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

    /** Reports how long the page was shown (mPageDuration). */
    public void reportPageDuration() {
        Logger.debug("PageDuration", getPageName() + " " + mPageDuration + "s");
    }
    /** Milliseconds the page was on screen, up to the last pause. */
    public long stayDuration;

    /** The page this one was opened from (its intent's KEY_SOURCE). */
    public String getPrePageName() {
        String source = getIntent().getStringExtra("KEY_SOURCE");
        return source != null ? source : "";
    }

    /** Opens the soft keyboard for the focused view. */
    public void showKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focus, 0);
        }
    }

    public void hideKeyboard() {
        hideSoftInput(this);
    }

    /** The page came to the front / left it, for page statistics. */
    public void onPageStart() {
    }

    public void onPageEnd() {
    }

    /** The path of pages this one was reached by (the intent's KEY_SOURCE). */
    public String getSourcePageKey() {
        return getIntent().getStringExtra("KEY_SOURCE");
    }

    /** The path of pages up to this one, joined by "》". */
    public String getPageKey() {
        String source = getSourcePageKey();
        return source == null || source.isEmpty() ? getPageName() : source + "》" + getPageName();
    }

    /** The page left the front after stayDuration seconds: pages that count it report it. */
    public void onReportDuration() {
    }

    /** The title bar's shadow over the page. */
    public void setTitleShadowVisible(boolean visible) {
        mTitleBar.setElevation(visible ? 4 * getResources().getDisplayMetrics().density : 0);
    }
    /** The back arrow's icon, for pages that tint it. */
    public ImageView mBackImageView;
    private SwipeBackLayout swipeBackLayout;

    /** The screen's root, which closes it on a drag from the left edge. */
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /** The page's id in reports. */
    public String getPageId() {
        return getClass().getSimpleName();
    }

    public Activity getHostActivity() {
        return this;
    }
}
