package widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.R;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * State views of a list: the empty view shows while the list has no rows. An instance lays a
 * loading, error or empty view over a part of a screen.
 */
public class ScrollHelper {

    private final ViewGroup target;
    private FrameLayout stateView;
    private View.OnClickListener retryListener;

    /** Lays its state views over target (a ViewGroup). */
    public ScrollHelper(View target) {
        this.target = target instanceof ViewGroup ? (ViewGroup) target : null;
    }

    public void showLoadingState(String text) {
        show(text(text));
    }

    /** The error view; a tap on it runs retry. */
    public void showErrorState(View.OnClickListener retry) {
        retryListener = retry;
        TextView error = text("加载失败，点击重试");
        error.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        show(error);
    }

    /** What a tap on the error view runs. */
    public void setRetryListener(View.OnClickListener retry) {
        retryListener = retry;
    }

    public void showEmptyState(View view) {
        show(view);
    }

    /** Takes the state view away, showing what is under it. */
    public void hideState() {
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    private TextView text(String text) {
        TextView view = new TextView(target.getContext());
        view.setId(R.id.tv_state);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private void show(View view) {
        if (target == null) {
            return;
        }
        if (stateView == null) {
            stateView = new FrameLayout(target.getContext());
            stateView.setBackgroundColor(Color.WHITE);
            stateView.setClickable(true);
            target.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        stateView.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        stateView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        stateView.setVisibility(View.VISIBLE);
        stateView.bringToFront();
    }

    public static class Builder {

        private final int mode;
        private RecyclerView recyclerView;
        private View emptyView;
        private View.OnClickListener clickListener;
        private int iconRes;
        private String tipText;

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

        /** With no empty view set, build makes one of this icon over the tip text. */
        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setTipText(String tipText) {
            this.tipText = tipText;
            return this;
        }

        private View makeEmptyView(Context context) {
            LinearLayout view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            icon.setId(R.id.iv_icon);
            icon.setImageResource(iconRes);
            view.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView text = new TextView(context);
            text.setId(R.id.tv_empty);
            text.setText(tipText);
            view.addView(text);
            return view;
        }

        public View build() {
            if (emptyView == null) {
                emptyView = makeEmptyView(recyclerView.getContext());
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
