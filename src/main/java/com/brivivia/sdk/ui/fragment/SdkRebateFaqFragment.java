/*
 * Shows the rebate questions without the SDK's list base classes. onViewCreated sets up the
 * RecyclerView with a FaqListAdapter, makes a ListPresenter on request 21303 filtered by
 * type=rebate, and loads page 1. The ListHelper.View callbacks then replace or extend the
 * adapter's data, or show an error as a toast.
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
import com.brivivia.sdk.common.entity.FaqInfo;
import com.brivivia.sdk.ui.adapter.FaqListAdapter;

import listing.ListPresenter;
import paging.PageResult;
import toast.ToastUtils;

/**
 * The rebate guide: the questions about rebates, with their answers.
 */
public class SdkRebateFaqFragment extends Fragment implements ListHelper.View<FaqInfo> {

    public FaqListAdapter adapter;

    public static SdkRebateFaqFragment newInstance() {
        return new SdkRebateFaqFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sdk_activity_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FaqListAdapter();
        recyclerView.setAdapter(adapter);
        ListPresenter<FaqInfo> presenter = new ListPresenter<>(this, FaqInfo.class, 21303, true);
        // The type has to be added before loadPage, so that the first page is already limited to
        // rebate questions.
        presenter.addParam("type", "rebate");
        presenter.loadPage(1);
    }

    @Override
    public void onRefreshSuccess(PageResult<FaqInfo> result, boolean hasMore) {
        // A refresh replaces the rows, while a later page, below, is appended to them.
        adapter.setData(result.getList());
    }

    @Override
    public void onLoadMoreSuccess(PageResult<FaqInfo> result, boolean hasMore) {
        adapter.addData(result.getList());
    }

    @Override
    public void onLoadError(String message) {
        ToastUtils.show(message);
    }
}
