package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.FestivalPopInfo;

import app.core.AppNavigator;
import app.core.UserPreferences;
import widget.BaseConfirmDialog;

/**
 * The festival event's picture; a tap opens the event's page. showing is true while one is up,
 * and a showing is kept as the day's one (UserPreferences festival dialog time).
 */
public class FestivalPopDialog extends BaseConfirmDialog {

    public static boolean showing;

    private final Drawable picture;
    private final FestivalPopInfo info;

    public FestivalPopDialog(Activity activity, Drawable picture, FestivalPopInfo info) {
        super(activity);
        this.picture = picture;
        this.info = info;
        setOnDismissListener(d -> showing = false);
    }

    @Override
    public View createContentView() {
        ImageView view = (ImageView) LayoutInflater.from(context).inflate(R.layout.app_dialog_picture, null);
        view.setImageDrawable(picture);
        view.setOnClickListener(v -> {
            dismiss();
            if (!TextUtils.isEmpty(info.getJumpUrl())) {
                AppNavigator.openWebView(info.getJumpUrl(), true);
            }
        });
        return view;
    }

    @Override
    public void show() {
        super.show();
        showing = true;
        UserPreferences.getInstance().setFestivalDialogTime(System.currentTimeMillis());
    }
}
