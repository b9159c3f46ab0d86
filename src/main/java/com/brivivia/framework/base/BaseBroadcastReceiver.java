package com.brivivia.framework.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import log.Logger;

/**
 * Base of the app's broadcast receivers: notes each broadcast heard.
 */
public class BaseBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug(getClass().getSimpleName(), "received " + intent.getAction());
    }}
