/*
 * Builds the dialog's body in code and returns it from createContentView: a vertical column with
 * one text row per game in apps, in list order, and a close button at the end that dismisses the
 * dialog.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import widget.BaseConfirmDialog;

/**
 * The games something is good for, one name a line, with a button to close.
 */
public class AppListDialog extends BaseConfirmDialog {

    private final List<AppInfo> apps;

    public AppListDialog(Context context, List<AppInfo> apps) {
        super(context);
        this.apps = apps;
    }

    @Override
    public View createContentView() {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // pad is 16 dp in pixels, rounded: at density 2.0 it is 32 px, and at 1.5 it is 24 px.
        // Each game row gets half of pad above and below.
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad, pad, pad);
        // apps must not be null. An empty list gives a dialog with only the close button.
        for (AppInfo app : apps) {
            TextView line = new TextView(context);
            line.setText(app.getAppName());
            line.setPadding(0, pad / 2, 0, pad / 2);
            list.addView(line);
        }
        android.widget.Button close = new android.widget.Button(context);
        close.setText("知道了");
        close.setOnClickListener(v -> dismiss());
        list.addView(close);
        return list;
    }
}
