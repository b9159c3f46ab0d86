package dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;

import widget.BaseConfirmDialog;

/**
 * A message with an optional title, a confirm button and, once given a text, a cancel button.
 */
public class ConfirmDialog extends BaseConfirmDialog {

    private final String message;
    private CharSequence title;
    private Integer contentGravity;

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public boolean hasOwnButtons() {
        return true;
    }

    @Override
    public View createContentView() {
        View view = View.inflate(context, R.layout.app_dialog_confirm, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        TextView messageView = view.findViewById(R.id.tv_message);
        messageView.setText(message);
        if (contentGravity != null) {
            messageView.setGravity(contentGravity);
        }
        bindButtons(view.findViewById(R.id.btn_cancel), view.findViewById(R.id.btn_confirm));
        return view;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /** How the message lines up (a Gravity value). */
    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
    }
}
