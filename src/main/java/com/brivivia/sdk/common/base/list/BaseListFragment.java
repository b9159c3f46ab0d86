package com.brivivia.sdk.common.base.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;

import listing.BaseListEmptyProvider;
import paging.PageResult;
import toast.ToastUtils;

/**
 * The twin of BaseListActivity for a paged list inside a fragment: loads page 1 when its view is
 * made, shows the rows, loads the next page when the last row scrolls into view, and reports a
 * tapped row.
 */
public abstract class BaseListFragment<P extends ListHelper.DataSource, T> extends Fragment implements ListHelper.View<T> {

    /** Which page the list has shown last. */
    public static class Paging {
        int page = 1;

        public int getPage() {
            return page;
        }
    }

    public P presenter;
    public RecyclerView recyclerView;
    public ViewGroup listView;
    public BaseRecyclerAdapter<T, ?> adapter;
    public final Paging paging = new Paging();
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sdk_activity_list, container, false);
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
                    loadPage(paging.page + 1);
                }
            }
        });
        loadPage(1);
        return view;
    }

    private static void addTo(View root, int containerId, View view) {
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
        paging.page = 1;
        this.hasMore = hasMore;
        adapter.setData(result.getList());
    }

    @Override
    public void onLoadMoreSuccess(PageResult<T> result, boolean hasMore) {
        loading = false;
        paging.page++;
        this.hasMore = hasMore;
        adapter.addData(result.getList());
    }

    @Override
    public void onLoadError(String message) {
        loading = false;
        ToastUtils.show(message);
    }
}
