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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;

import listing.BaseListEmptyProvider;
import mvp.BasePresenter;
import paging.PageResult;
import toast.ToastUtils;

/**
 * Base of the paged list pages inside a screen: the fragment form of BaseListActivity. The
 * arguments carry the page's title and the page it was reached from (initArguments).
 */
public abstract class BaseListFragment<P extends ListHelper.DataSource, T> extends Fragment
        implements ListHelper.View<T> {

    public static final String ARG_TITLE = "title";
    public static final String ARG_SOURCE = "source";

    public P presenter;
    public RecyclerView recyclerView;
    public ViewGroup listView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public BaseRecyclerAdapter<T, ?> adapter;
    private ListHelper.HeaderFooterFactory provider;
    private int page = 1;
    private boolean hasMore;
    private boolean loading;

    public abstract P createPresenter();

    @Nullable
    public abstract BaseRecyclerAdapter<T, ?> createAdapter();

    public abstract void onItemClick(int position, T item);

    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list;
    }

    /** Reads the arguments; runs before createAdapter and createPresenter. */
    public void readArguments() {
    }

    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new BaseListEmptyProvider<T>(recyclerView, listView);
    }

    /** Sets the page's title and source as its arguments and gives them back for more. */
    public Bundle initArguments(String title, String source) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SOURCE, source);
        setArguments(args);
        return args;
    }

    /** The page's name, as opened screens get it for their source: its title. */
    public String getPageName() {
        return getArguments() == null ? null : getArguments().getString(ARG_TITLE);
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        if (getArguments() != null) {
            readArguments();
        }
        presenter = createPresenter();
        listView = root.findViewById(R.id.list_container);
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = createAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
        provider = createHeaderFooterProvider();
        addTo(root, R.id.header_container, provider.createHeaderView());
        addTo(root, R.id.footer_container, provider.createFooterView());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                if (hasMore && !loading && provider.isLoadMoreEnabled() && lm.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadPage(page + 1);
                }
            }
        });
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this::reload);
        }
        loadPage(1);
        return root;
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

    /** Loads page 1 again. */
    public void reload() {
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

    @Override
    public void onDestroyView() {
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).onDestroy();
        }
        super.onDestroyView();
    }
}
