/*
 * Builds the content of a confirm dialog for a claimed gift. The title joins a fixed prefix with
 * the gift's name, and the code is shown as given. The copy button puts the code on the clipboard,
 * toasts, then closes the dialog.
 */
package m6;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;

import toast.ToastUtils;
import utils.ActivityUtils;
import widget.BaseConfirmDialog;

/**
 * A gift was claimed: its name and code, with a button to copy the code.
 */
public class GiftSuccessDialog extends BaseConfirmDialog {

    private final String name;
    private final String code;

    public GiftSuccessDialog(Activity activity, String name, String code) {
        super(activity);
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public View createContentView() {
        View view = View.inflate(context, R.layout.app_dialog_gift_code, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("领取成功：" + name);
        ((TextView) view.findViewById(R.id.tv_gift_code)).setText(code);
        // The code is copied and the toast shown before dismiss runs; getCode still returns the
        // same code afterwards.
        view.findViewById(R.id.btn_copy).setOnClickListener(v -> {
            ActivityUtils.copyToClipboard(code);
            ToastUtils.show("已复制");
            dismiss();
        });
        return view;
    }
}
