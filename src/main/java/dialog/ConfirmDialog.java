package dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.android.R;

import widget.BaseConfirmDialog;

/**
 * A message with an optional title, a confirm button and, when given one, a cancel button. A
 * button closes the dialog (unless setAutoDismiss(false)) and runs its listener.
 */
public class ConfirmDialog extends BaseConfirmDialog {

    private final String message;
    private CharSequence title;
    private String positiveText = "确定";
    private View.OnClickListener positiveListener;
    private String negativeText;
    private View.OnClickListener negativeListener;
    private boolean singleButton;
    private boolean autoDismiss = true;
    private int messageGravity = -1;
    private Integer buttonColor;

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public View createContentView() {
        View view = View.inflate(context, R.layout.app_dialog_confirm, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        TextView messageView = view.findViewById(R.id.tv_message);
        messageView.setText(message);
        if (messageGravity != -1) {
            messageView.setGravity(messageGravity);
        }
        Button confirm = view.findViewById(R.id.btn_confirm);
        confirm.setText(positiveText);
        if (buttonColor != null) {
            confirm.setTextColor(buttonColor);
        }
        confirm.setOnClickListener(v -> onButton(positiveListener, v));
        Button cancel = view.findViewById(R.id.btn_cancel);
        if (negativeText != null && !singleButton) {
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(negativeText);
            cancel.setOnClickListener(v -> onButton(negativeListener, v));
        }
        return view;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    private void onButton(View.OnClickListener listener, View v) {
        if (autoDismiss) {
            dismiss();
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void setPositiveText(String text) {
        this.positiveText = text;
    }

    /** A cancel button with this text and listener. */
    public void setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    public void setNegativeText(String text) {
        this.negativeText = text;
    }

    /** Only the confirm button, even when a cancel text was given. */
    public void setSingleButton(boolean single) {
        this.singleButton = single;
    }

    /** Whether a button closes the dialog (it does unless told otherwise). */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setMessageGravity(int gravity) {
        this.messageGravity = gravity;
    }

    public void setButtonColor(int color) {
        this.buttonColor = color;
    }

    public String getMessage() {
        return message;
    }
}
