/*
 * Collects and submits an application to sell a game account role. initView sets up a three-column
 * screenshot grid fed from imagePaths and ties the price field to point requests. When a goods id
 * came in the intent, it also asks the presenter for an existing listing, whose fields
 * onGoodsInfoLoaded then fills in. The chosen game and role live in appInfo and roleInfo, which
 * either onGoodsInfoLoaded or onRoleSelected sets. Submitting checks the form here first, then
 * opens an SMS verification dialog. Its code goes with every field to the presenter, which reports
 * back through onSubmitStart, onSubmitSuccess or onSubmitFailed.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.helper.ImagePicker;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.android.ui.dialog.InputDialog;
import com.brivivia.android.ui.dialog.SaleRoleSmsVerifyDialog;
import com.brivivia.android.ui.dialog.TradeTipsViewDialog;
import appcontext.AppContextHelper;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import app.core.AppNavigator;
import app.core.ProgressDialogManager;

import display.ViewUtils;
import helper.CipherUtils;

import java.util.ArrayList;
import java.util.List;

import widget.ScrollHelper;

import presenter.ApplySaleRolePresenter;

/**
 * 申请卖号
 */
public class ApplySaleRoleActivity extends BaseTitleActivity<ApplySaleRolePresenter> implements ApplySaleRolePresenter.View {
    /**
     * Intent extra key that getIntentData reads into goodsId; when the extra is absent or empty,
     * initView treats the screen as a new application and may show the seller notice instead of
     * loading a listing.
     */
    public static String KEY_GOODS_ID_NAME = "KEY_GOODS_ID";
    /**
     * Created in initView around mLayoutContent, so it must exist before onLoading, onLoadFailed
     * or onGoodsInfoLoaded switch between loading, error and content.
     */
    public ScrollHelper statusLayout;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_sale_role;
    }

    @Override
    public ApplySaleRolePresenter createPresenter() {
        return new ApplySaleRolePresenter(this);
    }

    /**
     * Hides the progress that onSubmitStart showed, shows the server message or a default text
     * when it is empty, then opens the trade record screen and closes this one.
     */
    @Override
    public void onSubmitSuccess(String msg) {
        ProgressDialogManager.getInstance().dismiss();

        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        } else {
            showToast("提交成功");
        }

        AppNavigator.openTradeRecord();
        finish();
    }

    @BindView(R.id.layout_content)
    public LinearLayout mLayoutContent;

    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.tv_sale_title)
    public TextView mTvTitle;

    @BindView(R.id.layout_select_game)
    public LinearLayout mLayoutSelectGame;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;
    @BindView(R.id.layout_select_role)
    public LinearLayout mLayoutSelectRole;
    @BindView(R.id.tv_role_name)
    public TextView mTvRoleName;
    @BindView(R.id.layout_role_info)
    public LinearLayout mLayoutRoleInfo;
    @BindView(R.id.tv_role_info)
    public TextView mTvRoleInfo;
    @BindView(R.id.layout_pwd)
    public LinearLayout mLayoutPwd;
    @BindView(R.id.tv_pwd)
    public TextView mTvPwd;
    @BindView(R.id.et_server_name)
    public EditText mEtServerName;
    @BindView(R.id.et_price)
    public EditText mEtPrice;
    @BindView(R.id.rv_images)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tv_point)
    public TextView mTvPoint;
    @BindView(R.id.btn_submit)
    public TextView mBtnSubmit;

    /**
     * Passed to loadGoodsInfo, to the error-retry click and to submit; null or empty means no
     * listing is loaded.
     */
    public String goodsId;
    public AppInfo appInfo;
    public AccountRoleInfo roleInfo;
    /**
     * Handed to imageAdapter in initView; code here adds to it and then calls notifyDataSetChanged
     * so the grid shows the change, and submitApply needs 3 to 9 entries.
     */
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Held for the hideSoftInput calls made from inside the dialog confirm listeners.
     */
    public Activity activity;
    public GridImageAdapter imageAdapter;
    public ImagePicker imagePicker;
    public InputDialog inputDialog;

    @Override
    public void onGoodsInfoLoaded(GoodsInfo entity, String errorMsg) {
        // Leaves the loading state in both branches; when entity is null the error message is
        // toasted and the screen closes.
        statusLayout.showContent();

        if (entity != null) {

            try {
                appInfo = entity.getAppInfo();
                // The role is rebuilt from the listing's account id and role name, so
                // submitApply's account id check sees the loaded value.
                roleInfo = new AccountRoleInfo(entity.getAccountId(), entity.getRoleName());

                // 刷新游戏名和角色名
                if (appInfo != null) {
                    mTvGameName.setText(appInfo.getAppName());
                }
                if (roleInfo != null) {
                    mTvRoleName.setText(roleInfo.getRoleName());
                }

                mEtServerName.setText(entity.getServerName());
                // Casting to int drops any fractional part (12.9 shows as 12), matching
                // submitApply's integer-only parse; setting this text also fires the price watcher
                // and so triggers point requests.
                mEtPrice.setText(String.valueOf(((int) (entity.getPrice()))));
                mTvTitle.setText(entity.getTitle());
                mTvRoleInfo.setText(entity.getRoleDesc());
                // the password comes encoded, as the listing's detail gets it
                mTvPwd.setText(TextUtils.isEmpty(entity.getSecondPassword()) ? "" : CipherUtils.transform(entity.getSecondPassword(), CipherUtils.key));

                List<String> items = entity.getImageUrls();

                // Appends to the current list; a null list from getImageUrls makes addAll throw
                // NullPointerException, which the catch below takes, leaving the fields already
                // set in place.
                imagePaths.addAll(items);

                imageAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                // Any exception stops filling the remaining fields, but the screen stays open.
                e.printStackTrace();
            }
        } else {
            showToast(errorMsg);
            finish();
        }

    }


    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getStringExtra(KEY_GOODS_ID_NAME);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        setPageTitle("申请卖号");
    }

    public final void initView() {

        statusLayout = new ScrollHelper(mLayoutContent);

        // Three columns with 5dp spacing; the adapter's callback runs pickImages, and the cap of 9
        // matches the upper bound checked in submitApply.
        GridLayoutManager mgr = new GridLayoutManager(AppContextHelper.getAppContext(), 3);
        mRecyclerView.setLayoutManager(mgr);
        mRecyclerView.addItemDecoration(new GridDivider(ViewUtils.dpToPx(5), ViewUtils.dpToPx(5)));
        imageAdapter = new GridImageAdapter(this, () -> pickImages());
        imageAdapter.setDataList(imagePaths);
        imageAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                imagePaths.size();
            }
        });
        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit asks for points at once with false, then again 3000 ms later with true
                // using the text at that moment; results come back through onPointsChanged into
                // mTvPoint, which submitApply hands to the verification dialog.
                presenter.requestPoints(mEtPrice.getText().toString(), false);
                mEtPrice.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.requestPoints(mEtPrice.getText().toString(), true);
                    }
                }, 3000);
            }
        });

        // Each chosen file path is appended to imagePaths and the grid refreshed; results reach
        // the picker through onActivityResult.
        imagePicker = new ImagePicker(false, new ImagePicker.ImageSelectListener() {
            @Override
            public void onImageSelected(String filePath) {
                imagePaths.add(filePath);
                imageAdapter.notifyDataSetChanged();
            }
        });

        // A goods id loads the existing listing; without one, the seller notice dialog appears
        // only if AppConfig.sellerNotice has text.
        if (!TextUtils.isEmpty(goodsId)) {
            presenter.loadGoodsInfo(goodsId);
        } else if (!TextUtils.isEmpty(AppConfig.sellerNotice)) {
            TradeTipsViewDialog dlg = new TradeTipsViewDialog(this, AppConfig.sellerNotice);
            dlg.setTitle("卖家须知");
            dlg.show();
        }


    }

    /**
     * A new dialog is built on each call and kept in inputDialog, so the confirm listeners dismiss
     * the one most recently shown; with auto-dismiss off it stays open when a listener returns
     * early on bad input.
     */
    public final InputDialog showInputDialog(String title, String tip, String content, InputDialog.OnConfirmListener callback) {
        inputDialog = new InputDialog(this);
        inputDialog.setTitle(title);
        inputDialog.setTip(tip);
        inputDialog.setInputText(content);
        inputDialog.setMaxLines(4);
        inputDialog.setInputGravity(Gravity.LEFT | Gravity.TOP);
        inputDialog.setOnConfirmListener(callback);
        inputDialog.setAutoDismiss(false);
        inputDialog.show();

        return inputDialog;
    }

    @OnClick({R.id.layout_title, R.id.layout_select_game, R.id.layout_select_role, R.id.layout_role_info, R.id.layout_pwd, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title:
                // The title needs 6 to 20 characters with no space or newline; for example "abc"
                // fails on length and "abcdef gh" fails on the space.
                showInputDialog("填写标题",
                        "请填写标题（6-20字）",
                        mTvTitle.getText().toString(), new InputDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                if (TextUtils.isEmpty(text)) {
                                    showToast("请填写标题");
                                    return;
                                } else if (text.length() < 6) {
                                    showToast("标题不少于6字");
                                    return;
                                } else if (text.length() > 20) {
                                    showToast("标题不可大于20字");
                                    return;
                                } else if (text.contains(" ") || text.contains("\n")) {
                                    showToast("标题不能含空字符和换行");
                                    return;
                                }

                                mTvTitle.setText(text);
                                inputDialog.dismiss();
                                mLayoutContent.requestFocus();
                                hideSoftInput(activity);
                            }
                        });
                break;
            case R.id.layout_select_game:
                // 选择游戏
                AppNavigator.openSelectGame(0);
                break;
            // Without a chosen game, picking a role opens game selection first.
            case R.id.layout_select_role:
                if (appInfo == null) {
                    AppNavigator.openSelectGame(0);
                } else {
                    AppNavigator.openSelectRole(appInfo, 0);
                }
                break;
            case R.id.layout_role_info:
                showInputDialog("添加角色描述",
                        "添加角色描述可以描述角色等级、装备、道具等，提高交易成功率。（10-100字）",
                        mTvRoleInfo.getText().toString(), new InputDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // An empty description is accepted and clears the field; otherwise
                                // 10 to 100 characters, so a 5-character text is rejected.
                                if (!TextUtils.isEmpty(text)) {
                                    if (text.length() < 10) {
                                        showToast("角色描述不少于10字");
                                        return;
                                    } else if (text.length() > 100) {
                                        showToast("角色描述不可大于100字");
                                        return;
                                    }
                                }
                                mTvRoleInfo.setText(text);
                                inputDialog.dismiss();
                                mLayoutContent.requestFocus();
                                hideSoftInput(activity);
                            }
                        });
                break;
            case R.id.layout_pwd:
                showInputDialog("添加二级密码",
                        "若有二级密码则必须填写，该密码仅审核人员及最终买家可见。（例：仓库密码 123456）",
                        mTvPwd.getText().toString(), new InputDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // The second password is stored exactly as typed, empty included.
                                mTvPwd.setText(text);
                                inputDialog.dismiss();
                                mLayoutContent.requestFocus();
                                hideSoftInput(activity);

                            }
                        });
                break;
            case R.id.btn_submit:
                submitApply();
                break;
        }
    }

    /**
     * Checks stop at the first failure, in this order: game, role, server, price, title, then
     * image count. The price must parse as an integer of at least 6, so "5" is rejected and "6.5"
     * fails the parse. The role description and the password are optional here.
     */
    public final void submitApply() {
        if (appInfo == null || TextUtils.isEmpty(appInfo.getAppId())) {
            showToast("请选择游戏");
            return;
        } else if (roleInfo == null || TextUtils.isEmpty(roleInfo.getAccountId())) {
            showToast("请选择小号");
            return;
        }

        String serverName = mEtServerName.getText().toString();
        if (TextUtils.isEmpty(serverName)) {
            showToast("请输入区服");
            return;
        }
        String price = mEtPrice.getText().toString();

        if (TextUtils.isEmpty(price)) {
            showToast("请输入价格");
            return;
        }
        try {
            if (Integer.parseInt(price) < 6) {
                showToast("价格不能不少于6元");
                return;
            }
        } catch (NumberFormatException e) {
            showToast("请输入正确的整数价格");
            return;
        }
        String title = mTvTitle.getText().toString();

        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        if (imagePaths.size() < 3 || imagePaths.size() > 9) {
            showToast("请选择3-9张截图");
            return;
        }

        // This local shadows the roleInfo field, which is why the account id below is read through
        // ApplySaleRoleActivity.this.roleInfo.
        String roleInfo = mTvRoleInfo.getText().toString();
        String pwd = mTvPwd.getText().toString();
        String tvPoint = mTvPoint.getText().toString();



        SaleRoleSmsVerifyDialog smsVerifyDialog = new SaleRoleSmsVerifyDialog(this,
                "",
                tvPoint);
        // The form values were captured above, so edits made while the dialog is open are not
        // sent; the code and those values go to presenter.submit before the dialog is dismissed.
        smsVerifyDialog.setOnVerifyListener(new SaleRoleSmsVerifyDialog.OnVerifyListener() {
            @Override
            public void onVerified(String code) {
                presenter.submit(code,
                        goodsId,
                        appInfo.getAppId(),
                        ApplySaleRoleActivity.this.roleInfo.getAccountId(),
                        serverName,
                        price,
                        title,
                        roleInfo,
                        pwd,
                        imagePaths);
                smsVerifyDialog.dismiss();
            }
        });
        smsVerifyDialog.show();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so imagePicker can receive the chosen image and call back into
        // onImageSelected.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    private void pickImages() {
        imagePicker.pickImage();
    }

    @Override
    public void onPointsChanged(int pointCount) {
        // Shows the count followed by the points suffix, for example 120 becomes "120积分".
        mTvPoint.setText(pointCount + "积分");
    }

    @Override
    public void onRoleSelected(AppInfo appInfo, AccountRoleInfo accountRoleInfo) {
        this.appInfo = appInfo;
        this.roleInfo = accountRoleInfo;
        // 刷新游戏名和角色名
        if (appInfo != null) {
            mTvGameName.setText(appInfo.getAppName());
        }
        if (roleInfo != null) {
            mTvRoleName.setText(roleInfo.getRoleName());
        }
    }

    @Override
    public void onSubmitFailed() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onSubmitStart() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onLoadFailed() {
        // The retry click reloads the same goodsId.
        statusLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadGoodsInfo(goodsId);
            }
        });
    }

    @Override
    public void onLoading() {
        statusLayout.showLoading("加载中...");
    }
}
