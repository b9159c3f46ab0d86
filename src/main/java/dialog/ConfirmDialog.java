package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.R;

import widget.BaseConfirmDialog;

/**
 * A message to confirm or take note of.
 */
public class ConfirmDialog extends BaseConfirmDialog {

    private final String message;
    private int contentGravity = Gravity.CENTER;

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
    }

    @Override
    public View createContentView() {
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.ppx_dialog_message, null);
        view.setText(message);
        view.setGravity(contentGravity);
        return view;
    }
}
