/*
 * A confirm dialog whose content is a vertical layout holding a frame for one caller view above a
 * single button. The frame and button are built in the constructor, and createContentView stacks
 * them with 40px padding. The button stays hidden until setLeftButton gives it text and an action.
 */
package dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import widget.BaseConfirmDialog;

/**
 * A dialog showing a view of the caller's, with a button below it.
 */
public class CenterDialog<V extends View> extends BaseConfirmDialog {

    private final FrameLayout customFrame;
    private final Button leftButton;

    public CenterDialog(Context context) {
        super(context);
        customFrame = new FrameLayout(context);
        leftButton = new Button(context);
        leftButton.setVisibility(View.GONE);
    }

    @Override
    public View createContentView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(customFrame);
        layout.addView(leftButton);
        return layout;
    }

    public void setCustomView(V view) {
        // Clears the frame first, so each call replaces the previous view instead of stacking
        // views.
        customFrame.removeAllViews();
        customFrame.addView(view);
    }

    /** The button runs listener and closes the dialog. */
    public void setLeftButton(String text, View.OnClickListener listener) {
        leftButton.setText(text);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(v -> {
            // The listener must not be null; it runs before the dialog is dismissed.
            listener.onClick(v);
            dismiss();
        });
    }
}
