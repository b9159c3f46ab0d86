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

    public BaseListEmptyProvider(RecyclerView recyclerView, View listView) {
        this.recyclerView = recyclerView;
        this.listView = listView;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    /** The empty view, made once by createEmptyView. */
    public View getEmptyView() {
        if (emptyView == null) {
            emptyView = createEmptyView();
        }
        return emptyView;
    }

    /** Makes the empty view: the usual one shows the empty text. */
    public View createEmptyView() {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.sdk_view_list_empty, (android.view.ViewGroup) listView, false);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(emptyText);
        return view;
    }

    @Override
    public View createHeaderView() {
        return null;
    }

    @Override
    public View createFooterView() {
        return ScrollHelper.Builder.newBuilder(1)
                .setRecyclerView(recyclerView)
                .setEmptyView(getEmptyView())
                .build();
    }
}
