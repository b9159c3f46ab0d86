package widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.sdk.R;

/**
 * A dialog of a title, a content (createContentView) and a cancel and a confirm button. Either
 * button closes it (confirm unless setAutoDismiss(false)) and then runs its listener; the
 * confirm button shows once it has a text, and never in a single-button dialog.
 */
public class BaseConfirmDialog extends Dialog {

    private CharSequence title;
    private String cancelText = "取消";
    private String confirmText;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    private Integer cancelTextColor;
    private boolean singleButton;
    private boolean autoDismiss = true;

    public BaseConfirmDialog(Context context) {
        super(context);
    }

    /** The dialog's own content under the title. */
    public View createContentView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppx_dialog_confirm);
        TextView titleView = findViewById(R.id.ppx_tv_title);
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        View content = createContentView();
        if (content != null) {
            ((ViewGroup) findViewById(R.id.ppx_layout_content)).addView(content);
        }
        Button cancel = findViewById(R.id.ppx_btn_cancel);
        cancel.setText(cancelText);
        if (cancelTextColor != null) {
            cancel.setTextColor(cancelTextColor);
        }
        cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        Button confirm = findViewById(R.id.ppx_btn_confirm);
        confirm.setText(confirmText);
        confirm.setVisibility(confirmText == null || singleButton ? View.GONE : View.VISIBLE);
        confirm.setOnClickListener(v -> {
            if (autoDismiss) {
                dismiss();
            }
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setCancelText(String text) {
        this.cancelText = text;
    }

    public void setConfirmText(String text) {
        this.confirmText = text;
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    /** false: confirming leaves the dialog open, for its listener to close. */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /** Only the cancel button. */
    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
    }
}
