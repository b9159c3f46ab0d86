/*
 * Shows the timed game recommendation: a title, one tappable row per game and a single close
 * button. A tap on a row dismisses the dialog and opens that game's detail page. createContentView
 * keeps the "no remind" checkbox, and the dismiss listener set in the constructor saves the game
 * recommend reminder flag when that box is ticked.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.AppNavigator;
import app.core.UserPreferences;
import widget.BaseConfirmDialog;

/**
 * The timed game recommendation: one row per game, a tap opening its page. Closed with "3天内不再
 * 提醒" ticked, no recommendation is offered for three days.
 */
public class GameRecommendDialog extends BaseConfirmDialog {

    private final GameRecommendInfo info;
    /**
     * Null until createContentView runs, which is why the dismiss listener checks it.
     */
    private CheckBox noRemind;

    public GameRecommendDialog(Activity activity, GameRecommendInfo info) {
        super(activity);
        this.info = info;
        setTitle(info.getTitle());
        setCancelText("关闭");
        setSingleButton(true);
        // Runs on every dismiss, whether by the close button or by tapping a game, so the box is
        // saved in both cases.
        setOnDismissListener(d -> {
            // Only a ticked box writes the flag; an unticked box leaves any earlier value in
            // place.
            if (noRemind != null && noRemind.isChecked()) {
                UserPreferences.getInstance().setGameRecommendReminder(true);
            }
        });
    }

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.app_dialog_game_recommend, null);
        noRemind = view.findViewById(R.id.cb_no_remind);
        LinearLayout games = view.findViewById(R.id.ll_recommend_games);
        // One row per game in the info's app list; each click lambda captures its own app.
        for (AppInfo app : info.getAppList()) {
            TextView row = new TextView(context);
            row.setPadding(0, 16, 0, 16);
            row.setText(app.getAppName());
            row.setOnClickListener(v -> {
                // Closed before navigating, so the game page is not covered by the dialog.
                dismiss();
                // "game_recommend_dialog" tells the detail page where it was opened from.
                AppNavigator.openGameDetail(app.getAppId(), app.getAppName(), "game_recommend_dialog");
            });
            games.addView(row);
        }
        return view;
    }
}
