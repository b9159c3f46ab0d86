package widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseApplication;

/**
 * State views of a list: the empty view shows while the list has no rows (mode 1); mode 2 makes
 * a plain empty view: a text, below a top margin, that may be tapped. An instance is the state of
 * one page view: its content, or an error over it that may be tapped to retry.
 */
public class ScrollHelper {

    private final View contentView;
    private TextView errorView;

    public ScrollHelper(View contentView) {
        this.contentView = contentView;
    }

    /** The page loaded: its content shows. */
    public void onLoadFinished() {
        contentView.setVisibility(View.VISIBLE);
    }

    /** The error text replaces the content; a tap on it runs retry. */
    public void showErrorView(View.OnClickListener retry) {
        if (errorView == null) {
            errorView = new TextView(contentView.getContext());
            errorView.setText("加载失败，点击重试");
            errorView.setGravity(Gravity.CENTER);
            ((ViewGroup) contentView.getParent()).addView(errorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorView.setOnClickListener(retry);
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        contentView.setVisibility(View.VISIBLE);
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
