package model;

import com.google.gson.annotations.SerializedName;

/**
 * A reward a redeemed code gave: its name, picture and how many.
 */
public class ExchangeCodeInfo {

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    @SerializedName("count")
    private int count;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }
}
