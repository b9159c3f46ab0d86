package widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.R;

/**
 * State views of a list: the empty view (mode 1) shows while the list has no rows; a retry view
 * (mode 2) is shown by its list after a failed load.
 */
public class ScrollHelper {

    public static class Builder {

        private final int mode;
        private RecyclerView recyclerView;
        private View emptyView;
        private View.OnClickListener clickListener;
        private String text;
        private int height;
        private int margin;

        /** Mode 1: an empty-list view; mode 2: a retry view. */
        public static Builder newBuilder(int mode) {
            return new Builder(mode);
        }

        private Builder(int mode) {
            this.mode = mode;
        }

        public Builder setRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public Builder setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /** The text of the view built when no empty view is given. */
        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** The least height of the built view, in pixels. */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /** The space above the view, in pixels. */
        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public View build() {
            FrameLayout layout = new FrameLayout(recyclerView.getContext());
            if (emptyView == null) {
                emptyView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.sdk_view_list_empty, layout, false);
                ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(text);
            }
            layout.setMinimumHeight(height);
            layout.setPadding(0, margin, 0, 0);
            layout.addView(emptyView);
            emptyView.setOnClickListener(clickListener);
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            layout.setVisibility(View.GONE);
            if (mode == 1 && adapter != null) {
                adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        layout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        onChanged();
                    }

                    @Override
                    public void onItemRangeRemoved(int positionStart, int itemCount) {
                        onChanged();
                    }
                });
            }
            return layout;
        }
    }
}
