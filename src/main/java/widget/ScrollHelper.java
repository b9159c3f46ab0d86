package widget;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.R;

/**
 * State views of a list: the empty view shows while the list has no rows. An instance switches a
 * page's content with a loading text or a retry text over the same place.
 */
public class ScrollHelper {

    private final View content;
    private final TextView stateView;
    private View.OnClickListener retryListener;

    /** Puts a state text in the place of content, hidden until a state is shown. */
    public ScrollHelper(View content) {
        this.content = content;
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(content.getContext());
        frame.addView(content);
        stateView = new TextView(content.getContext());
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(View.GONE);
        stateView.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        frame.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
    }

    private void showState(String text) {
        stateView.setText(text);
        stateView.setVisibility(View.VISIBLE);
        content.setVisibility(View.INVISIBLE);
    }

    public void showLoading(String text) {
        showState(text);
    }

    public void showContent() {
        stateView.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    /** What a tap on the retry text does. */
    public void setRetryListener(View.OnClickListener listener) {
        this.retryListener = listener;
    }

    public void showError() {
        showState("加载失败，点击重试");
    }

    public void showError(View.OnClickListener retry) {
        setRetryListener(retry);
        showError();
    }

    public static class Builder {

        private final int mode;
        private RecyclerView recyclerView;
        private View emptyView;
        private View.OnClickListener clickListener;
        private String text;
        private int height;
        private int margin;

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
                emptyView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.ppx_view_state_empty, layout, false);
                ((TextView) emptyView.findViewById(R.id.tv_empty_tip)).setText(text);
            }
            layout.setMinimumHeight(height);
            layout.setPadding(0, margin, 0, 0);
            layout.addView(emptyView);
            if (clickListener != null) {
                emptyView.setOnClickListener(clickListener);
            }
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
