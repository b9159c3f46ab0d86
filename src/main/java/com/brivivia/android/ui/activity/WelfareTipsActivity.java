/*
 * Shows a dialog-style welfare prompt that either offers a share reward (type 0) or points the
 * user to a service contact (any other type). The type and title come from the intent, and the
 * offers and contact come from SdkGlobalConfig; if the needed data is missing, the activity closes
 * at once. Sharing opens a ShareDialog whose result asks the presenter to claim the reward, and
 * the presenter reports back through onClaimSuccess or onClaimFailed. Those results can arrive
 * while the page is paused, so the resumed flag decides whether they are applied at once or stored
 * in needRefresh or pendingFailure until onResume.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import model.ShareOption;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;

import app.core.AppNavigator;

import utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import broadcast.LocalBroadcastHelper;
import toast.ToastUtils;

import v1.WelfareTipsPresenter;

import app.dialog.ShareDialog;

/**
 * 福利提示弹窗
 *
 */
public class WelfareTipsActivity extends BaseMvpActivity<WelfareTipsPresenter> implements
        View.OnClickListener, WelfareTipsPresenter.WelfareTipsView {
    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;
    @BindView(R.id.tv_operate)
    public TextView mTvOperate;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_welfare_bg)
    public ImageView mIvWelfareBg;

    // 0：分享福利，1：分享奖励已领取，其他：联系客服
    public int welfareType;
    /**
     * Comes from the intent; updateView may replace it with the title from the config.
     */
    public String title;
    /**
     * Both values come from the group fields of the global ServiceInfo and stay null when that is
     * absent.
     */
    public String serviceContact;
    public String serviceKey;
    public UserWelfareConfigInfo shareWelfareConfig;
    public UserWelfareConfigInfo serviceWelfareConfig;
    public ProgressDialog progressDialog;
    /**
     * True between onResume and onPause; it decides whether claim results are applied now or
     * deferred.
     */
    public boolean resumed;
    /**
     * Set when a claim fails while paused; onResume then shows the failure and leaves the page.
     */
    public boolean pendingFailure;
    /**
     * Set when a claim succeeds while paused; onResume then redraws the view and asks for fresh
     * user info.
     */
    public boolean needRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_welfare_tips;
    }

    @Override
    public WelfareTipsPresenter createPresenter() {
        return new WelfareTipsPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setPageName("福利提示弹窗");
        // A window feature has to be requested before any content view is set, so this comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets only the dialog artwork show.
        getWindow().setBackgroundDrawableResource(R.color.ppx_view_transparent);
        super.onCreate(savedInstanceState);
        // A tap outside the dialog does not close it; only the delete icon or the operate button
        // do.
        setFinishOnTouchOutside(false);
        // A missing extra becomes 2, which takes the contact-service path.
        welfareType = getIntent().getIntExtra("INTENT_KEY_TYPE", 2);
        title = getIntent().getStringExtra("INTENT_KEY_TITLE");
        ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        shareWelfareConfig = SdkGlobalConfig.getInstance().getUserWelfareConfigInfo();
        serviceWelfareConfig = SdkGlobalConfig.getInstance().getServiceWelfareConfigInfo();
        if (serviceInfo != null) {
            serviceContact = serviceInfo.getQqGroup();
            serviceKey = serviceInfo.getQqGroupKey();
        }
        // Closes at once when there is no title, when a non-share type has no service contact
        // to open, or when the share offer is not in the config.
        if (TextUtils.isEmpty(title) || (welfareType != 0 && TextUtils.isEmpty(serviceContact))
                || (welfareType == 0 && shareWelfareConfig == null)) {
            // On this path no listeners or progress dialog are created.
            finish();
        } else {
            mIvDelete.setOnClickListener(this);
            mTvOperate.setOnClickListener(this);
            updateView();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在请求服务器...");
            progressDialog.setCancelable(false);
        }

    }

    /**
     * For example, type 0 takes the share config's title, type 1 takes the service config's title
     * when there is one, and any other type keeps the title from the intent.
     */
    public final void updateView() {
        switch (welfareType) {
            default:
                mTvOperate.setText("联系客服");
                mIvWelfareBg.setImageResource(R.drawable.app_bg_dialog_welfare1);
                break;
            case 0:
                // Not null here for type 0, because onCreate closes the page when the share config
                // is missing.
                title = shareWelfareConfig.getTitle();
                mTvOperate.setText("分享给好友");
                mIvWelfareBg.setImageResource(R.drawable.app_bg_dialog_welfare);
                break;
            case 1:
                // Without a service offer in the config the title shown so far stays.
                if (serviceWelfareConfig != null) {
                    title = serviceWelfareConfig.getTitle();
                }
                mTvOperate.setText("联系客服");
                mIvWelfareBg.setImageResource(R.drawable.app_bg_dialog_welfare1);
                break;
        }
        mTvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.iv_delete) {
            if (id == R.id.tv_operate) {
                if (welfareType == 0) {
                    // 分享给好友
                    List<Integer> shareTypes = new ArrayList<>();
                    // The share dialog is limited to these two channel codes.
                    shareTypes.add(Integer.valueOf(2));
                    shareTypes.add(Integer.valueOf(5));
                    ShareDialog dialog = new ShareDialog(this, shareWelfareConfig.getShareInfo(), shareTypes);
                    dialog.setListener(new ShareDialog.ShareListener() {
                        @Override
                        public void onShareResult(int resultCode, ShareOption shareOption, ShareInfo shareInfo) {
                            // The claim is requested for any share result code, not just one.
                            presenter.claimShareReward(shareWelfareConfig.getId());
                        }
                    });
                    dialog.show();
                } else {
                    // Opening the contact, when there is one, also closes this dialog.
                    if (!TextUtils.isEmpty(serviceContact)) {
                        ActivityUtils.joinQQGroup(serviceKey, serviceContact);
                    }
                    finish();
                }
            }
        } else {
            finish();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // From here on, claim results are deferred until the next onResume.
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Applies a success that arrived while paused, then sends the same refresh broadcast a
        // live success would send.
        if (needRefresh) {
            needRefresh = false;
            updateView();
            LocalBroadcastHelper.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
        }
        // Handles a failure that arrived while paused the same way onClaimFailed does when
        // resumed.
        if (pendingFailure) {
            pendingFailure = false;
            ToastUtils.show("请求服务器失败，请到代金券页重新分享获取奖励");
            AppNavigator.startMyCoupons(getPageName());
            finish();
        }
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void onClaimFailed() {
        progressDialog.dismiss();
        // If the page is visible, it leaves for the coupons page now; otherwise this waits for
        // onResume.
        if (resumed) {
            ToastUtils.show("请求服务器失败，请到代金券页重新分享获取奖励");
            AppNavigator.startMyCoupons(getPageName());
            finish();
        } else {
            pendingFailure = true;
        }
    }

    @Override
    public void onClaimSuccess() {
        progressDialog.dismiss();
        // Switching to type 1 makes updateView show the service offer, and a later operate tap
        // goes to the contact path.
        welfareType = 1;
        if (resumed) {
            updateView();
            // The user info refresh is broadcast 3 seconds after the view has been updated.
            mIvDelete.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LocalBroadcastHelper.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
                }
            }, 3000);
        } else {
            needRefresh = true;
        }
    }
}
