package com.brivivia.sdk.common.base.list;

import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;

import listing.BaseListEmptyProvider;
import paging.PageResult;
import bus.EventBus;
import toast.ToastUtils;

/**
 * Base of the paged list pages hosted as fragments, as BaseListActivity is for screens: loads
 * page 1 once the view is made (a page not yet shown to the user waits for reload), shows the
 * rows, loads the next page when the last row scrolls into view, and reports a tapped row.
 */
public abstract class BaseListFragment<P extends ListHelper.DataSource, T> extends BaseMvpFragment<P>
        implements ListHelper.View<T>, EventBus.BusListener {

    public RecyclerView recyclerView;
    public ViewGroup listView;
    public BaseRecyclerAdapter<T, ?> adapter;
    private ListHelper.HeaderFooterFactory provider;
    private int page = 1;
    private int loadingPage;
    private boolean hasMore;
    private boolean loading;

    @Nullable
    public abstract BaseRecyclerAdapter<T, ?> createAdapter();

    /** A row was tapped; a page that opens something for it overrides this. */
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.list_container);
        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = createAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
        provider = createHeaderFooterProvider();
        RecyclerView.LayoutManager layoutManager = provider.createLayoutManager();
        recyclerView.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(getContext()));
        if (presenter instanceof BaseListPresenter) {
            EventBus.register(this, ((BaseListPresenter<?, ?>) presenter).getTag());
        }
        addTo(view, R.id.header_container, provider.createHeaderView());
        addTo(view, R.id.footer_container, provider.createFooterView());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                if (hasMore && !loading && provider.isLoadMoreEnabled() && lm.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadPage(page + 1);
                }
            }
        });
        setupViews(view);
        if (!(provider instanceof BaseListEmptyProvider) || ((BaseListEmptyProvider<?>) provider).isVisibleToUser()) {
            reload();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.unregister(this);
    }

    /** The page's own views, once the list is set up. */
    public void setupViews(View view) {
    }

    /** A page from a bus-posting presenter (BaseListPresenter): shown as a refresh or a next page. */
    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String eventName, Object... params) {
        if (params.length == 0 || !(params[0] instanceof PageResult) || adapter == null) {
            return;
        }
        PageResult<T> result = (PageResult<T>) params[0];
        if (result.getCode() != 0) {
            loading = false;
            onLoadFailed(result.getCode());
            return;
        }
        int asked = loadingPage;
        result.setCurrentPage(asked);
        int before = asked == 1 ? 0 : adapter.getItemCount();
        boolean more = result.getList() != null && !result.getList().isEmpty() && before + result.getList().size() < result.getTotal();
        if (asked == 1) {
            onRefreshSuccess(result, more);
            if (adapter.getItemCount() == 0) {
                onLoadEmpty();
            }
        } else {
            onLoadMoreSuccess(result, more);
        }
    }

    /** Page 1 came back with no rows. */
    public void onLoadEmpty() {
    }

    /** A page could not be loaded (the result's code). */
    public void onLoadFailed(int errorCode) {
    }

    private static void addTo(View root, int containerId, View view) {
        if (view != null) {
            ((ViewGroup) root.findViewById(containerId)).addView(view);
        }
    }

    /** The page of the rows shown last (1 after a refresh). */
    public int getPageIndex() {
        return page;
    }

    /** Loads the list again from page 1. */
    public void reload() {
        loadPage(1);
    }

    private void loadPage(int page) {
        loading = true;
        loadingPage = page;
        presenter.loadPage(page);
    }

    @Override
    public void onRefreshSuccess(PageResult<T> result, boolean hasMore) {
        loading = false;
        page = 1;
        paging.page = 1;
        this.hasMore = hasMore;
        if (adapter != null) {
            adapter.setData(result.getList());
            onPageShown(hasMore);
        }
    }

    @Override
    public void onLoadMoreSuccess(PageResult<T> result, boolean hasMore) {
        loading = false;
        page++;
        paging.page = page;
        this.hasMore = hasMore;
        if (adapter != null) {
            adapter.addData(result.getList());
            onPageShown(hasMore);
        }
    }

    /** A page has been put on the list. */
    public void onListShown() {
    }

    private void onPageShown(boolean hasMore) {
        onListShown();
        if (provider instanceof BaseListEmptyProvider) {
            ((BaseListEmptyProvider<?>) provider).onPageLoaded(hasMore);
        }
        if (adapter.getDataSize() > 0) {
            onEmptyStateCleared();
        }
        if (!hasMore) {
            onLoadMoreCompleted();
        }
    }

    @Override
    public void onLoadError(String message) {
        loading = false;
        ToastUtils.show(message);
    }

    /** The last page has been shown. */
    public void onLoadMoreCompleted() {
    }

    /** A load brought rows, so the empty state is gone. */
    public void onEmptyStateCleared() {
    }

    /** The page left the front. */
    public void onPauseFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (provider instanceof BaseListEmptyProvider) {
            ((BaseListEmptyProvider<?>) provider).setVisibleToUser(isVisibleToUser);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseFragment();
    }

    /** Which page the list has shown last. */
    public static class Paging {
        int page = 1;

        public int getPage() {
            return page;
        }
    }

    /** The page shown last, for pages that ask which it was. */
    public final Paging paging = new Paging();
}

