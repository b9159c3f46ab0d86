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
 * The usual views around a list: no header, and below the rows an empty view with a text, a
 * retry view after a failed load (when createRetryView gives one) and, when enabled, a "no more"
 * tip under the last page.
 */
public class BaseListEmptyProvider<T> implements ListHelper.HeaderFooterFactory {

    private final RecyclerView recyclerView;
    private final View listView;
    private String emptyText = "暂无数据";
    private View emptyView;
    private boolean noMoreEnabled;
    private String noMoreTip = "";
    private boolean loadMoreEnabled = true;
    private TextView noMoreView;
    private View retryView;

    public BaseListEmptyProvider(RecyclerView recyclerView, View listView) {
        this.recyclerView = recyclerView;
        this.listView = listView;
    }

    public Context getContext() {
        return recyclerView.getContext();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** The text of a retry view. */
    public String getRetryText() {
        return "加载失败，点击重试";
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public String getEmptyText() {
        return emptyText;
    }

    /** Shows noMoreTip under the rows once the last page is in. */
    public void setNoMoreEnabled(boolean noMoreEnabled) {
        this.noMoreEnabled = noMoreEnabled;
    }

    public void setNoMoreTip(String noMoreTip) {
        this.noMoreTip = noMoreTip;
    }

    /** false: only the first page is loaded. */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /** The empty view, made once, showing the empty text. */
    public View getEmptyView() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.sdk_view_list_empty, (android.view.ViewGroup) listView, false);
            ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(emptyText);
        }
        return emptyView;
    }

    @Override
    public View createHeaderView() {
        return null;
    }

    /** The view shown while the list has no rows. */
    public View createEmptyView() {
        return ScrollHelper.Builder.newBuilder(1)
                .setRecyclerView(recyclerView)
                .setEmptyView(getEmptyView())
                .build();
    }

    /** The view shown when a load failed and there are no rows; null for none. */
    public View createRetryView() {
        return null;
    }

    @Override
    public View createFooterView() {
        View empty = createEmptyView();
        retryView = createRetryView();
        if (!noMoreEnabled && retryView == null) {
            return empty;
        }
        LinearLayout box = new LinearLayout(recyclerView.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(empty);
        if (retryView != null) {
            retryView.setVisibility(View.GONE);
            box.addView(retryView);
        }
        if (noMoreEnabled) {
            noMoreView = new TextView(recyclerView.getContext());
            noMoreView.setText(noMoreTip);
            noMoreView.setVisibility(View.GONE);
            box.addView(noMoreView);
        }
        return box;
    }

    @Override
    public void onPageLoaded(boolean hasMore) {
        int count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        if (noMoreView != null) {
            noMoreView.setVisibility(!hasMore && count > 0 ? View.VISIBLE : View.GONE);
        }
        if (retryView != null) {
            retryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadError() {
        int count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        if (retryView != null && count == 0) {
            retryView.setVisibility(View.VISIBLE);
        }
    }
}
