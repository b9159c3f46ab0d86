package com.brivivia.android.ui.activity;

import android.os.Bundle;

import com.brivivia.sdk.ui.activity.SdkReBindPhoneActivity;

/**
 * The app's page for moving the account to a new phone: the SDK's page, opened as a full page of
 * the app, so it has the back button the SDK's side panel hides.
 */
public class AppReBindPhoneActivity extends SdkReBindPhoneActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowBack(true);
    }
}
