/*
 * Titles the dialog from the return-task info, shows its reward amount in a single text view, and
 * opens the return tasks from the positive button.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ReturnTaskInfo;

import app.core.AppNavigator;
import widget.BaseConfirmDialog;

/**
 * Welcome back: the reward the return tasks pay out; "去领取" opens the return tasks.
 */
public class UserReturnTaskDialog extends BaseConfirmDialog {

    private final ReturnTaskInfo info;

    public UserReturnTaskDialog(Activity activity, ReturnTaskInfo info) {
        super(activity);
        this.info = info;
        setTitle(info.getTitle());
        setCancelText("关闭");
        setPositiveButton("去领取", v -> AppNavigator.openReturnTask());
    }

    @Override
    public View createContentView() {
        // The layout's root must be a TextView, since it is cast and used as the whole content.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.app_dialog_return_task, null);
        view.setText("回归福利：完成任务可领 " + info.getAmount());
        return view;
    }
}
