/*
 * Shows a dialog with a game's name and a claimed gift code, plus a button that copies the code
 * and closes the dialog.
 */
package gift;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;

import toast.ToastUtils;
import utils.ActivityUtils;
import widget.BaseConfirmDialog;

/**
 * A claimed gift's code for a game, with a button to copy it.
 */
public class GiftCodeDialog extends BaseConfirmDialog {

    private final AppInfo app;
    private final String code;
    private final String source;

    public GiftCodeDialog(Activity activity, AppInfo app, String code, String source) {
        super(activity);
        this.app = app;
        this.code = code;
        this.source = source;
    }

    public String getCode() {
        return code;
    }

    @Override
    public View createContentView() {
        // context comes from BaseConfirmDialog. A null app leaves the title empty instead of
        // failing.
        View view = View.inflate(context, R.layout.app_dialog_gift_code, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(app != null ? app.getAppName() : "");
        ((TextView) view.findViewById(R.id.tv_gift_code)).setText(code);
        // The tap copies the exact code shown, shows a confirmation toast, and only then dismisses
        // the dialog.
        view.findViewById(R.id.btn_copy).setOnClickListener(v -> {
            ActivityUtils.copyToClipboard(code);
            ToastUtils.show("已复制");
            dismiss();
        });
        return view;
    }
}
