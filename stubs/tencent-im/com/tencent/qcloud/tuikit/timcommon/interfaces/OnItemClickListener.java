/*
 * Every callback has an empty body, so a subclass overrides only the taps it handles.
 */
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/** Stand-in for the Tencent chat UI kit (no registry serves it): taps on the chat's messages. */
public abstract class OnItemClickListener {

    public void onMessageClick(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onTextSelected(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo) {
    }

    public void onMessageReadStatusClick(View view, TUIMessageBean messageInfo) {
    }
}
