package dialog;

import android.content.Context;

import app.core.SettingPreferences;
import common.PayConfig;

/**
 * The licence notice a new install sees over the main page, once.
 */
public class GuideDialog extends ConfirmDialog {

    public GuideDialog(Context context) {
        super(context, PayConfig.getInstance().getTips());
        setSingleButton(true);
        setNegativeText("知道了");
        setOnDismissListener(dialog -> {
            SettingPreferences.getInstance().setHasShowedLicence(true);
        });
    }
}
