package com.brivivia.sdk.common.base.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import listing.BaseListEmptyProvider;
import paging.PageResult;
import toast.ToastUtils;

/**
 * Base of the paged list screens: loads page 1 (again on a pull), shows the rows, loads the next
 * page when the last row scrolls into view, and reports a tapped row.
 */
public abstract class BaseListActivity<P extends ListHelper.DataSource, T> extends BaseTitleActivity<P>
        implements ListHelper.View<T> {

    public RecyclerView recyclerView;
    public ViewGroup listView;
    public BaseRecyclerAdapter<T, ?> adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    private ListHelper.HeaderFooterFactory provider;
    private int page = 1;
    private boolean hasMore;
    private boolean loading;

    @Nullable
    public abstract BaseRecyclerAdapter<T, ?> createAdapter();

    /** A row was tapped; pages whose rows do something say what. */
    public void onItemClick(int position, T item) {
    }

    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new BaseListEmptyProvider<T>(recyclerView, listView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdk_activity_list;
    }

    @Override
    public void initView() {
        listView = findViewById(R.id.list_container);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
        provider = createHeaderFooterProvider();
        addTo(R.id.header_container, provider.createHeaderView());
        addTo(R.id.footer_container, provider.createFooterView());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                if (hasMore && !loading && provider.isLoadMoreEnabled() && lm.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadPage(page + 1);
                }
            }
        });
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout == null) {
            // A page of its own layout may name its pull-to-refresh refresh_layout.
            swipeRefreshLayout = findViewById(R.id.refresh_layout);
        }
        if (swipeRefreshLayout != null) {
            // The list may sit deeper than the layout's child: a pull reloads only at the top of both.
            swipeRefreshLayout.setOnChildScrollUpCallback((parent, child) ->
                    (child != null && child.canScrollVertically(-1)) || recyclerView.canScrollVertically(-1));
            swipeRefreshLayout.setOnRefreshListener(() -> loadPage(1));
        }
        loadPage(1);
    }

    private void addTo(int containerId, View view) {
        if (view != null) {
            ((ViewGroup) findViewById(containerId)).addView(view);
        }
    }

    private void loadPage(int page) {
        loading = true;
        presenter.loadPage(page);
    }

    /** Loads the list again from page 1. */
    public void refresh() {
        loadPage(1);
    }

    /** Hides the pull-to-refresh spinner, when the page's layout has one. */
    private void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefreshSuccess(PageResult<T> result, boolean hasMore) {
        loading = false;
        page = 1;
        this.hasMore = hasMore;
        stopRefreshing();
        adapter.setData(result.getList());
        provider.onPageLoaded(hasMore);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<T> result, boolean hasMore) {
        loading = false;
        page++;
        this.hasMore = hasMore;
        adapter.addData(result.getList());
        provider.onPageLoaded(hasMore);
    }

    @Override
    public void onLoadError(String message) {
        loading = false;
        stopRefreshing();
        provider.onLoadError();
        ToastUtils.show(message);
    }

    private void onPageShown(boolean hasMore) {
        if (provider instanceof BaseListEmptyProvider) {
            ((BaseListEmptyProvider<?>) provider).onPageLoaded(hasMore);
        }
    }

    /** Page 1 came back without rows. */
    public void onLoadEmpty() {
    }
}
