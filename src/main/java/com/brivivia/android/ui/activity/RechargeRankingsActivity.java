/*
 * Shows a ranking list of users and a button that switches whether the current user's name is
 * shown or hidden. The presenter reports the current mode through onShowNameModeChanged, which
 * reveals the button. A click asks for the opposite mode and shows a waiting text until
 * onShowNameRefresh restores the label. The VIP grade label is shown only while the stored VIP
 * state is 1, checked on every resume. A logout report closes the page.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.RechargeRankingsListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.user.UserInfo;

import account.UserManager;

import presenters.RechargeRankingsPresenter;

public class RechargeRankingsActivity extends BaseListActivity<RechargeRankingsPresenter, UserInfo>
        implements RechargeRankingsPresenter.RechargeRankingsView, View.OnClickListener {

    @Override
    public RechargeRankingsPresenter createPresenter() {
        return new RechargeRankingsPresenter(this);
    }

    @BindView(R.id.btn_show_name)
    public Button mBtnShowName; //高调/低调隐藏名字按钮

    @BindView(R.id.tv_txt_vip_grade)
    public TextView mTvTxtVipGrade; //VIP等级

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_recharege_rankings;
    }

    @Override
    public void logout() {
        // Called by the presenter when the user logs out; the page is closed.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // recyclerView is used only after super.onCreate has set it up.
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
        setPageTitle("充值排行榜");
    }

    @Override
    public void onResume() {
        super.onResume();
        //状态为1时才显示VIP等级
        mTvTxtVipGrade.setVisibility(UserManager.getVipState() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    @OnClick(R.id.btn_show_name)
    public void onClick(View v) {
        // Mode 1 asks for 2, and 0 or 2 asks for 1. showNameMode itself is not changed here; it
        // changes only when onShowNameModeChanged reports it, and the waiting text stays until
        // then or until onShowNameRefresh.
        int vId = v.getId();

        //高调/低调
        if (vId == R.id.btn_show_name) {
            //高调:低调=1:2
            presenter.requestShowNameMode(showNameMode == 1 ? 2 : 1);

            //更新按钮状态
            mBtnShowName.setText("正在请求服务器...");
        }
    }


    // [S] 高调/低调

    /// <summary>
    /// 显示状态：当前用户是否高调
    /// 0:未知
    /// 1:高调
    /// 2:低调
    /// </summary>
    public int showNameMode = 0;

    @Override
    public void onShowNameModeChanged(int showMode) {
        // Callbacks that arrive while the activity is finishing are ignored.
        if (isFinishing()) return;

        //记录当前状态，展示可变更的状态
        showNameMode = showMode;

        //显示按钮
        mBtnShowName.setVisibility(View.VISIBLE);

        updateShowNameButton();
    }

    @Override
    public void onShowNameRefresh() {
        // The mode is not changed here; the label is only rebuilt from the mode already stored.
        if (isFinishing()) return;

        //状态变更完毕，还原文字
        updateShowNameButton();
    }

    public final void updateShowNameButton() {
        // The label offers the action that switches away from the current mode: mode 1 shows the
        // hide-name text, and 0 or 2 shows the show-name text.
        if (showNameMode == 1) {
            //当前：高调，显示：低调隐藏名字
            mBtnShowName.setText("低调隐藏名字");
        } else {
            //当前：低调或隐藏，显示：高调展示名字
            mBtnShowName.setText("高调展示名字");
        }

    }

    // [E] 高调/低调

    @Override
    @Nullable
    public BaseRecyclerAdapter<UserInfo, ?> createAdapter() {
        return new RechargeRankingsListAdapter();
    }

    @Override
    public void onItemClick(int position, UserInfo itemData) {

    }

}
