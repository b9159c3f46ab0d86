package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text folded to a few lines, with a button below that unfolds it (and folds it again). The
 * button shows only while the text is longer than the folded lines.
 */
public class ExpandTextView extends AppCompatTextView {

    public static final int STATE_COLLAPSED = 0;
    public static final int STATE_EXPANDED = 1;

    /** Told when the text unfolds (STATE_EXPANDED) or folds (STATE_COLLAPSED). */
    public interface OnExpandStateListener {
        void onExpandStateChanged(int state);
    }

    private int collapsedLines = Integer.MAX_VALUE;
    private View expandButton;
    private View collapsedHint;
    private int state = STATE_COLLAPSED;
    private OnExpandStateListener listener;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Folds the text to lines, expandButton toggling it; collapsedHint, if any, shows while folded. */
    public void setCollapsible(int lines, View expandButton, View collapsedHint) {
        this.collapsedLines = lines;
        this.expandButton = expandButton;
        this.collapsedHint = collapsedHint;
        if (expandButton != null) {
            expandButton.setOnClickListener(v -> setExpanded(state != STATE_EXPANDED));
        }
        setExpanded(false);
    }

    public void setOnExpandStateListener(OnExpandStateListener listener) {
        this.listener = listener;
    }

    private void setExpanded(boolean expanded) {
        int newState = expanded ? STATE_EXPANDED : STATE_COLLAPSED;
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
        if (collapsedHint != null) {
            collapsedHint.setVisibility(expanded ? View.GONE : View.VISIBLE);
        }
        if (newState != state) {
            state = newState;
            if (listener != null) {
                listener.onExpandStateChanged(state);
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        post(this::updateButton);
    }

    private void updateButton() {
        if (expandButton != null && getLayout() != null) {
            expandButton.setVisibility(state == STATE_EXPANDED || getLayout().getLineCount() > collapsedLines
                    ? View.VISIBLE : View.GONE);
        }
    }

    public int getState() {
        return state;
    }
}
