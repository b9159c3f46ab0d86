package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * A message with an optional title, a cancel (negative) button and a confirm (positive) button;
 * a single-button dialog shows only the negative one. Either button closes the dialog.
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
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        Button cancel = findViewById(R.id.btn_cancel);
        cancel.setText(negativeText);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = findViewById(R.id.btn_confirm);
        confirm.setText(positiveText);
        confirm.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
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
        this.positiveListener = listener;
    }

    /** Only the negative button. */
    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
    }
}
