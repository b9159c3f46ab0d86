/*
 * Fills a confirm dialog with a claimed gift's code and its usage text, plus buttons to close the
 * dialog and to copy the code. The constructor only stores the values; createContentView reads
 * them when the dialog's content is built.
 */
package u2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;

import toast.ToastUtils;
import utils.ActivityUtils;
import widget.BaseConfirmDialog;

/**
 * A gift just claimed: its code, to copy, and how to use it.
 */
public class GiftReceiveDialog extends BaseConfirmDialog {

    private final AppInfo appInfo;
    private final String code;
    private final String content;

    public GiftReceiveDialog(Context context, AppInfo appInfo, String code, String content) {
        super(context);
        this.appInfo = appInfo;
        this.code = code;
        this.content = content;
    }


    @Override
    public View createContentView() {
        View view = View.inflate(context, R.layout.app_dialog_gift_receive, null);
        ((TextView) view.findViewById(R.id.tv_gift_dialog_code)).setText(code);
        TextView contentView = view.findViewById(R.id.tv_gift_dialog_content);
        contentView.setText(content);
        // Empty or null usage text hides its line, so no blank gap is left.
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // Without an app, the title keeps the layout's default text.
        if (appInfo != null) {
            ((TextView) view.findViewById(R.id.tv_gift_dialog_title)).setText("领取成功 · " + appInfo.getAppName());
        }
        view.findViewById(R.id.btn_gift_dialog_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_gift_dialog_copy).setOnClickListener(v -> {
            // Copying shows a toast and leaves the dialog open; only the close button dismisses it
            // here.
            ActivityUtils.copyToClipboard(code);
            ToastUtils.show("已复制");
        });
        return view;
    }
}
