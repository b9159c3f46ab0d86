package widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the app's dialogs: the content view comes from createContentView.
 */
public abstract class BaseConfirmDialog extends Dialog {

    public final Context context;

    public BaseConfirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    public abstract View createContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
    }
}
