/*
 * Shows a fixed tip and an edit box prefilled with the role's name. On confirm it passes the
 * trimmed name to an OnModifyListener, and an empty name only raises a toast.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import toast.ToastUtils;
import widget.BaseConfirmDialog;

/**
 * Renaming the alt account of a role just bought; it starts with the role's name.
 */
public class ModifyRoleNameDialog extends BaseConfirmDialog {

    public interface OnModifyListener {
        void onModify(String name);
    }

    private final String roleName;
    private EditText nameEdit;
    private OnModifyListener listener;

    public ModifyRoleNameDialog(Context context, String roleName) {
        super(context);
        this.roleName = roleName;
        setConfirmText("确定");
    }

    public void setOnModifyListener(OnModifyListener listener) {
        this.listener = listener;
    }

    @Override
    public View createContentView() {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView tip = new TextView(getContext());
        tip.setText("购买成功，可为该小号重新命名");
        nameEdit = new EditText(getContext());
        nameEdit.setText(roleName);
        content.addView(tip);
        content.addView(nameEdit);
        return content;
    }

    /**
     * Wired in onStart, after the base has set its content view, so the confirm button can be
     * found and this listener replaces the one the button had.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Confirming keeps the dialog until a name is given; the page closes on success.
        findViewById(com.brivivia.sdk.R.id.ppx_btn_confirm).setOnClickListener(v -> {
            // Trimmed, so a name made only of spaces counts as empty; for example "  ab " is sent
            // as "ab".
            String name = nameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("请输入小号名称");
            } else if (listener != null) {
                listener.onModify(name);
            }
        });
    }
}
