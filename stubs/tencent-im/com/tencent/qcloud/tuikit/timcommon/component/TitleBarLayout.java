package com.tencent.qcloud.tuikit.timcommon.component;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the Tencent chat UI kit (no registry serves it): a chat screen's title bar. */
public class TitleBarLayout extends LinearLayout {

    private final TextView titleView;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        titleView = new TextView(context);
        titleView.setTextSize(18);
        rightIcon = new ImageView(context);
        rightIcon.setVisibility(GONE);
        addView(back);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightIcon);
    }

    public TextView getMiddleTitle() {
        return titleView;
    }

    /**
     * Sets the middle title only, unlike the kit's setTitle, which also takes a position and can
     * set the left or right text.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(VISIBLE);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    public void setOnTitleClickListener(View.OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }
}
