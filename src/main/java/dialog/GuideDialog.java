package dialog;

import android.content.Context;

import app.core.SettingPreferences;
import app.core.UserPreferences;
import common.PayConfig;

/**
 * The licence notice a new install sees over the main page; once closed, the main page counts
 * as introduced (its splash ads and start-up popups may show from then on).
 */
public class GuideDialog extends ConfirmDialog {

    public GuideDialog(Context context) {
        super(context, PayConfig.getInstance().getTips());
        setSingleButton(true);
        setNegativeText("知道了");
        setOnDismissListener(dialog -> {
            SettingPreferences.getInstance().setHasShowedLicence(true);
            UserPreferences.getInstance().setMainPagerGuideShowed(true);
        });
    }
}
