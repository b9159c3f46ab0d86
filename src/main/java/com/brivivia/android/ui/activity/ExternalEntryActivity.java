/*
 * Trampoline activity for external launches: it reads the target page ("jumpdata") from an extra
 * or the data URI and forwards the request. If MainActivity.appLaunched is true, it reuses
 * MainActivity and passes the target as jumpAfterLogin; otherwise it hands the full intent, data
 * URI included, to SplashActivity. It finishes itself in every case, including a null intent.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

// 外部入口页面
public class ExternalEntryActivity extends Activity {

    // 处理 Intent，无论是通过 onCreate 还是 onNewIntent 都可以在这里进行
    public final void routeIntent(Intent externalIntent) {
        if (externalIntent == null) {
            finish();
            return;
        }

        // The page to open comes as the extra "jumpdata" or as the data URI's ?jumpdata=.
        String jumpData = externalIntent.getStringExtra("jumpdata");
        // The extra wins; the URI query parameter is read only when the extra is null or empty.
        if (TextUtils.isEmpty(jumpData) && externalIntent.getData() != null) {
            jumpData = externalIntent.getData().getQueryParameter("jumpdata");
        }
        if (MainActivity.appLaunched) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            // 拷贝 externalIntent 的参数
            mainIntent.putExtras(externalIntent);
            // Overrides any "jumpAfterLogin" copied from the external extras, and may be null when
            // neither source gives a value.
            mainIntent.putExtra("jumpAfterLogin", jumpData);
            // 复用已打开的 MainActivity
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
        } else {
            // 将 externalIntent 拷贝后交由 SplashActivity 处理跳转
            Intent splashIntent = new Intent(this, SplashActivity.class);
            splashIntent.putExtras(externalIntent);
            // The data URI is copied only on this path; the MainActivity path passes the target
            // through jumpAfterLogin instead.
            splashIntent.setData(externalIntent.getData());
            startActivity(splashIntent);
        }

        // This activity shows no UI, so it always closes after forwarding.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routeIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        routeIntent(intent);
    }
}
