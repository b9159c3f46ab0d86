package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.core.AppNavigator;
import server.ScreenTest;

public class MyReportListActivityTest extends ScreenTest {

    @Test
    public void myReportsListTheReportsSentBefore() throws Exception {
        login("1");
        AppNavigator.openReportDiscount(AppInfo.fromJson("{\"appid\":\"1001\",\"appname\":\"Sky Saga\"}"));
        ReportDiscountActivity form = open(ReportDiscountActivity.class, nextStarted());
        List<String> shots = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File shot = File.createTempFile("shot", ".png");
            Files.write(shot.toPath(), new byte[]{1, 2, 3});
            shots.add(shot.getPath());
        }
        form.presenter.submit("Sky Saga", "某折扣平台", "https://discount.invalid/app", "0.1折", "13800000000", shots);
        waitUntil(form::isFinishing);

        AppNavigator.openReportDiscount(null);
        open(ReportDiscountActivity.class, nextStarted()).findViewById(R.id.layout_service).performClick();
        MyReportListActivity reports = open(MyReportListActivity.class, nextStarted());
        waitUntil(() -> reports.adapter.getItemCount() == 1 && reports.recyclerView.findViewHolderForAdapterPosition(0) != null);
        android.view.View row = reports.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sky Saga", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("某折扣平台 0.1折", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }
}
