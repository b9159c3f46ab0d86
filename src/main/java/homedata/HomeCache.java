package homedata;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The home data loaded at start-up, for the main screen.
 */
public class HomeCache {

    /** The game to open on the first start, if the server named one. */
    public static AppInfo popAppInfo;
    public static List<SplashInfo> splashInfos;
    public static ArrayList<HomeBottomBarInfo> bottomBarInfos;
    public static List<HomeTabInfo> homeTabInfos;
}
