/*
 * Shows one rebate application record passed in the launching Intent and, when the record's state
 * is 2, offers a button that starts a top-up with that record's data. onCreate reads the record,
 * sets the title and the service-center link, then setupViews looks up every view and fills it
 * from the record. onClick copies the record's fields into a new RebateInfo and passes it, with
 * the record's app id, to TopUpLauncher.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.AppNavigator;

import com.brivivia.android.R;

import rebate.RebateApplyPresenter;

import util.TopUpLauncher;

public class AppRebateApplyDetailActivity extends BaseTitleActivity<RebateApplyPresenter>
        implements View.OnClickListener, RebateApplyPresenter.View {
    /**
     * Set only by readIntentData; read by setupViews and onClick, and null when the Intent carried
     * no record.
     */
    public RebateRecordInfo recordInfo;

    public TextView gameNameText;
    public TextView applyTimeText;
    public View remarkLayout;
    public TextView remarkText;
    public TextView rebateTypeText;
    public TextView statusText;
    public TextView orderNoText;
    public TextView amountText;
    public TextView serverText;
    public TextView roleText;
    public TextView createTimeText;
    public TextView tipText;
    public AlphaButton submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setupViews, which reads recordInfo. Without a "KEY_DATA" extra the record
        // is null and every view keeps its layout default.
        readIntentData();

        setPageTitle("申请返利");

        // The service icon opens the service center and passes this page's source along with it.
        setTitleViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.startServiceCenter(AppRebateApplyDetailActivity.this.getPageSource());
            }
        });

        setupViews();
    }

    @Override
    public void onTitleBackClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_rebate_apply_detail;
    }

    @Override
    public RebateApplyPresenter createPresenter() {
        return new RebateApplyPresenter(this);
    }

    public final void readIntentData() {
        recordInfo = getIntent().getParcelableExtra("KEY_DATA");
    }

    /**
     * View lookups always run, so the fields are non-null afterwards even when there is no record;
     * only the filling step depends on recordInfo.
     */
    public final void setupViews() {
        tipText = (TextView) findViewById(R.id.tv_tip);
        gameNameText = (TextView) findViewById(R.id.tv_game_name);
        applyTimeText = (TextView) findViewById(R.id.tv_apply_time);
        remarkLayout = findViewById(R.id.layout_remark);
        remarkText = (TextView) findViewById(R.id.tv_remark);
        rebateTypeText = (TextView) findViewById(R.id.tv_rebate_type);
        statusText = (TextView) findViewById(R.id.tv_status);
        orderNoText = (TextView) findViewById(R.id.tv_order_no);
        amountText = (TextView) findViewById(R.id.tv_amount);
        serverText = (TextView) findViewById(R.id.tv_server);
        roleText = (TextView) findViewById(R.id.tv_role);
        createTimeText = (TextView) findViewById(R.id.tv_create_time);
        submitButton = (AlphaButton) findViewById(R.id.btn_submit);

        if (recordInfo != null) {
            gameNameText.setText(recordInfo.getGameName());
            applyTimeText.setText(recordInfo.getApplyTime());
            // The remark row needs both a remark object and non-empty content; a remark whose
            // content is "" still hides the row with GONE.
            if (recordInfo.getRemarkInfo() != null && !TextUtils.isEmpty(recordInfo.getRemarkInfo().getContent())) {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkText.setText(recordInfo.getRemarkInfo().getContent());
            } else {
                remarkLayout.setVisibility(View.GONE);
            }
            rebateTypeText.setText(recordInfo.getRebateType());
            statusText.setText(recordInfo.getStatus());
            orderNoText.setText(recordInfo.getOrderNo());
            // Appends the yuan unit to the amount, so an amount of 30 shows as "30元".
            amountText.setText(recordInfo.getAmount() + "元");
            serverText.setText(recordInfo.getServerName());
            roleText.setText(recordInfo.getRoleName());
            createTimeText.setText(recordInfo.getCreateTime());

            // State 2 is the only case that shows the tip and the button and attaches the click
            // listener; in every other state the tip is GONE while the button is INVISIBLE, so it
            // keeps its space in the layout.
            if (recordInfo.getState() == 2) {
                tipText.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                tipText.setText(recordInfo.getTip());
                submitButton.setOnClickListener(this);
            } else {
                tipText.setVisibility(View.GONE);
                submitButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(final View v) {
        // The null check matches setupViews, which attaches this listener only when a record exists.
        if (v == submitButton && recordInfo != null) {
            // The new RebateInfo takes its amount from getRechargeAmount rather than the getAmount
            // value shown on screen, and the server name is not copied.
            RebateInfo rebateInfo = new RebateInfo();
            rebateInfo.setGameName(recordInfo.getGameName());
            rebateInfo.setApplyTime(recordInfo.getApplyTime());
            rebateInfo.setRemarkInfo(recordInfo.getRemarkInfo());
            rebateInfo.setRebateType(recordInfo.getRebateType());
            rebateInfo.setStatus(recordInfo.getStatus());
            rebateInfo.setOrderNo(recordInfo.getOrderNo());
            rebateInfo.setRechargeAmount(recordInfo.getRechargeAmount());
            rebateInfo.setRoleName(recordInfo.getRoleName());
            rebateInfo.setCreateTime(recordInfo.getCreateTime());
            // The app id is passed separately from the RebateInfo.
            TopUpLauncher.launch(rebateInfo, recordInfo.getAppId());
        }
    }
}
