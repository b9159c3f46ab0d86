/*
 * Builds the four fixed bottom tabs, ids 1 to 4 in display order, used before the server sends its
 * own tabs.
 */
package homedata;

import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;

import java.util.ArrayList;

/**
 * The bottom tabs used until the server's are known.
 */
public class DefaultTabs {

    public static ArrayList<HomeBottomBarInfo> getDefault() {
        // Each call returns a new list, so callers may change it freely.
        ArrayList<HomeBottomBarInfo> tabs = new ArrayList<>();
        tabs.add(new HomeBottomBarInfo(1, "首页"));
        tabs.add(new HomeBottomBarInfo(2, "游戏"));
        tabs.add(new HomeBottomBarInfo(3, "福利"));
        tabs.add(new HomeBottomBarInfo(4, "我的"));
        return tabs;
    }
}
