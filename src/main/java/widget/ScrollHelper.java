package widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * State views of a page: in place of its content, a spinner while it loads, a retry text after
 * a failure, or an empty text; and, for a list, an empty view while it has no rows (Builder).
 */
public class ScrollHelper {

    private final View target;
    private FrameLayout stateView;

    /** States for the content view target, shown in its place. */
    public ScrollHelper(View target) {
        this.target = target;
    }

    private void showState(View child, View.OnClickListener click) {
        if (stateView == null) {
            ViewGroup parent = (ViewGroup) target.getParent();
            if (parent == null) {
                return;
            }
            stateView = new FrameLayout(target.getContext());
            parent.addView(stateView, parent.indexOfChild(target) + 1, target.getLayoutParams());
        }
        stateView.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        stateView.addView(child, params);
        stateView.setOnClickListener(click);
        stateView.setVisibility(View.VISIBLE);
        target.setVisibility(View.GONE);
    }

    private TextView text(String text) {
        TextView view = new TextView(target.getContext());
        view.setText(text);
        view.setPadding(48, 48, 48, 48);
        return view;
    }

    public void showLoading() {
        showState(new ProgressBar(target.getContext()), null);
    }

    /** A failure; a tap on the page runs retry. */
    public void showError(View.OnClickListener retry) {
        showState(text("加载失败，点击重试"), retry);
    }

    public void showEmpty() {
        showState(text("暂无数据"), null);
    }

    /** The content again. */
    public void showContent() {
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
        target.setVisibility(View.VISIBLE);
    }

    /** Whether a state (not the content) is showing. */
    public boolean isShowingState() {
        return stateView != null && stateView.getVisibility() == View.VISIBLE;
    }

    public static class Builder {

        private final int mode;
        private RecyclerView recyclerView;
        private View emptyView;
        private View.OnClickListener clickListener;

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

        public View build() {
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
