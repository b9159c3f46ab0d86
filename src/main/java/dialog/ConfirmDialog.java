package dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.android.R;

import widget.BaseConfirmDialog;

/**
 * A message with an optional title and a confirm button.
 */
public class ConfirmDialog extends BaseConfirmDialog {

    private final String message;
    private CharSequence title;
    private String positiveText = "确定";
    private View.OnClickListener positiveListener;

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
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        Button confirm = view.findViewById(R.id.btn_confirm);
        confirm.setText(positiveText);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
        });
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
}
