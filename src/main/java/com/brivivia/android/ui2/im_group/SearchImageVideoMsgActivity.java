package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivitySearchImageVideoMsgBinding;

import mvp.BasePresenter;

/**
 * Hosts SearchImageVideoMsgFragment for one group. It has no presenter of its own.
 */
public class SearchImageVideoMsgActivity extends BaseGroupActivity {

    public AppActivitySearchImageVideoMsgBinding binding;
    public String groupId;

    // ================== Lifecycle Start

    @Override
    public View createContentView() {
        binding = AppActivitySearchImageVideoMsgBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    // ================== Lifecycle End

    // ================== Override Start

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void getIntentData() {
        // May be null. It is passed on unchanged.
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");

    }

    public final void initView() {
        setPageTitle("图片与视频");
        setTitleDividerVisible(false);
        Fragment targetFragment = new SearchImageVideoMsgFragment();
        Bundle bundle = new Bundle();
        // Same key the fragment reads in readArguments.
        bundle.putString("INTENT_GROUP_ID", groupId);
        targetFragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw if state was already saved, but the add may then
        // be lost on restore.
        if (getSupportFragmentManager().findFragmentById(R.id.layout_frame) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_frame, targetFragment).commitAllowingStateLoss();
        }
    }

}
