/*
 * Shows a reward form for reporting a discount platform: app name, account, platform, download
 * link, discount, contact and a grid of screenshots. setupViews fills in the app name from the
 * launch intent and the account from UserManager. It also wires up an ImagePicker whose results
 * are appended to imagePaths. The submit button checks the required fields and the image count,
 * then hands everything to ReportPresenter, which drives the progress dialog through showLoading,
 * hideLoading and onSubmitSuccess. Leaving the screen asks for confirmation only when something
 * was entered or picked.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.ImagePicker;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import app.core.AppNavigator;
import app.core.ProgressDialogManager;

import java.util.ArrayList;
import java.util.List;

import dialog.ConfirmDialog;

import appcontext.AppContextHelper;

import account.UserManager;

import display.ViewUtils;

import presenter.ReportPresenter;

public class ReportDiscountActivity extends BaseTitleActivity<ReportPresenter> implements ReportPresenter.ReportView {

    @BindView(R.id.et_app_name)
    public EditText mEtAppName;
    @BindView(R.id.et_account)
    public EditText mEtAccount;
    @BindView(R.id.et_platform)
    public EditText mEtPlatform;
    @BindView(R.id.et_url)
    public EditText mEtUrl;
    @BindView(R.id.et_discount)
    public EditText mEtDiscount;
    @BindView(R.id.et_contact)
    public EditText mEtContact;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_submit)
    public AlphaButton mBtnSubmit;

    /**
     * Set by getIntentData from the KEY_APP_INFO extra, and may be null.
     */
    public AppInfo appInfo;
    /**
     * Screenshots chosen so far. onExitRequested and the submit check read this list, and it is
     * also handed to the grid adapter.
     */
    public List<String> imagePaths = new ArrayList<>();
    public GridImageAdapter imageAdapter;
    public ImagePicker imagePicker;


    /**
     * Asks before leaving only when typed or picked content would be lost. App name and account
     * are left out because setupViews fills them in, so they would count as unsaved almost every
     * time.
     */
    @Override
    public void onExitRequested()
    {
        String platform = mEtPlatform.getText().toString();
        String url = mEtUrl.getText().toString();
        String discount = mEtDiscount.getText().toString();
        String contact = mEtContact.getText().toString();

        if (!TextUtils.isEmpty(platform) || !TextUtils.isEmpty(url) || !TextUtils.isEmpty(discount) || !TextUtils.isEmpty(contact) || imagePaths.size() > 0)
        {
            //内容还没提交，给出提示
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "你有未提交的内容，确认放弃吗？");
            confirmDialog.setNegativeText("再想想");
            // Discarding goes through onDiscardClick, which finishes the screen without keeping
            // anything.
            confirmDialog.setPositiveButton("放弃吧",this::onDiscardClick);
            confirmDialog.show();
        } else // 直接
        {
            finish();
        }
    }

    private void onDiscardClick(View v)
    {
        finish();
    }

    @Override
    public void getIntentData()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            // appInfo stays null when there is no intent or no such extra; setupViews then leaves
            // the app name field untouched.
            appInfo = intent.getParcelableExtra("KEY_APP_INFO");
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.app_activity_report_discount;
    }

    public final void setupViews()
    {
        setRightIconVisible(false);
        setPageTitle("举报有奖");
        // The title action calls the static onServiceClick, so it needs no reference to this
        // activity.
        setTitleAction(R.id.tv_title_text, "我的举报", ReportDiscountActivity::onServiceClick);
        // setupViews reads appInfo, so the name is filled in only if getIntentData has already set
        // it.
        if (appInfo != null)
        {
            mEtAppName.setText(appInfo.getAppName());
        }
        mEtAccount.setText(UserManager.getUserName());

        // 创建GridLayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AppContextHelper.getAppContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new GridDivider(ViewUtils.dpToPx(5), ViewUtils.dpToPx(5)));

        imageAdapter = new GridImageAdapter(this, this::openImagePicker);
        imageAdapter.setDataList(imagePaths);
        imageAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(imageAdapter);

        // Each call of the listener adds one path to the list.
        imagePicker = new ImagePicker(false, new ImagePicker.ImageSelectListener()
        {
            @Override
            public void onImageSelected(String imagePath)
            {
                // Appends to the same list that onExitRequested and submit read, then redraws the
                // grid.
                imagePaths.add(imagePath);
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    public static void onServiceClick(View view)
    {
        AppNavigator.startServiceCenter(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker needs this result to deliver the chosen image. imagePicker is created in
        // setupViews during onCreate, so it is set by now.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.layout_service, R.id.btn_submit})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_service:
                // Viewing past reports needs an account, so a logged-out user is sent to the login
                // screen instead.
                if (!UserManager.isLoggedIn())
                {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                } else
                {
                    AppNavigator.openReportList();
                }
                break;
            case R.id.btn_submit:
                // App name and discount are passed along without any check, so either one may be
                // empty.
                String appName = mEtAppName.getText().toString();
                String discount = mEtDiscount.getText().toString();

                // The checks run in the order platform, link, contact, images. The first one that
                // fails shows its toast and stops.
                String platform = mEtPlatform.getText().toString();
                if (TextUtils.isEmpty(platform))
                {
                    showToast("请填写折扣平台名称");
                    return;
                }

                String url = mEtUrl.getText().toString();
                if (TextUtils.isEmpty(url))
                {
                    showToast("请输入折扣平台下载链接");
                    return;
                }

                String contact = mEtContact.getText().toString();
                if (TextUtils.isEmpty(contact))
                {
                    showToast("请提供您的手机/QQ/微信");
                    return;
                }
                // At least three screenshots are required. With two picked the toast shows, and
                // with three the request goes out.
                if (imagePaths.size() < 3)
                {
                    showToast("至少上传3张截图");
                    return;
                }

                // Receives the live imagePaths list itself, not a copy.
                presenter.submit(appName, platform, url, discount, contact, imagePaths);
                break;
        }
    }

    private void openImagePicker()
    {
        // Picked images come back through onActivityResult, which forwards the result to this
        // picker.
        imagePicker.pickImage();
    }

    @Override
    public ReportPresenter createPresenter()
    {
        return new ReportPresenter(this);
    }

    @Override
    public void hideLoading()
    {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void showLoading()
    {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onSubmitSuccess()
    {
        // The dialog is also dismissed here, so a success closes it even without a separate
        // hideLoading call.
        ProgressDialogManager.getInstance().dismiss();
        showToast("提交成功");
        finish();
    }


}
