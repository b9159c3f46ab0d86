/*
 * Opens the Q&A detail page for the intent's appId and qaId extras when the broadcast arrives; a
 * missing extra is passed on as null.
 */
package com.brivivia.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.AppNavigator;

public class QAPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppNavigator.openQaDetail(intent.getStringExtra("appId"),intent.getStringExtra("qaId"));
    }
}
