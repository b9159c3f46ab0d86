/*
 * Holds the personal-center configuration sent by the server. Gson fills it, mapping each
 * snake_case JSON key to a field through @SerializedName. The outer class is a plain holder that
 * callers read through getters, with four module lists and a Setting object nested inside. Only
 * Setting implements Parcelable, so it alone can travel in a Bundle or Intent. Its Parcel
 * constructor and writeToParcel must handle the same fields in the same order.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.PersonalMouleInfo;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 个人中心配置信息
 */
public class MineConfigResp {

    // 用户信息
    @SerializedName("userinfo")
    public UserInfo userInfo;

    // 玩过的游戏数
    @SerializedName("play_count")
    public int playCount;

    // 头像说明
    @SerializedName("avatartips")
    public String avatarTips;

    // VIP提示语
    @SerializedName("viptips")
    public String vipTips;

    // 活动结束时间
    @SerializedName("act_end_time")
    public long actEndTime;
    /**
     * Like actEndTime this is parsed as a long. It has no getter, so it is read through the public
     * field.
     */
    @SerializedName("reg_time")
    public long regTime; // 注册时间

    // 福利入口状态
    @SerializedName("show_welfare")
    public int showWelfare;
    // 福利提示语
    @SerializedName("welfare_tips")
    public String welfareTips;
    // 点赞数量
    @SerializedName("zan_count")
    public int zanCount;

    // 模块一数据
    @SerializedName("module_1")
    public List<PersonalMouleInfo> module1;

    // 模块二数据
    @SerializedName("module_2")
    public List<PersonalMouleInfo> module2;

    // 模块三数据
    @SerializedName("module_3")
    public List<PersonalMouleInfo> module3;

    // 模块四数据
    @SerializedName("module_4")
    public List<PersonalMouleInfo> module4;

    // 设置信息
    @SerializedName("setting")
    public Setting setting;

    /**
     * 更多设置信息
     */
    public static class Setting implements Parcelable {

        // 免责声明
        @SerializedName("disclaimer")
        public String disclaimer;

        // 使用说明/用户手册
        @SerializedName("user_manual")
        public String userManual;

        // 介绍
        @SerializedName("introduce")
        public String introduce;

        // 规则
        @SerializedName("rule")
        public String rule;

        /**
         * Gson uses this no-arg constructor when parsing, and any field whose key is absent from
         * the JSON stays null.
         */
        public Setting() {}

        /**
         * Reads in the order userManual, disclaimer, introduce, rule. This differs from the field
         * declaration order but matches writeToParcel. Changing the order on only one side moves
         * each string into the wrong field.
         */
        public Setting(Parcel in) {
            userManual = in.readString();
            disclaimer = in.readString();
            introduce = in.readString();
            rule = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor above. A null string is written and
            // read back as null.
            dest.writeString(userManual);
            dest.writeString(disclaimer);
            dest.writeString(introduce);
            dest.writeString(rule);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * The Parcelable contract requires this field: the framework calls createFromParcel to
         * rebuild a Setting and newArray to make typed arrays.
         */
        public static final Creator<Setting> CREATOR = new Creator<Setting>() {
            @Override
            public Setting createFromParcel(Parcel in) {
                return new Setting(in);
            }

            @Override
            public Setting[] newArray(int size) {
                return new Setting[size];
            }
        };
        public String getUserManual() {
            return userManual;
        }
        public String getIntroduce() {
            return introduce;
        }
        public String getRule() {
            return rule;
        }
        public String getDisclaimer() {
            return disclaimer;
        }
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * response.
     */
    public List<PersonalMouleInfo> getModule1() {
        return module1;
    }

    public List<PersonalMouleInfo> getModule2() {
        return module2;
    }

    public List<PersonalMouleInfo> getModule3() {
        return module3;
    }

    public List<PersonalMouleInfo> getModule4() {
        return module4;
    }

    public int getPlayCount() {
        return playCount;
    }

    public Setting getSetting() {
        return setting;
    }

    public int getShowWelfare() {
        return showWelfare;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getVipTips() {
        return vipTips;
    }

    public long getActEndTime() {
        return actEndTime;
    }

    public String getWelfareTips() {
        return welfareTips;
    }

    public int getZanCount() {
        return zanCount;
    }
}
