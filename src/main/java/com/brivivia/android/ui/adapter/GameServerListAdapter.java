/*
 * Builds the subtitle for each open-server row: the game's first server name, if it has one, then
 * its opening time as month-day hour:minute, then whether that time has passed.
 */
package com.brivivia.android.ui.adapter;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Open servers, one row per server: the game, then its server and opening time.
 */
public class GameServerListAdapter extends AppRowAdapter {

    @Override
    public CharSequence describe(AppInfo appInfo, int position) {
        List<ServerInfo> servers = appInfo.getServerList();
        String server = servers == null || servers.isEmpty() ? "" : servers.get(0).getServerName() + " ";
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(appInfo.getOpenTimeMillis()));
        // An opening time equal to now already counts as open.
        return server + time + (appInfo.getOpenTimeMillis() <= System.currentTimeMillis() ? " 已开服" : " 即将开服");
    }
}
