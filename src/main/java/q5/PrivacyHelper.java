package q5;

import com.brivivia.framework.base.BaseApplication;

import support.OaidHelper;

/**
 * What may start only once the user has accepted the privacy terms.
 */
public class PrivacyHelper {

    public static void init() {
        OaidHelper.getInstance().init(BaseApplication.getAppContext());
    }
}
