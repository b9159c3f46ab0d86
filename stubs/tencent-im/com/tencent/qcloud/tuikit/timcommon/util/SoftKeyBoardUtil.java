/*
 * Both methods act on the focused view, or the decor view when nothing has focus, through the
 * system input method manager.
 */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/** Stand-in for the Tencent chat UI kit (no registry serves it): shows and hides the keyboard. */
public class SoftKeyBoardUtil {

    public static void hideKeyBoard(Window window) {
        View focus = window.getCurrentFocus() != null ? window.getCurrentFocus() : window.getDecorView();
        imm(window).hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void showKeyBoard(Window window) {
        View focus = window.getCurrentFocus() != null ? window.getCurrentFocus() : window.getDecorView();
        imm(window).showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
    }

    private static InputMethodManager imm(Window window) {
        return (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
