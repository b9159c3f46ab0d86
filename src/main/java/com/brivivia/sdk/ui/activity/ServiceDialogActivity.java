package com.brivivia.sdk.ui.activity;

import com.brivivia.android.ui.activity.AppServiceCenterActivity;

/**
 * The SDK pages' customer service: the service centre.
 */
public class ServiceDialogActivity extends AppServiceCenterActivity {
}
