package com.brivivia.android.ui.adapter;

/**
 * Open servers of the legend games, as GameServerListAdapter shows them.
 */
public class ChuanQiGameServerListAdapter extends GameServerListAdapter {
}
