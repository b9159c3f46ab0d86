package com.brivivia.sdk.common.base.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;

import bus.EventBus;
import paging.PageResult;

/**
 * Base of the paged list fragments: asks the presenter for page 1 when made, and again when shown
 * anew (a refresh); the next page when the last row scrolls into view. Pages come back on the
 * event bus under this fragment's tag.
 */
public abstract class BaseListFragment<P extends BaseListPresenter<?, T>, T> extends BaseMvpFragment<P>
        implements EventBus.BusListener {

    public RecyclerView recyclerView;
    public ViewGroup listView;
    public BaseRecyclerAdapter<T, ?> listAdapter;
    private final String tag = getClass().getName() + "@" + System.identityHashCode(this);
    private int page;
    private int loadingPage;
    private boolean hasMore;
    private boolean loaded;

    @Nullable
    public abstract BaseRecyclerAdapter<T, ?> createListAdapter();

    public abstract ListHelper.HeaderFooterFactory createStateViewProvider();

    public abstract void onItemClick(int position, T item);

    public int getLayoutId() {
        return R.layout.sdk_activity_list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        setupViews(view);
        return view;
    }

    /** Finds the list, sets its adapter and state views, and asks for page 1. */
    public void setupViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        listView = view.findViewById(R.id.list_container);
        listAdapter = createListAdapter();
        listAdapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(listAdapter);
        ListHelper.HeaderFooterFactory provider = createStateViewProvider();
        RecyclerView.LayoutManager layoutManager = provider.createLayoutManager();
        recyclerView.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(getContext()));
        addTo(view, R.id.header_container, provider.createHeaderView());
        addTo(view, R.id.footer_container, provider.createFooterView());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (hasMore && loadingPage == 0 && !rv.canScrollVertically(1)) {
                    loadPage(page + 1);
                }
            }
        });
        EventBus.register(this, tag);
        loadPage(1);
    }

    private static void addTo(View root, int containerId, View view) {
        ViewGroup container = root.findViewById(containerId);
        if (view != null && container != null) {
            container.addView(view);
        }
    }

    /** Loads page 1 again. */
    public void refresh() {
        if (loadingPage == 0) {
            loadPage(1);
        }
    }

    private void loadPage(int page) {
        loadingPage = page;
        if (presenter != null) {
            presenter.loadPage(tag, page, page == 1 ? (loaded ? "ACTION_REFRESH" : "ACTION_LOAD") : "ACTION_LOAD_MORE");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String eventName, Object... params) {
        if (!tag.equals(eventName) || params.length == 0 || !(params[0] instanceof PageResult) || listAdapter == null) {
            return;
        }
        PageResult<T> result = (PageResult<T>) params[0];
        int asked = loadingPage;
        loadingPage = 0;
        if (result.getCode() != 0) {
            onLoadFailed(result.getCode());
            return;
        }
        result.setCurrentPage(asked);
        page = asked;
        int before = asked == 1 ? 0 : listAdapter.getItemCount();
        hasMore = result.getList() != null && !result.getList().isEmpty() && before + result.getList().size() < result.getTotal();
        if (asked == 1) {
            listAdapter.setData(result.getList());
            if (loaded) {
                onListDataRefreshed(result, true);
            } else {
                loaded = true;
                onListDataLoaded(result, true);
            }
            if (listAdapter.getItemCount() == 0) {
                onLoadEmpty();
            }
        } else {
            listAdapter.addData(result.getList());
            onListDataLoaded(result, true);
        }
    }

    /** A page loaded (the first, or a next one). */
    public void onListDataLoaded(PageResult<T> dataResult, boolean success) {
    }

    /** Page 1 loaded again. */
    public void onListDataRefreshed(PageResult<T> dataResult, boolean success) {
    }

    /** Page 1 came back with no rows. */
    public void onLoadEmpty() {
    }

    public void onLoadFailed(int errorCode) {
    }

    @Override
    public void onFragmentVisible(boolean isHiddenChanged, boolean isInit) {
        super.onFragmentVisible(isHiddenChanged, isInit);
        if (!isInit && loaded) {
            refresh();
        }
    }
}
