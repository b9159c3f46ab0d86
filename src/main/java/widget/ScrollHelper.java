package widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * State views: of a list, the empty view that shows while it has no rows (Builder); of a page's
 * content, a loading or error text in its place until the content is shown.
 */
public class ScrollHelper {

    private final View content;
    private final TextView stateView;

    /** Takes content's place in its parent, so the state text can stand in for it. */
    public ScrollHelper(View content) {
        this.content = content;
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);
        FrameLayout frame = new FrameLayout(content.getContext());
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stateView = new TextView(content.getContext());
        stateView.setGravity(Gravity.CENTER);
        frame.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
        showContent();
    }

    public void showLoading(String text) {
        show(text, null);
    }

    /** The error text; a tap on it runs retry. */
    public void showError(View.OnClickListener retry) {
        show("加载失败，点击重试", retry);
    }

    public void showContent() {
        stateView.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    private void show(String text, View.OnClickListener click) {
        stateView.setText(text);
        stateView.setOnClickListener(click);
        stateView.setVisibility(View.VISIBLE);
        content.setVisibility(View.INVISIBLE);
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
