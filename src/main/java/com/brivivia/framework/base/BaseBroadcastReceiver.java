package com.brivivia.framework.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import log.Logger;

/**
 * Base of the app's in-app broadcast receivers: logs each broadcast it gets.
 */
public class BaseBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("broadcast", String.valueOf(intent.getAction()));
    }
}
