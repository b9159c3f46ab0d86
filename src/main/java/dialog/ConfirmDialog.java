package dialog;

import android.content.Context;

import widget.BaseConfirmDialog;

/**
 * A message for the user to confirm (or cancel).
 */
public class ConfirmDialog extends BaseConfirmDialog {

    public ConfirmDialog(Context context, CharSequence message) {
        super(context);
        setMessage(message);
    }
}
