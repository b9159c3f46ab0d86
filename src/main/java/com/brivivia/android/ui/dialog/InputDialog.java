/*
 * Builds a vertical layout of a tip above an edit box from values the setters stored, and wires
 * the positive button to pass the box's text to an OnConfirmListener. The setters only store
 * values that createContentView reads, so they take effect only if called before the content view
 * is built. The listener reads inputEdit when the button is clicked, after that view exists.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import widget.BaseConfirmDialog;

/**
 * A text to write, under a tip; confirming hands it to the listener.
 */
public class InputDialog extends BaseConfirmDialog {

    public interface OnConfirmListener {
        void onConfirm(String text);
    }

    private String tip;
    private String inputText;
    /**
     * One line unless setMaxLines says otherwise.
     */
    private int maxLines = 1;
    private int inputGravity;
    public EditText inputEdit;

    public InputDialog(Context context) {
        super(context);
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setInputGravity(int gravity) {
        this.inputGravity = gravity;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        setPositiveButton("确定", v -> listener.onConfirm(inputEdit.getText().toString()));
    }

    @Override
    public View createContentView() {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView tipView = new TextView(getContext());
        tipView.setText(tip);
        inputEdit = new EditText(getContext());
        inputEdit.setText(inputText);
        inputEdit.setMaxLines(maxLines);
        // Zero is the field's default and means no gravity was set, so the edit box keeps its own.
        if (inputGravity != 0) {
            inputEdit.setGravity(inputGravity);
        }
        content.addView(tipView);
        content.addView(inputEdit);
        return content;
    }
}
