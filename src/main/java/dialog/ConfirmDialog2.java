/*
 * Builds a vertical dialog holding a title, a message and a row of two buttons. All four views are
 * made in the constructor, and only the message starts visible. Each setter then fills a view and
 * shows it. createContentView only arranges those same view objects, so setters affect the dialog
 * whether they run before or after it.
 */
package dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import widget.BaseConfirmDialog;

/**
 * A message with a title and one or two buttons; a button runs its listener and closes the
 * dialog.
 */
public class ConfirmDialog2 extends BaseConfirmDialog {

    private final TextView titleView;
    private final TextView messageView;
    private final Button leftButton;
    private final Button rightButton;

    /**
     * The title and both buttons start as GONE, so a dialog on which no setter is called shows
     * just the message.
     */
    public ConfirmDialog2(Context context, String message) {
        super(context);
        titleView = new TextView(context);
        titleView.setVisibility(View.GONE);
        messageView = new TextView(context);
        messageView.setText(message);
        leftButton = new Button(context);
        leftButton.setVisibility(View.GONE);
        rightButton = new Button(context);
        rightButton.setVisibility(View.GONE);
    }

    @Override
    public View createContentView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // These are raw pixels, not dp, so the margin looks smaller on denser screens.
        layout.setPadding(40, 40, 40, 40);
        layout.addView(titleView);
        layout.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(leftButton);
        buttons.addView(rightButton);
        layout.addView(buttons);
        return layout;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    public void setLeftButton(String text) {
        setLeftButton(text, null);
    }

    public void setLeftButton(String text, View.OnClickListener listener) {
        bind(leftButton, text, listener);
    }

    public void setRightButton(String text) {
        setRightButton(text, null);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        bind(rightButton, text, listener);
    }

    /**
     * Each call replaces the button's earlier click listener. Binding the same button twice keeps
     * only the last text and listener.
     */
    private void bind(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            // A null listener, as the one-argument setters pass, makes the button a plain close
            // button.
            if (listener != null) {
                listener.onClick(v);
            }
            // Dismissal comes after the listener, so the listener runs while the dialog is still
            // showing. If the listener throws, dismiss is never reached.
            dismiss();
        });
    }
}
