package com.brivivia.sdk.common.base.list;

import mvp.BasePresenter;

/**
 * Base of the presenters behind BaseListFragment: loadPage posts the page (a PageResult) on the
 * event bus under tag.
 */
public abstract class BaseListPresenter<V extends BaseListPresenter.BaseListView<T>, T> extends BasePresenter<V>
        implements ListHelper.DataSource {

    public BaseListPresenter(V view) {
        super(view);
    }

    /** The bus event its pages are posted under. */
    public String getTag() {
        return getClass().getName() + "@" + System.identityHashCode(this);
    }

    @Override
    public void loadPage(int page) {
        loadPage(getTag(), page, page == 1 ? "ACTION_REFRESH" : "ACTION_LOAD_MORE");
    }

    /** Loads page (1 is the first) and posts it under tag; actionTag tells a refresh from a next page. */
    public abstract void loadPage(String tag, int page, String actionTag);

    /** The screen that shows the pages. */
    public interface BaseListView<T> {
    }
}
