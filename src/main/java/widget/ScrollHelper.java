/*
 * Wraps a content view in a FrameLayout with a hidden, centred TextView over it, then switches
 * between the content, a text state and a caller's empty view by changing visibilities inside that
 * frame. The constructor must run while the content view has a parent. Otherwise stateView stays
 * null and the state methods only hide or show the content. showErrorView, hideErrorView and
 * onLoadFinished keep a second, separate error TextView in the content's parent. The nested
 * Builder works apart from any ScrollHelper: mode 2 gives a tappable text, and other modes give a
 * frame around an empty view, which in mode 1 an adapter observer shows when a change leaves the
 * list empty.
 */
package widget;

import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.brivivia.sdk.R;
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

    /**
     * Taken over by the constructor and never removed afterwards; the state methods only set it to
     * INVISIBLE, GONE or VISIBLE.
     */
    private final View contentView;
    /**
     * Stays null when the content had no parent at construction, so every state method checks it
     * before use.
     */
    private TextView stateView;
    /**
     * The fallback for showError when that call is given no listener.
     */
    private View.OnClickListener retryListener;
    /**
     * The view placed by showEmpty(View), kept so that the next showEmpty, showState or
     * showContent can take it back out of the frame.
     */
    private View emptyView;

    /** Puts a state text over contentView, in its place in the layout. */
    public ScrollHelper(View contentView) {
        this.contentView = contentView;
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            FrameLayout frame = new FrameLayout(contentView.getContext());
            // The index is read before the removal so the frame can go back into the same slot;
            // for example, content at index 2 leaves a frame at index 2.
            int index = parent.indexOfChild(contentView);
            // The frame takes the content's own layout params, so it gets the content's size and
            // weight in the parent, while the content fills the frame.
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            parent.removeViewAt(index);
            frame.addView(contentView, new FrameLayout.LayoutParams(-1, -1));
            stateView = new TextView(contentView.getContext());
            stateView.setGravity(Gravity.CENTER);
            stateView.setVisibility(View.GONE);
            // The text is added after the content, so it draws on top of it.
            frame.addView(stateView, new FrameLayout.LayoutParams(-1, -1));
            parent.addView(frame, index, params);
        }
    }

    /** The loading state with its own text. */
    public void showLoading(String text) {
        showState(text, null);
    }

    public void showLoading() {
        showState("加载中...", null);
    }

    /** The failed state; a tap on it calls the listener of setRetryListener. */
    public void showError() {
        showError(null);
    }

    /** The failed state; a tap on it calls retryListener. */
    public void showError(View.OnClickListener retryListener) {
        // An explicit listener wins over the stored one; when both are null, the failed text gets
        // no listener and a tap does nothing.
        showState("加载失败，点击重试", retryListener != null ? retryListener : this.retryListener);
    }

    /** The empty state: a text in the content's place. */
    public void showEmpty() {
        showState("暂无数据", null);
    }

    /** The empty state: view in the content's place. */
    public void showEmpty(View view) {
        // INVISIBLE rather than GONE keeps the content in layout, so a frame sized by its content
        // keeps its size.
        contentView.setVisibility(View.INVISIBLE);
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
            // stateView's parent is the frame made by the constructor.
            ViewGroup frame = (ViewGroup) stateView.getParent();
            // Only one empty view sits in the frame at a time; an earlier one is taken out first.
            if (emptyView != null) {
                frame.removeView(emptyView);
            }
            emptyView = view;
            // addView throws IllegalStateException for a view that still has a parent, so the view
            // is detached from any earlier parent first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Added last, so it draws over both the content and the hidden text.
            frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    public void showContent() {
        removeEmptyView();
        contentView.setVisibility(View.VISIBLE);
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    private void showState(String text, View.OnClickListener listener) {
        // Removing the empty view first keeps it from covering the text state.
        removeEmptyView();
        contentView.setVisibility(View.INVISIBLE);
        if (stateView != null) {
            stateView.setText(text);
            // Every call replaces the listener, so showing loading or empty after a failure stops
            // a tap from retrying.
            stateView.setOnClickListener(listener);
            stateView.setVisibility(View.VISIBLE);
        }
    }

    private void removeEmptyView() {
        if (emptyView != null && emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            emptyView = null;
        }
    }

    /**
     * Collects settings for one view. build returns, for mode 2, a centred TextView using text,
     * topMargin and clickListener; for any other mode, a frame around emptyView that uses height
     * and margin. Every mode except 2 needs setRecyclerView.
     */
    public static class Builder {

        private final int mode;
        private RecyclerView recyclerView;
        private View emptyView;
        private View.OnClickListener clickListener;
        private int iconRes;
        private String tipText;
        private int height;
        private int margin;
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

        /** The least height of the built view, in pixels. */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /** Space above the built view's content, in pixels. */
        public Builder setMargin(int margin) {
            this.margin = margin;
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

        /**
         * The ids let callers find the icon and the text with R.id.iv_icon and R.id.tv_empty.
         */
        private View makeEmptyView(Context context) {
            LinearLayout view = new LinearLayout(context);
            view.setId(R.id.layout_empty);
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
            // The default view is made only in mode 1, and only when the caller set none.
            if (emptyView == null && mode == 1) {
                emptyView = makeEmptyView(recyclerView.getContext());
            }
            if (mode == 2) {
                // Uses the application context, so mode 2 needs no recyclerView.
                TextView view = new TextView(BaseApplication.getAppContext());
                view.setText(text);
                view.setGravity(Gravity.CENTER);
                // topMargin pads both the top and the bottom; 24 gives 24 px above and 24 px below
                // the text.
                view.setPadding(0, topMargin, 0, topMargin);
                view.setOnClickListener(clickListener);
                return view;
            }
            FrameLayout layout = new FrameLayout(recyclerView.getContext());
            layout.setMinimumHeight(height);
            layout.setPadding(0, margin, 0, 0);
            layout.addView(emptyView);
            // The listener goes on the empty view, not the frame, so a tap on the margin above it
            // does nothing.
            if (clickListener != null) {
                emptyView.setOnClickListener(clickListener);
            }
            // The adapter is read once here; an adapter set on the list after build is not
            // observed.
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            // The frame starts hidden, even over an adapter that is already empty, until that
            // adapter reports a change, an insert or a remove.
            layout.setVisibility(View.GONE);
            if (mode == 1 && adapter != null) {
                adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        // For example, removing the last of 3 rows gives a count of 0 and shows
                        // the view; the next insert hides it again.
                        layout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        // Insert and remove both go through onChanged, so all three events share
                        // one count check.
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

    /** What a tap on the failed state runs, when showError is given none. */
    public void setRetryListener(View.OnClickListener retry) {
        retryListener = retry;
    }
    private TextView errorView;

    /** The page loaded: its content shows. */
    public void onLoadFinished() {
        // Clears both state paths: the text and empty view through showContent, and then
        // errorView.
        showContent();
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /** The error text replaces the content; a tap on it runs retry. */
    public void showErrorView(View.OnClickListener retry) {
        // Created once; later calls only swap its listener.
        if (errorView == null) {
            // Added to the content's parent, which is the constructor's frame when one was made,
            // so the error text lies over the content.
            errorView = new TextView(contentView.getContext());
            errorView.setText("加载失败，点击重试");
            errorView.setGravity(Gravity.CENTER);
            ((ViewGroup) contentView.getParent()).addView(errorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorView.setOnClickListener(retry);
        errorView.setVisibility(View.VISIBLE);
        // GONE here, where the text states use INVISIBLE.
        contentView.setVisibility(View.GONE);
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        // Shows the content but leaves stateView and any empty view as they are.
        contentView.setVisibility(View.VISIBLE);
    }
}
