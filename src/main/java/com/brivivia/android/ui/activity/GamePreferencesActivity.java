/*
 * Loads the game-type tags and the user's current picks through the presenter and shows one
 * checkbox per tag. On save it sends the texts of the checked tags back; once the presenter
 * confirms the save, it shows a toast and closes.
 */
package com.brivivia.android.ui.activity;

import android.view.ViewGroup;
import android.widget.CheckBox;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

import presenter.GamePreferencesPresenter;

/**
 * The game types the user likes, checked among those the server offers, and saved.
 */
public class GamePreferencesActivity extends BaseTitleActivity<GamePreferencesPresenter> implements GamePreferencesPresenter.GamePreferencesView {

    public ViewGroup tagsLayout;

    @Override
    public GamePreferencesPresenter createPresenter() {
        return new GamePreferencesPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_preferences;
    }

    @Override
    public void initView() {
        setPageTitle("游戏偏好设置");
        tagsLayout = findViewById(R.id.layout_tags);
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            List<String> chosen = new ArrayList<>();
            for (int i = 0; i < tagsLayout.getChildCount(); i++) {
                // Every child is cast to CheckBox, so the layout may hold nothing else; picks are
                // sent in child order.
                CheckBox tag = (CheckBox) tagsLayout.getChildAt(i);
                if (tag.isChecked()) {
                    chosen.add(tag.getText().toString());
                }
            }
            presenter.savePreferences(chosen);
        });
        presenter.loadPreferences();
    }

    @Override
    public void onPreferencesLoaded(List<String> tags, List<String> chosen) {
        // Removing the existing children first keeps a repeated load from duplicating the
        // checkboxes.
        tagsLayout.removeAllViews();
        for (String name : tags) {
            CheckBox tag = new CheckBox(this);
            tag.setText(name);
            // A tag is pre-checked only when chosen holds an equal string.
            tag.setChecked(chosen.contains(name));
            tagsLayout.addView(tag);
        }
    }

    @Override
    public void onPreferencesSaved() {
        showToast("保存成功");
        finish();
    }
}
