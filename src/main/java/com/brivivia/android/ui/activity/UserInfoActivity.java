/*
 * Edits the user's own profile through UserInfoPresenter. initView finds the views, wires the save
 * button and requests the profile. onUserInfoLoaded fills the form, and onUserInfoSaved shows a
 * confirmation and closes the page.
 */
package com.brivivia.android.ui.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

import presenter.UserInfoPresenter;

/**
 * The user's own profile, as the server keeps it: avatar, uid, nickname and sex; the nickname and
 * sex are changed here.
 */
public class UserInfoActivity extends BaseTitleActivity<UserInfoPresenter> implements UserInfoPresenter.UserInfoView {

    public ImageView headView;
    public TextView userIdText;
    public EditText nicknameEdit;
    public RadioGroup sexGroup;

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_user_info;
    }

    @Override
    public void initView() {
        setPageTitle("个人资料");
        headView = findViewById(R.id.iv_head);
        userIdText = findViewById(R.id.tv_user_id);
        nicknameEdit = findViewById(R.id.et_nickname);
        sexGroup = findViewById(R.id.rg_sex);
        // Any checked id other than rb_women, including no selection at all, is saved as SEX_MEN;
        // the nickname is sent exactly as typed, with no trimming.
        findViewById(R.id.btn_save).setOnClickListener(v -> presenter.saveUserInfo(nicknameEdit.getText().toString(),
                sexGroup.getCheckedRadioButtonId() == R.id.rb_women ? UserInfo.SEX_WOMEN : UserInfo.SEX_MEN));
        presenter.loadUserInfo();
    }

    @Override
    public void onUserInfoLoaded(UserInfo user) {
        // The avatar is cropped to a circle, and the default icon is shown until it loads.
        Glide.with(this).load(user.getUserHeadUrl()).placeholder(R.drawable.app_img_default_icon).circleCrop().into(headView);
        userIdText.setText("uid：" + user.getUserId());
        nicknameEdit.setText(user.getNickName());
        // Only SEX_WOMEN checks the women button; any other value shows men, the same mapping that
        // saving uses in reverse.
        sexGroup.check(user.getSex() == UserInfo.SEX_WOMEN ? R.id.rb_women : R.id.rb_men);
    }

    @Override
    public void onUserInfoSaved() {
        showToast("保存成功");
        // The page closes right after the toast, so the form is not left open after a save.
        finish();
    }
}
