package widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseApplication;

/**
 * State views of a page: a loading spinner over its content (ScrollHelper(content)), and of a
 * list: the empty view shows while the list has no rows (Builder mode 1); mode 2 makes a plain
 * empty view: a text, below a top margin, that may be tapped.
 */
public class ScrollHelper {

    private View content;
    private View loadingView;

    /** The content's parent gets a hidden spinner in the content's place. */
    public ScrollHelper(View content) {
        this.content = content;
        ViewGroup parent = (ViewGroup) content.getParent();
        loadingView = new ProgressBar(content.getContext());
        loadingView.setVisibility(View.GONE);
        parent.addView(loadingView, parent.indexOfChild(content) + 1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void showLoading() {
        content.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        loadingView.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    public static class Builder {

        private final int mode;
        private RecyclerView recyclerView;
        private View emptyView;
        private View.OnClickListener clickListener;
        private CharSequence text;
        private int topMargin;

        /** Mode 1: an empty-list view. */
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

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setTopMargin(int topMargin) {
            this.topMargin = topMargin;
            return this;
        }

        public View build() {
            if (mode == 2) {
                TextView view = new TextView(BaseApplication.getAppContext());
                view.setText(text);
                view.setGravity(Gravity.CENTER);
                view.setPadding(0, topMargin, 0, topMargin);
                view.setOnClickListener(clickListener);
                return view;
            }
            FrameLayout layout = new FrameLayout(recyclerView.getContext());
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
