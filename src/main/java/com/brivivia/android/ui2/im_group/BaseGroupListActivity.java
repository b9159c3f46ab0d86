/*
 * Runs a paged group list. onCreate puts the subclass's adapter into the recycler view, takes the
 * layout manager, header and footer from the header/footer factory, and asks the presenter for
 * page 1. Scrolling to the bottom asks for the next page while more remain and no request is in
 * flight. The presenter answers through the ListHelper.View callbacks: a refresh replaces the rows
 * and a load-more appends them, and both then call onListLoaded. page counts only pages that
 * arrived, so after a failed load the same page number is asked for again.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListHelper;

import listing.BaseListEmptyProvider;
import mvp.BasePresenter;
import paging.PageResult;
import toast.ToastUtils;

/**
 * Base of the paged group lists: the layout holds list_container and recycler_view; loads page 1,
 * the next page when the last row scrolls into view, and reports a tapped row.
 */
public abstract class BaseGroupListActivity<P extends BasePresenter<?> & ListHelper.DataSource, T>
        extends BaseGroupActivity<P> implements ListHelper.View<T> {

    public RecyclerView recyclerView;
    public ViewGroup listView;
    public BaseRecyclerAdapter<T, ?> listAdapter;
    /**
     * The last page delivered: a refresh resets it to 1 and each load-more raises it by one.
     */
    private int page = 1;
    private boolean hasMore;
    /**
     * Set before each request and cleared by every answer, errors included, so a burst of scroll
     * events sends at most one next-page request.
     */
    private boolean loading;

    @Nullable
    public abstract BaseRecyclerAdapter<T, ?> createAdapter();

    public abstract void onItemClick(int position, T item);

    /**
     * Subclasses can override this to supply their own header, footer or layout manager; onCreate
     * calls it once, after recyclerView and listView are set.
     */
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new BaseListEmptyProvider<T>(recyclerView, listView);
    }

    /** A page came: clearList when it is page 1. */
    public void onListLoaded(PageResult<T> pageResult, boolean clearList) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.recycler_view);
        listView = findViewById(R.id.list_container);
        listAdapter = createAdapter();
        listAdapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(listAdapter);
        ListHelper.HeaderFooterFactory provider = createHeaderFooterProvider();
        RecyclerView.LayoutManager layoutManager = provider.createLayoutManager();
        // When the factory returns no layout manager, the list falls back to a vertical
        // LinearLayoutManager.
        recyclerView.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(this));
        addTo(R.id.header_container, provider.createHeaderView());
        addTo(R.id.footer_container, provider.createFooterView());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) turns false once the list can't move further down, so the
                // last row is in view. For example, after page 3 with hasMore true, this asks for
                // page 4.
                if (hasMore && !loading && !rv.canScrollVertically(1)) {
                    loadPage(page + 1);
                }
            }
        });
        loadPage(1);
    }

    private void addTo(int containerId, View view) {
        ViewGroup container = findViewById(containerId);
        if (view != null && container != null) {
            container.addView(view);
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
        listAdapter.setData(result.getList());
        onListLoaded(result, true);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<T> result, boolean hasMore) {
        loading = false;
        page++;
        this.hasMore = hasMore;
        listAdapter.addData(result.getList());
        onListLoaded(result, false);
    }

    @Override
    public void onLoadError(String message) {
        loading = false;
        ToastUtils.show(message);
    }
}
