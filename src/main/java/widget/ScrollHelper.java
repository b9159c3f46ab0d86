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
 * State views: a content view shown as loading, as failed (tap to retry) or as itself; and, by
 * its Builder, the empty view of a list, shown while the list has no rows.
 */
public class ScrollHelper {

    private final View contentView;
    private TextView stateView;

    /** Puts a state text over contentView, in its place in the layout. */
    public ScrollHelper(View contentView) {
        this.contentView = contentView;
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            FrameLayout frame = new FrameLayout(contentView.getContext());
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            parent.removeViewAt(index);
            frame.addView(contentView, new FrameLayout.LayoutParams(-1, -1));
            stateView = new TextView(contentView.getContext());
            stateView.setGravity(Gravity.CENTER);
            stateView.setVisibility(View.GONE);
            frame.addView(stateView, new FrameLayout.LayoutParams(-1, -1));
            parent.addView(frame, index, params);
        }
    }

    public void showLoading() {
        showState("加载中...", null);
    }

    /** The failed state; a tap on it calls retryListener. */
    public void showError(View.OnClickListener retryListener) {
        showState("加载失败，点击重试", retryListener);
    }

    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    private void showState(String text, View.OnClickListener listener) {
        contentView.setVisibility(View.INVISIBLE);
        if (stateView != null) {
            stateView.setText(text);
            stateView.setOnClickListener(listener);
            stateView.setVisibility(View.VISIBLE);
        }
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
