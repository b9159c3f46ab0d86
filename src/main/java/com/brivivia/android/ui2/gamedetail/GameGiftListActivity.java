/*
 * Shows a game's gift packs on up to two pager pages, free gifts and recharge gifts. The data
 * comes from an IntentData parcel sent as the "DATA_TARGET_APP_INFO" extra. initView adds a
 * GameGiftListFragment only for a non-empty list, and it hides the tab bar as soon as either list
 * is empty. Recharge gifts are also left out while ViewUtils.isMockActive() is true. Tab clicks
 * and page swipes both go through selectTab, which moves the pager and restyles the two labels.
 */
package com.brivivia.android.ui2.gamedetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.core.AppNavigator;

import com.brivivia.android.databinding.AppActivityGameGiftListBinding;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import java.util.ArrayList;

import display.ViewUtils;
import java.util.List;

/**
 * 礼包列表
 */
public class GameGiftListActivity extends BaseActivity {
    public AppActivityGameGiftListBinding binding;

    /**
     * Pages follow the order in which fragments are added, so with no free gifts the recharge
     * fragment sits at index 0.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public IntentData intentData;

    /**
     * 启动页面的 Intent 数据
     */
    public static class IntentData implements Parcelable {
        public AppInfo appInfo;
        public List<GiftInfo> freeGifts, rechargeGifts;
        /**
         * Passed to each fragment as the boolean hasActivityInfo == 1, so any value other than 1
         * counts as false.
         */
        public int hasActivityInfo;

        public IntentData() {
        }

        /**
         * A null list counts as empty, so callers need no null check.
         */
        public int getFreeGiftCount() {
            return freeGifts == null ? 0 : freeGifts.size();
        }

        public int getRechargeGiftCount() {
            return rechargeGifts == null ? 0 : rechargeGifts.size();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in IntentData(Parcel): app info, free
            // list, recharge list, then the flag.
            dest.writeParcelable(appInfo, flags);
            dest.writeTypedList(freeGifts);
            dest.writeTypedList(rechargeGifts);
            dest.writeInt(hasActivityInfo);
        }

        public IntentData(Parcel in) {
            appInfo = in.readParcelable(AppInfo.class.getClassLoader());
            // createTypedArrayList returns null for a list that was written as null, and the count
            // getters then report zero.
            freeGifts = in.createTypedArrayList(GiftInfo.CREATOR);
            rechargeGifts = in.createTypedArrayList(GiftInfo.CREATOR);
            hasActivityInfo = in.readInt();
        }

        public static final Creator<IntentData> CREATOR = new Creator<IntentData>() {
            @Override
            public IntentData createFromParcel(Parcel in) {
                return new IntentData(in);
            }

            @Override
            public IntentData[] newArray(int size) {
                return new IntentData[size];
            }
        };
    }


    @SuppressLint("SetTextI18n")
    public final void initView() {
        binding.tvFreeGift.setText("免费礼包");
        binding.tvRechargeGift.setText("充值礼包");

        //免费礼包
        int count = intentData.getFreeGiftCount();
        // For example, 0 free gifts and 3 recharge gifts leave only the recharge fragment, at page
        // 0, with the tab bar hidden.
        if(count > 0) {
            GameGiftListFragment fragment = GameGiftListFragment.newInstance("免费礼包", getPageName());
            fragment.setData(intentData.appInfo, intentData.freeGifts,
                    intentData.hasActivityInfo == 1);
            fragments.add(fragment);
        }else {
            binding.layoutTab.setVisibility(View.GONE);
            binding.tvFreeGift.setVisibility(View.GONE);
        }

        //充值礼包
        count = intentData.getRechargeGiftCount();
        if(count > 0) {
            // While MockActivity shows (its sActive set), recharge gifts are neither shown nor paged, while the
            // tab bar is left as it was.
            if(ViewUtils.isMockActive()) {//隐藏充值礼包
                binding.layoutRechargeGift.setVisibility(View.GONE);
            }else {
                binding.layoutRechargeGift.setVisibility(View.VISIBLE);
                GameGiftListFragment fragment = GameGiftListFragment.newInstance("充值礼包", getPageName());
                fragment.setData(intentData.appInfo, intentData.rechargeGifts,
                        intentData.hasActivityInfo == 1);
                fragments.add(fragment);
            }
        }else {
            binding.layoutTab.setVisibility(View.GONE);
            binding.tvRechargeGift.setVisibility(View.GONE);
        }

        MainFragmentPagerAdapter pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.ivBack.setOnClickListener(view -> onBackClick(view));
        binding.tvMyGift.setOnClickListener(view -> onMyGiftClick(view));
        binding.tvFreeGift.setOnClickListener(view -> onFreeTabClick(view));
        binding.tvRechargeGift.setOnClickListener(view -> onRechargeTabClick(view));

        // Always starts at index 0, which is the first fragment added, whichever list that is.
        selectTab(0);
    }

    /**
     * Index 0 makes the free label bold at 16sp and the recharge label normal at 14sp, and any
     * other index swaps them. Calling this from onPageSelected does not loop, because ViewPager
     * reports a selection only when the current item changes.
     */
    public final void selectTab(int index) {
        binding.viewPager.setCurrentItem(index);
        if (index == 0) {
            binding.tvFreeGift.setTypeface(null, Typeface.BOLD);
            binding.tvFreeGift.setTextSize(16);
            binding.tvRechargeGift.setTypeface(null, Typeface.NORMAL);
            binding.tvRechargeGift.setTextSize(14);
        } else {
            binding.tvFreeGift.setTypeface(null, Typeface.NORMAL);
            binding.tvFreeGift.setTextSize(14);
            binding.tvRechargeGift.setTypeface(null, Typeface.BOLD);
            binding.tvRechargeGift.setTextSize(16);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void onMyGiftClick(View view) {
        AppNavigator.startMyGifts();
    }

    private void onFreeTabClick(View view) {
        selectTab(0);
    }

    private void onRechargeTabClick(View view) {
        selectTab(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the name is already in place while the base class sets up.
        setPageName("礼包列表");
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            this.intentData = intent.getParcelableExtra("DATA_TARGET_APP_INFO");
        } else {
            // A new IntentData has both lists null, and initView reads that as zero gifts of each
            // kind.
            this.intentData = new IntentData();
        }
        initView();
    }

    @Override
    public View createContentView() {
        binding = AppActivityGameGiftListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
