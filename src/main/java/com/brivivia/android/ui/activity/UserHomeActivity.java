/*
 * Shows another user's profile. getIntentData reads the user id, and initView wires three links
 * that pass that id to AppNavigator and asks the presenter to load the user. The presenter reports
 * back through onUserLoaded, which fills the user-info block.
 */
package com.brivivia.android.ui.activity;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.MyQaListAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;

import app.core.AppNavigator;
import presenter.UserHomePresenter;

/**
 * A user's home page ("INTENT_KEY_USER_ID"): the user's avatar and name, and the user's played
 * games, saved strategies and pre-ordered games.
 */
public class UserHomeActivity extends BaseTitleActivity<UserHomePresenter> implements UserHomePresenter.View {

    public String userId;

    @Override
    public UserHomePresenter createPresenter() {
        return new UserHomePresenter(this);
    }

    @Override
    public void getIntentData() {
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_user_home;
    }

    @Override
    public void initView() {
        setPageTitle("个人主页");
        setViewClickListener(R.id.tv_playing_games, v -> AppNavigator.openPlayingGames(userId));
        setViewClickListener(R.id.tv_favor_strategies, v -> AppNavigator.openFavorStrategies(userId));
        setViewClickListener(R.id.tv_subscribe_games, v -> AppNavigator.openSubscribeGames(userId));
        // Loading starts only after the links are wired, and it needs userId to be set already by
        // getIntentData.
        presenter.loadUser(userId);
    }

    @Override
    public void onUserLoaded(UserInfo userInfo) {
        // Binding reuses MyQaListAdapter's holder and binder on this page's user-info layout, so
        // that layout must have the ids the holder looks up.
        MyQaListAdapter.bindUserInfo(userInfo, new MyQaListAdapter.UserInfoHoler(findViewById(R.id.layout_user_info)));
    }
}
