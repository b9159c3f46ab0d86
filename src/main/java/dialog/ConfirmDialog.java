package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * A question with a confirm and a cancel button. Either button closes the dialog (unless
 * setAutoDismiss(false)); the confirm button then runs its listener.
 */
public class ConfirmDialog extends Dialog {

    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;
    private boolean autoDismiss = true;

    public ConfirmDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.app_dialog_confirm);
        messageView = findViewById(R.id.tv_message);
        positiveButton = findViewById(R.id.btn_positive);
        negativeButton = findViewById(R.id.btn_negative);
        messageView.setText(message);
        negativeButton.setOnClickListener(v -> dismiss());
        positiveButton.setOnClickListener(v -> dismissIfAuto());
    }

    private void dismissIfAuto() {
        if (autoDismiss) {
            dismiss();
        }
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    public void setMessageBold(boolean bold) {
        messageView.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setMessageTextSize(float sp) {
        messageView.setTextSize(sp);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(v -> {
            dismissIfAuto();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setNegativeButton(String text) {
        negativeButton.setText(text);
    }
}
