package widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.sdk.R;

/**
 * Base of the app's centred dialogs: a plain white box holding the subclass's view. A dialog
 * given a cancel or confirm text also gets a title line (setTitle) above its view and those
 * buttons below it. A button closes the dialog (confirm not after setAutoDismiss(false)) and
 * runs its listener.
 */
public abstract class BaseConfirmDialog extends Dialog {

    public Context context;
    private CharSequence title;
    private String cancelText;
    private String confirmText;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    private Integer cancelTextColor;
    private boolean singleButton;
    private boolean autoDismiss = true;

    public BaseConfirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    /** The dialog's view. */
    public abstract View createContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = createContentView();
        if (cancelText != null || confirmText != null) {
            View box = LayoutInflater.from(context).inflate(R.layout.ppx_dialog_buttons, null);
            TextView titleView = box.findViewById(R.id.ppx_tv_title);
            titleView.setText(title);
            titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
            ((ViewGroup) box.findViewById(R.id.ppx_layout_content)).addView(content);
            bindButtons(box.findViewById(R.id.ppx_btn_cancel), box.findViewById(R.id.ppx_btn_confirm));
            content = box;
        }
        setContentView(content);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Sets up the buttons: cancel shows with a cancel text; confirm shows with a confirm text, or
     * as "确定" when there is no cancel text, and never in a single-button dialog.
     */
    private void bindButtons(Button cancel, Button confirm) {
        cancel.setVisibility(cancelText != null ? View.VISIBLE : View.GONE);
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
        confirm.setVisibility(!singleButton && (confirmText != null || cancelText == null) ? View.VISIBLE : View.GONE);
        confirm.setText(confirmText != null ? confirmText : "确定");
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

    public void setPositiveButton(String text, View.OnClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    /** Only the cancel button. */
    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
    }

    /** false: confirming leaves the dialog open, for its listener to close. */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }
}
