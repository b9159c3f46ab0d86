/*
 * A confirm dialog whose setters only store values in fields, which onCreate reads into the
 * inflated layout when the dialog is first created or shown. Settings made after that are not
 * shown until the dialog is created again. setSizeRatio is the exception: it acts on the window at
 * once. Several setters write the same field, so the last call wins; for example, setCancelText,
 * setNegativeText, setNegativeButton and setCancelButton all set the cancel text.
 */
package dialog;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * A message with an optional title, a cancel (negative) button and a confirm (positive) button;
 * a single-button dialog shows only the negative one. Either button closes the dialog; confirm does not
 * after setAutoDismiss(false).
 */
public class ConfirmDialog extends Dialog {

    private String message;
    private CharSequence title;
    private String negativeText = "取消";
    private String positiveText = "确定";
    private View.OnClickListener positiveListener;
    private boolean singleButton;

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
        // A null title hides the title view, while an empty string still shows it.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        TextView messageView = findViewById(R.id.tv_message);
        messageView.setText(message);
        // Null keeps the layout's own gravity; in the same way, a text size of 0 or less keeps the
        // layout's size below.
        if (messageGravity != null) {
            messageView.setGravity(messageGravity);
        }
        if (messageBold) {
            messageView.setTypeface(null, Typeface.BOLD);
        }
        // setTextSize takes sp, so a value of 16 gives 16sp.
        if (messageTextSize > 0) {
            messageView.setTextSize(messageTextSize);
        }
        Button cancel = findViewById(R.id.btn_cancel);
        cancel.setText(negativeText);
        if (cancelTextColor != null) {
            cancel.setTextColor(cancelTextColor);
        }
        // Cancel always closes the dialog before its listener runs, whatever setAutoDismiss says.
        cancel.setOnClickListener(v -> {
            dismiss();
            if (negativeListener != null) {
                negativeListener.onClick(v);
            }
        });
        Button confirm = findViewById(R.id.btn_confirm);
        confirm.setText(positiveText);
        // Single-button mode hides confirm, leaving cancel as the only button.
        confirm.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        confirm.setOnClickListener(v -> {
            // With autoDismiss false, the dialog stays open after confirm, and the listener still
            // runs.
            dismissIfAuto();
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // Stores the title for the layout's title view instead of calling super, so the window's
        // own title is not set.
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNegativeText(String text) {
        this.negativeText = text;
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        // A null listener is allowed; confirm then only closes the dialog, and only when
        // auto-dismiss is on.
        this.positiveListener = listener;
    }

    /** Only the negative button. */
    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
    }
    private boolean showTitle;
    private Integer cancelTextColor;

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setCancelText(String text) {
        this.negativeText = text;
    }

    public void setCancelTextColor(int color) {
        // Boxed as Integer so that null can mean the layout's colour is kept.
        this.cancelTextColor = color;
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        setPositiveButton(text, listener);
    }

    /** The dialog's size as fractions of the screen's width and height. */
    public void setSizeRatio(double widthRatio, double heightRatio) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Truncates to whole pixels: a 1080px-wide screen with a widthRatio of 0.8 gives 864.
        getWindow().setLayout((int) (metrics.widthPixels * widthRatio), (int) (metrics.heightPixels * heightRatio));
    }

    private Integer messageGravity;
    private boolean messageBold;
    private float messageTextSize;
    private boolean autoDismiss = true;

    private void dismissIfAuto() {
        if (autoDismiss) {
            dismiss();
        }
    }

    public void setMessageGravity(int gravity) {
        messageGravity = gravity;
    }

    public void setMessageBold(boolean bold) {
        messageBold = bold;
    }

    public void setMessageTextSize(float sp) {
        messageTextSize = sp;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setNegativeButton(String text) {
        negativeText = text;
    }
    private View.OnClickListener negativeListener;
    private Integer contentGravity;

    public void setCancelButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    public void setConfirmText(String text) {
        this.positiveText = text;
    }

    /** How the message lines up (a Gravity value). */
    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
    }
    private Integer buttonColor;

    public String getMessage() {
        return message;
    }

    public void setPositiveText(String text) {
        this.positiveText = text;
    }

    /** The cancel button's text and what its tap does, besides closing the dialog. */
    public void setNegativeButton(String text, View.OnClickListener listener) {
        setNegativeButton(text);
        // Unlike setNegativeButton(text), which keeps any earlier listener, this call replaces it;
        // a null listener leaves cancel only closing the dialog.
        this.negativeListener = listener;
    }

    /** The confirm button's text colour. */
    public void setButtonColor(int color) {
        this.buttonColor = color;
    }
}
