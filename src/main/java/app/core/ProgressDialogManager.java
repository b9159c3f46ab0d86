/*
 * Keeps one loading dialog for the whole app, shown over whichever activity AppActivityTracker
 * reports as current. show dismisses any earlier dialog before creating a new one, and the
 * cancelable flag set through setCancelable applies to every later show until changed.
 */
package app.core;

import com.brivivia.android.ui.widget.progressdialog.LoadingDialog;

import lifecycle.AppActivityTracker;

public class ProgressDialogManager {

    public static ProgressDialogManager instance;

    public LoadingDialog dialog;

    public boolean cancelable = false;

    public static synchronized ProgressDialogManager getInstance() {
        if (instance == null) {
            instance = new ProgressDialogManager();
        }
        return instance;
    }

    /**
     * 隐藏加载对话框
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public ProgressDialogManager setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Returns the singleton field so calls chain, as in
        // getInstance().setCancelable(true).show(text).
        return instance;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * 显示加载对话框
     */
    public void show(String text) {
        dismiss();
        dialog = LoadingDialog.create(AppActivityTracker.getInstance().getCurrentActivity())
                .setStyle(LoadingDialog.Style.SPIN_INDETERMINATE).setLabel(text).setCancellable(isCancelable());
        dialog.show();
    }

}
