/*
 * Shows a game's whole introduction as plain text in a one-button ConfirmDialog: HTML markup is
 * stripped through Html.fromHtml, and a null introduction becomes an empty message.
 */
package u2;

import android.content.Context;
import android.text.Html;

import com.brivivia.sdk.common.entity.AppInfo;

import dialog.ConfirmDialog;

/**
 * A game's whole introduction.
 */
public class GameDetailIntroDialog extends ConfirmDialog {

    public GameDetailIntroDialog(Context context, AppInfo appInfo) {
        super(context, appInfo.getIntroduce() == null ? "" : Html.fromHtml(appInfo.getIntroduce()).toString());
        setTitle("游戏简介");
        setSingleButton(true);
        setNegativeText("知道了");
    }
}
