package widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * Base of the app's dialogs with a title, a content (a message, or the view of
 * createContentView) and a cancel and a confirm button. A button runs its listener and then,
 * unless setAutoDismiss(false), closes the dialog.
 */
public class BaseConfirmDialog extends Dialog {

    private CharSequence title;
    private CharSequence message;
    private int messageGravity = -1;
    private String cancelText;
    private String confirmText;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    private boolean singleButton;
    private boolean autoDismiss = true;
    private Integer confirmColor;

    public BaseConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** A content view of the dialog's own; null shows the message. */
    public View createContentView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_confirm);
        View content = createContentView();
        if (content != null) {
            ViewGroup box = findViewById(R.id.layout_dialog_content);
            box.removeAllViews();
            box.addView(content);
        }
        bindTexts();
    }

    private void bindTexts() {
        TextView titleView = findViewById(R.id.tv_dialog_title);
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView messageView = findViewById(R.id.tv_dialog_message);
        if (messageView != null) {
            messageView.setText(message);
            if (messageGravity != -1) {
                messageView.setGravity(messageGravity);
            }
        }
        Button cancel = findViewById(R.id.btn_dialog_cancel);
        Button confirm = findViewById(R.id.btn_dialog_confirm);
        if (cancelText != null) {
            cancel.setText(cancelText);
        }
        if (confirmText != null) {
            confirm.setText(confirmText);
        }
        if (confirmColor != null) {
            confirm.setTextColor(confirmColor);
        }
        cancel.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> onButton(cancelListener, v));
        confirm.setOnClickListener(v -> onButton(confirmListener, v));
    }

    private void onButton(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        if (autoDismiss) {
            dismiss();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        bindTexts();
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        bindTexts();
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessageGravity(int gravity) {
        this.messageGravity = gravity;
        bindTexts();
    }

    public void setCancelText(String text) {
        this.cancelText = text;
        bindTexts();
    }

    public void setConfirmText(String text) {
        this.confirmText = text;
        bindTexts();
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        bindTexts();
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
        bindTexts();
    }

    public void setConfirmColor(int color) {
        this.confirmColor = color;
        bindTexts();
    }

    /** Only the confirm button. */
    public void setSingleButton(boolean single) {
        this.singleButton = single;
        bindTexts();
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }
}
