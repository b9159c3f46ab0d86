package com.brivivia.sdk.common.base.list;

import android.view.View;

import paging.PageResult;

/**
 * The parts of a paged list screen: where pages come from, who shows them, and the views above
 * and below the rows.
 */
public interface ListHelper {

    /** Loads pages; page 1 is a refresh. */
    interface DataSource {
        void loadPage(int page);
    }

    /** Shows what the data source loaded. */
    interface View<T> {
        void onRefreshSuccess(PageResult<T> result, boolean hasMore);

        void onLoadMoreSuccess(PageResult<T> result, boolean hasMore);

        void onLoadError(String message);
    }

    /** The views above and below the rows; either may be null. */
    interface HeaderFooterFactory {
        android.view.View createHeaderView();

        android.view.View createFooterView();

        /** A page came in; hasMore tells whether more pages follow. */
        default void onPageLoaded(boolean hasMore) {
        }

        /** A page failed to load. */
        default void onLoadError() {
        }

        /** Whether the next page loads when the last row scrolls into view. */
        default boolean isLoadMoreEnabled() {
            return true;
        }

        /** How the rows are laid out; null for one row under another. */
        default androidx.recyclerview.widget.RecyclerView.LayoutManager createLayoutManager() {
            return null;
        }
    }
}
