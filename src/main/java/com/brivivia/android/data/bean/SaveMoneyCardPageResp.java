/*
 * Holds the data for the save-money card page: header texts, a card status, a list of cards and a
 * recommended-purchase block. @SerializedName maps each JSON key to a private field, and callers
 * read the fields through getters. The nested SaveMoneyRecInfo is Parcelable and keeps the
 * recommended card together with its amounts and main text.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.SaveMoneyCardInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Description：省钱卡首页
 */
public class SaveMoneyCardPageResp {
    // 卡片页头部标题
    @SerializedName("title")
    private String title;

    // 剩余时间文案
    @SerializedName("remaining_text")
    private String remainingText;

    @SerializedName("minor_desc")
    private String minorDesc;

    //说明
    @SerializedName("desc")
    private String desc;

    @SerializedName("content")
    private String content; // 说明内容


    // 说明
    public String getContent() {
        return content;
    }

    // 卡片的状态
    @SerializedName("card_status")
    private int cardStatus;

    // 卡片列表
    @SerializedName("list")
    private List<SaveMoneyCardInfo> cardList;

    // 省钱卡推荐信息
    @SerializedName("recommend_buy_info")
    private SaveMoneyRecInfo recommendBuyInfo;

    public int getCardStatus() {
        return cardStatus;
    }

    public String getDesc() {
        return desc;
    }

    public String getMinorDesc() {
        return minorDesc;
    }

    public List<SaveMoneyCardInfo> getCardList() {
        return cardList;
    }

    public String getRemainingText() {
        return remainingText;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This is the only setter, so cardStatus is the one field callers can change after Gson fills
     * the object.
     */
    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }


    public static class SaveMoneyRecInfo implements Parcelable {
        // 推荐的省钱卡信息
        @SerializedName("card_info")
        private SaveMoneyCardInfo mRecSaveMoneyCardInfo;

        // 推荐金额
        @SerializedName("money")
        private int mRecMoney;

        // 限制金额
        @SerializedName("limit_money")
        private int mRecLimitMoney;

        // 主要文案
        @SerializedName("main_text")
        private String mRecMainText;

        /**
         * Gson uses this no-arg constructor, then sets the fields from card_info, money,
         * limit_money and main_text.
         */
        public SaveMoneyRecInfo(){}

        /**
         * Reads the nested card first, using SaveMoneyCardInfo's class loader, then money, limit
         * money and main text. This is the same order writeToParcel uses.
         */
        public SaveMoneyRecInfo(Parcel in) {
            mRecSaveMoneyCardInfo = in.readParcelable(SaveMoneyCardInfo.class.getClassLoader());
            mRecMoney = in.readInt();
            mRecLimitMoney = in.readInt();
            mRecMainText = in.readString();
        }

        public static final Creator<SaveMoneyRecInfo> CREATOR = new Creator<SaveMoneyRecInfo>() {
            @Override
            public SaveMoneyRecInfo createFromParcel(Parcel in) {
                return new SaveMoneyRecInfo(in);
            }

            @Override
            public SaveMoneyRecInfo[] newArray(int size) {
                return new SaveMoneyRecInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the card's class name so readParcelable can rebuild it. A
            // null card is written as null and read back as null.
            dest.writeParcelable(mRecSaveMoneyCardInfo, flags);
            dest.writeInt(mRecMoney);
            dest.writeInt(mRecLimitMoney);
            dest.writeString(mRecMainText);
        }
    }


}
