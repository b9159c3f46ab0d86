/*
 * Lists the user's alt accounts for one game and hands the tapped one back to the page that opened
 * this screen. getIntentData reads the game and a request key from the intent. createPresenter
 * then loads the list with the game's app id as "appid". A tap sends a local broadcast with the
 * key, the game and the chosen role, then finishes the activity.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.core.Actions;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.OpAltAccountInfo;
import com.brivivia.sdk.ui.adapter.SdkSubAccountCommonAdapter;

import broadcast.LocalBroadcastHelper;
import listing.ListPresenter;

/**
 * The user's alt accounts and their roles in one game ("appInfo"; api 12132), to pick one for the
 * page that asked ("search_for_key"): the pick goes out as SELECT_ALT_ROLE_SUCCESS with the game
 * and the role.
 */
public class SelectAltRoleActivity extends BaseListActivity<ListPresenter<OpAltAccountInfo>, OpAltAccountInfo> {

    public AppInfo appInfo;
    public int searchForKey;

    @Override
    public void getIntentData() {
        appInfo = getIntent().getParcelableExtra("appInfo");
        // Defaults to 0 when the caller sets no "search_for_key". It is sent back unchanged, so
        // the receiver can match the answer to its request.
        searchForKey = getIntent().getIntExtra("search_for_key", 0);
    }

    @Override
    public ListPresenter<OpAltAccountInfo> createPresenter() {
        ListPresenter<OpAltAccountInfo> presenter = new ListPresenter<>(this, OpAltAccountInfo.class, 12132, false);
        // Reads appInfo, so getIntentData must have run first. A missing "appInfo" extra leaves it
        // null and this call throws NullPointerException.
        presenter.addParam("appid", appInfo.getAppId());
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("选择小号");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<OpAltAccountInfo, ?> createAdapter() {
        return new SdkSubAccountCommonAdapter();
    }

    @Override
    public void onItemClick(int position, OpAltAccountInfo item) {
        // The role is built from the tapped item's alt id, alt name and role name; position is not
        // used.
        LocalBroadcastHelper.sendBroadcast(new Intent(Actions.SELECT_ALT_ROLE_SUCCESS)
                .putExtra("search_for_key", searchForKey).putExtra("appInfo", appInfo)
                .putExtra("roleInfo", new AccountRoleInfo(item.getAltId(), item.getAltName(), item.getRoleName())));
        finish();
    }
}
