package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * A message with a cancel and a confirm button (a button shows once it has a text); either
 * closes the dialog, the confirm button then runs its action. The title shows when set.
 */
public class ConfirmDialog extends Dialog {

    private final String message;
    private String title;
    private boolean showTitle;
    private String cancelText;
    private String confirmText;
    private Integer cancelTextColor;
    private View.OnClickListener confirmListener;

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_confirm);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setVisibility(showTitle || title != null ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        Button cancel = findViewById(R.id.btn_cancel);
        cancel.setText(cancelText);
        cancel.setVisibility(cancelText != null ? View.VISIBLE : View.GONE);
        if (cancelTextColor != null) {
            cancel.setTextColor(cancelTextColor);
        }
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = findViewById(R.id.btn_confirm);
        confirm.setText(confirmText);
        confirm.setVisibility(confirmText != null ? View.VISIBLE : View.GONE);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setCancelText(String text) {
        this.cancelText = text;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
    }

    /** The dialog's size as fractions of the screen's width and height. */
    public void setSizeRatio(double widthRatio, double heightRatio) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        getWindow().setLayout((int) (metrics.widthPixels * widthRatio), (int) (metrics.heightPixels * heightRatio));
    }
}
