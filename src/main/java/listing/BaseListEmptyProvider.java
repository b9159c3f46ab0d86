package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.R;
import com.brivivia.sdk.common.base.list.ListHelper;

import widget.ScrollHelper;

/**
 * The usual views around a list: no header, and below the rows an empty view with a text.
 */
public class BaseListEmptyProvider<T> implements ListHelper.HeaderFooterFactory {

    private final RecyclerView recyclerView;
    private final View listView;
    private String emptyText = "暂无数据";
    private View emptyView;
    private boolean loadMoreEnabled = true;

    public BaseListEmptyProvider(RecyclerView recyclerView, View listView) {
        this.recyclerView = recyclerView;
        this.listView = listView;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public android.content.Context getContext() {
        return recyclerView.getContext();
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

    /** The view shown while the list has no rows: the empty view, unless a list gives its own. */
    public View createEmptyView() {
        return getEmptyView();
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

    @Override
    public View createFooterView() {
        return ScrollHelper.Builder.newBuilder(1)
                .setRecyclerView(recyclerView)
                .setEmptyView(createEmptyView())
                .build();
    }
}
