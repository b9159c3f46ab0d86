package com.brivivia.sdk.common.base.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;

import listing.BaseListEmptyProvider;
import paging.PageResult;
import toast.ToastUtils;

/**
 * Base of the paged list pages shown as fragments: loads page 1, shows the rows, loads the next
 * page when the last row scrolls into view, and reports a tapped row.
 */
public abstract class BaseListFragment<P extends ListHelper.DataSource, T> extends BaseFragment
        implements ListHelper.View<T> {

    public P presenter;
    public RecyclerView recyclerView;
    public ViewGroup listView;
    public BaseRecyclerAdapter<T, ?> adapter;
    private int page = 1;
    private boolean hasMore;
    private boolean loading;

    public abstract P createPresenter();

    @Nullable
    public abstract BaseRecyclerAdapter<T, ?> createAdapter();

    public abstract void onItemClick(int position, T item);

    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new BaseListEmptyProvider<T>(recyclerView, listView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdk_activity_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.list_container);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = createAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
        ListHelper.HeaderFooterFactory provider = createHeaderFooterProvider();
        addTo(view, R.id.header_container, provider.createHeaderView());
        addTo(view, R.id.footer_container, provider.createFooterView());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                if (hasMore && !loading && lm.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadPage(page + 1);
                }
            }
        });
        loadPage(1);
    }

    private void addTo(View root, int containerId, View view) {
        if (view != null) {
            ((ViewGroup) root.findViewById(containerId)).addView(view);
        }
    }

    private void loadPage(int page) {
        loading = true;
        presenter.loadPage(page);
    }

    @Override
    public void onRefreshSuccess(PageResult<T> result, boolean hasMore) {
        loading = false;
        page = 1;
        this.hasMore = hasMore;
        adapter.setData(result.getList());
    }

    @Override
    public void onLoadMoreSuccess(PageResult<T> result, boolean hasMore) {
        loading = false;
        page++;
        this.hasMore = hasMore;
        adapter.addData(result.getList());
    }

    @Override
    public void onLoadError(String message) {
        loading = false;
        ToastUtils.show(message);
    }
}
