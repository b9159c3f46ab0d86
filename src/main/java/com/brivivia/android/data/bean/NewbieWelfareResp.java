/*
 * Bundles the two parts of the newbie-welfare response: a recharge discount gift package
 * (NewbieAppGiftInfo) and coupon and experience-card data (NewbieInfo). The outer fields have no
 * @SerializedName and come with setters, so code can put the response together from the two parts
 * after they are parsed. Only the nested classes are Parcelable. Each maps JSON keys to private
 * fields via @SerializedName, exposes them through getters, and writes and reads a Parcel in one
 * fixed order that both sides must share.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.AppGiftInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Description： 新手福利响应实体
 */
public class NewbieWelfareResp {

    // 新手福利充值折扣礼包
    public NewbieAppGiftInfo newbieAppGiftInfo;
    // 新手福利信息
    public NewbieInfo newbieInfo;

    public NewbieAppGiftInfo getNewbieAppGiftInfo() {
        return newbieAppGiftInfo;
    }

    public NewbieInfo getNewbieInfo() {
        return newbieInfo;
    }

    public void setNewbieAppGiftInfo(NewbieAppGiftInfo newbieAppGiftInfo) {
        this.newbieAppGiftInfo = newbieAppGiftInfo;
    }

    public void setNewbieInfo(NewbieInfo newbieInfo) {
        this.newbieInfo = newbieInfo;
    }

    /**
     * Description：新手福利
     */
    public static class NewbieInfo implements Parcelable{

        // 新手优惠券领取状态
        @SerializedName("receive_status")
        private int couponGetState;

        // 新手优惠券价格说明
        @SerializedName("price_desc")
        private String mNewbieCouponTips;

        // 新手优惠券信息
        @SerializedName("coupon_list")
        private List<CouponInfo> mCouponInfos;

        /**
         * Filled from experience_card_status. It is declared fourth but is the first value written
         * to and read from the Parcel.
         */
        @SerializedName("experience_card_status")
        private int vipCardState;
        @SerializedName("card_banner")
        private String banner;

        @SerializedName("activity_rule")
        private String ruleIntro;

        public NewbieInfo() {}

        /**
         * Reads vipCardState, coupon tips, coupon list, couponGetState, banner, then ruleIntro,
         * exactly as writeToParcel writes them. Moving a line on only one side misreads every
         * value after it, because ints and strings would be read from each other's slots.
         */
        public NewbieInfo(Parcel in) {
            vipCardState = in.readInt();
            mNewbieCouponTips = in.readString();
            // createTypedArrayList pairs with writeTypedList and rebuilds each CouponInfo through
            // its CREATOR. A null list comes back as null, and an empty list comes back as an
            // empty ArrayList.
            mCouponInfos = in.createTypedArrayList(CouponInfo.CREATOR);
            couponGetState = in.readInt();
            banner = in.readString();
            ruleIntro = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(vipCardState);
            dest.writeString(mNewbieCouponTips);
            // Writes the list length, then each CouponInfo through its own writeToParcel.
            dest.writeTypedList(mCouponInfos);
            dest.writeInt(couponGetState);
            dest.writeString(banner);
            dest.writeString(ruleIntro);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NewbieInfo> CREATOR = new Creator<NewbieInfo>() {
            @Override
            public NewbieInfo createFromParcel(Parcel in) {
                return new NewbieInfo(in);
            }

            @Override
            public NewbieInfo[] newArray(int size) {
                return new NewbieInfo[size];
            }
        };

        public String getNewbieCouponTips() {
            return mNewbieCouponTips;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it changes this object.
         */
        public List<CouponInfo> getCouponInfos() {
            return mCouponInfos;
        }

        public int getVipCardState() {
            return vipCardState;
        }
        public String getBanner() {
            return banner;
        }
        public String getRuleIntro() {
            return ruleIntro;
        }
        public int getCouponGetState() {
            return couponGetState;
        }
    }

    /**
     * Description：充值折扣礼包信息
     */
    public static class NewbieAppGiftInfo implements Parcelable{

        // 游戏折扣礼包信息
        @SerializedName("list")
        private List<AppGiftInfo> mAppGiftInfos;

        // 游戏折扣礼包领取状态
        @SerializedName("pay_card_status")
        private int appGiftGetState;

        public NewbieAppGiftInfo() {}

        /**
         * Reads the gift list first and then the claim state, the same order writeToParcel uses.
         */
        public NewbieAppGiftInfo(Parcel in) {
            mAppGiftInfos = in.createTypedArrayList(AppGiftInfo.CREATOR);
            appGiftGetState = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(mAppGiftInfos);
            dest.writeInt(appGiftGetState);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NewbieAppGiftInfo> CREATOR = new Creator<NewbieAppGiftInfo>() {
            @Override
            public NewbieAppGiftInfo createFromParcel(Parcel in) {
                return new NewbieAppGiftInfo(in);
            }

            @Override
            public NewbieAppGiftInfo[] newArray(int size) {
                return new NewbieAppGiftInfo[size];
            }
        };

        public List<AppGiftInfo> getAppGiftInfos() {
            return mAppGiftInfos;
        }

        public int getAppGiftGetState() {
            return appGiftGetState;
        }
    }
}
