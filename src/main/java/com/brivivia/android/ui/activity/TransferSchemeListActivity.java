/*
 * Lists a game's transfer plans and returns the tapped one to the caller. getIntentData fills
 * appId and chosen, and createPresenter and createAdapter then read them, so the base class has to
 * call getIntentData before either. A tap sets the result and closes the page.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.TransferSchemeInfo;
import com.brivivia.android.ui.adapter.TransferSchemeAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import listing.ListPresenter;

/**
 * The transfer plans of a game (KEY_APP_ID; api 12141), to pick one for the transfer form: the
 * pick goes back as the result's KEY_RESULT, where the form sent its current one.
 */
public class TransferSchemeListActivity extends BaseListActivity<ListPresenter<TransferSchemeInfo>, TransferSchemeInfo> {

    public String appId;
    /**
     * The plan the caller marked as current, or null when that extra is absent; only its plan id
     * reaches the adapter.
     */
    public TransferSchemeInfo chosen;

    @Override
    public void getIntentData() {
        appId = getIntent().getStringExtra("KEY_APP_ID");
        chosen = getIntent().getParcelableExtra("KEY_RESULT");
    }

    @Override
    public ListPresenter<TransferSchemeInfo> createPresenter() {
        ListPresenter<TransferSchemeInfo> presenter = new ListPresenter<>(this, TransferSchemeInfo.class, 12141, false);
        // getStringExtra yields null for a missing KEY_APP_ID, and that null is what gets added as
        // the param.
        presenter.addParam("appid", appId);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("选择转游方案");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<TransferSchemeInfo, ?> createAdapter() {
        // A null plan id is passed when no current plan was sent in.
        return new TransferSchemeAdapter(chosen == null ? null : chosen.getPlanId());
    }

    @Override
    public void onItemClick(int position, TransferSchemeInfo item) {
        // The whole TransferSchemeInfo goes back under the same key it came in on, so the caller
        // reads it as a Parcelable, just as this page did.
        setResult(Activity.RESULT_OK, new Intent().putExtra("KEY_RESULT", item));
        finish();
    }
}
