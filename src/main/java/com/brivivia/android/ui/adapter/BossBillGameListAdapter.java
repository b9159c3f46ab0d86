package com.brivivia.android.ui.adapter;

/**
 * The games of the "boss pays" promotion, shown as the plain game list.
 */
public class BossBillGameListAdapter extends CommonAppDownloadAdapter {
}
