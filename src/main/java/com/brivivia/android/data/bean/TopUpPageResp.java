package com.brivivia.android.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A top-up page (金币 or 点券) or the VIP page: the user's balance or VIP, what VIP brings, and
 * the options to pay for (amounts, or VIP packages).
 */
public class TopUpPageResp {

    @SerializedName("balance")
    public double balance;

    /** The user's VIP level, 0 for none, and its name. */
    @SerializedName("vip")
    public int vip;

    @SerializedName("vip_name")
    public String vipName;

    @SerializedName("benefits")
    public String benefits;

    @SerializedName("options")
    public List<Option> options;

    public static class Option {

        @SerializedName("option_id")
        public String optionId;

        @SerializedName("name")
        public String name;

        @SerializedName("price")
        public double price;
    }
}
