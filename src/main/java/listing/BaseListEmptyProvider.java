package listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.R;
import com.brivivia.sdk.common.base.list.ListHelper;

import widget.ScrollHelper;

/**
 * The usual views around a list: no header, and below the rows an empty view with a text, and,
 * once set with setNoMoreText, an end-of-list line when the last page is shown.
 */
public class BaseListEmptyProvider<T> implements ListHelper.HeaderFooterFactory {

    private final RecyclerView recyclerView;
    private final View listView;
    private String emptyText = "暂无数据";
    private View emptyView;
    private String noMoreText;
    private Integer noMoreBackgroundColor;
    private View noMoreView;
    private boolean visibleToUser = true;
    private boolean footerEnabled = true;
    private Integer backgroundColor;

    public BaseListEmptyProvider(RecyclerView recyclerView, View listView) {
        this.recyclerView = recyclerView;
        this.listView = listView;
    }

    public Context getContext() {
        return recyclerView.getContext();
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public String getEmptyText() {
        return emptyText;
    }

    /** Whether the list's page is shown to the user; a page not shown waits before loading. */
    public void setVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    public void setNoMoreBackgroundColor(int color) {
        this.noMoreBackgroundColor = color;
    }

    /** The background of the views below the rows. */
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    /** false: no end-of-list line below the last page. */
    public void setFooterEnabled(boolean footerEnabled) {
        this.footerEnabled = footerEnabled;
    }

    /** The empty view, made once. */
    public View getEmptyView() {
        if (emptyView == null) {
            emptyView = createEmptyView();
        }
        return emptyView;
    }

    /** The view shown while the list has no rows: the empty text. */
    public View createEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sdk_view_list_empty, (android.view.ViewGroup) listView, false);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(emptyText);
        return view;
    }

    /** The line below the last page; null when no end text is set. */
    public View createNoMoreView() {
        if (noMoreText == null) {
            return null;
        }
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.sdk_view_list_empty, (android.view.ViewGroup) listView, false);
        view.setId(View.NO_ID);
        view.setText(noMoreText);
        if (noMoreBackgroundColor != null) {
            view.setBackgroundColor(noMoreBackgroundColor);
        }
        return view;
    }

    /** A page was shown: the end line shows below a non-empty list that has no more pages. */
    public void onPageLoaded(boolean hasMore) {
        if (noMoreView != null) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            boolean rows = adapter != null && adapter.getItemCount() > 0;
            noMoreView.setVisibility(!hasMore && rows ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View createHeaderView() {
        return null;
    }

    @Override
    public View createFooterView() {
        View empty = ScrollHelper.Builder.newBuilder(1)
                .setRecyclerView(recyclerView)
                .setEmptyView(getEmptyView())
                .build();
        if (backgroundColor != null) {
            empty.setBackgroundColor(backgroundColor);
        }
        noMoreView = footerEnabled ? createNoMoreView() : null;
        if (noMoreView == null) {
            return empty;
        }
        noMoreView.setVisibility(View.GONE);
        LinearLayout footer = new LinearLayout(getContext());
        footer.setOrientation(LinearLayout.VERTICAL);
        footer.addView(empty);
        footer.addView(noMoreView);
        return footer;
    }
    private boolean noMoreEnabled;
    private String noMoreTip = "";
    private boolean loadMoreEnabled = true;
    private View retryView;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** The text of a retry view. */
    public String getRetryText() {
        return "加载失败，点击重试";
    }

    /** Shows noMoreTip under the rows once the last page is in. */
    public void setNoMoreEnabled(boolean noMoreEnabled) {
        this.noMoreEnabled = noMoreEnabled;
    }

    public void setNoMoreTip(String noMoreTip) {
        this.noMoreTip = noMoreTip;
    }

    /** false: only the first page is loaded. */
    public BaseListEmptyProvider<T> setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /** The view shown when a load failed and there are no rows; null for none. */
    public View createRetryView() {
        return null;
    }

    @Override
    public void onLoadError() {
        int count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        if (retryView != null && count == 0) {
            retryView.setVisibility(View.VISIBLE);
        }
    }

    /** The list's view, the parent the state views are made for. */
    public android.view.ViewGroup getParentView() {
        return (android.view.ViewGroup) listView;
    }

    /** Whether the end-of-list line shows now (it then follows each loaded page). */
    public void setVisible(boolean visible) {
        if (noMoreView != null) {
            noMoreView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
