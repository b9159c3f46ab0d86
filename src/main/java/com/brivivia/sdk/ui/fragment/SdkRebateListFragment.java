/*
 * Lists the recharges a rebate can be applied for and sends the applications. onViewCreated wires
 * an adapter whose apply buttons call RebateApplyPresenter.apply and adds an empty-state footer.
 * It then loads page 1 of request 21320, limited to the KEY_APP_ID game when the intent carries
 * one. A successful application reloads page 1, so the list follows what the server still offers;
 * a failed one only shows a toast. The apply presenter is released in onDestroyView.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.R;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.ui.adapter.SdkRebateListAdapter;

import listing.BaseListEmptyProvider;
import listing.ListPresenter;
import paging.PageResult;
import rebate.RebateApplyPresenter;
import toast.ToastUtils;

/**
 * The recharges of the host game (or of the game "KEY_APP_ID" of the page) that a rebate may be
 * applied for; applying sends it for review and takes it off the list.
 */
public class SdkRebateListFragment extends Fragment implements ListHelper.View<RebateInfo>, RebateApplyPresenter.View {

    /** A rebate won before the rebate page opened; the page hands it to PayConfig once. */
    public static Double pendingRebate;

    public RecyclerView recyclerView;
    public SdkRebateListAdapter adapter;
    public ListPresenter<RebateInfo> listPresenter;
    public RebateApplyPresenter applyPresenter;

    public static SdkRebateListFragment newInstance() {
        return new SdkRebateListFragment();
    }

    /** The host game's recharges (the SDK page); false: those of all the user's games. */
    public boolean isFromSdk() {
        // This class always returns true; a subclass that overrides it changes the flag given to
        // ListPresenter, which is read once in onViewCreated.
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sdk_activity_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        applyPresenter = new RebateApplyPresenter(this);
        adapter = new SdkRebateListAdapter(applyPresenter::apply);
        recyclerView.setAdapter(adapter);
        // The provider works over this recyclerView. The empty-list text is set before the footer
        // is created, and the footer goes into footer_container below the list.
        BaseListEmptyProvider<RebateInfo> empty = new BaseListEmptyProvider<>(recyclerView, view);
        empty.setEmptyText("暂无可申请返利的充值");
        ((ViewGroup) view.findViewById(R.id.footer_container)).addView(empty.createFooterView());
        listPresenter = new ListPresenter<>(this, RebateInfo.class, 21320, isFromSdk());
        // KEY_APP_ID is read from the hosting activity's intent; without it, no appid is sent.
        String appId = requireActivity().getIntent().getStringExtra("KEY_APP_ID");
        if (appId != null) {
            // Added before loadPage, so that the first page is already limited to that game.
            listPresenter.addParam("appid", appId);
        }
        listPresenter.loadPage(1);
    }

    @Override
    public void onRefreshSuccess(PageResult<RebateInfo> result, boolean hasMore) {
        adapter.setData(result.getList());
    }

    @Override
    public void onLoadMoreSuccess(PageResult<RebateInfo> result, boolean hasMore) {
        adapter.addData(result.getList());
    }

    @Override
    public void onLoadError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onApplySuccess(RebateInfo info) {
        ToastUtils.show("申请成功，请等待审核");
        // The list is reloaded from page 1 rather than having the row removed locally, so it shows
        // whatever the server still offers.
        listPresenter.loadPage(1);
    }

    @Override
    public void onApplyFailed(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onDestroyView() {
        // The apply presenter, created in onViewCreated with this fragment as its view, is
        // released before the view goes.
        applyPresenter.onDestroy();
        super.onDestroyView();
    }
}
