package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A role listed on the market: the alt account and its role, the game, the price and the
 * listing's status (-2/4 revoked, -1 rejected, 0 in review, 1 on sale, 2 in trade, 3 sold,
 * 5 expired, 6 taken down). type: 0 a listing the viewer may buy, 1 the viewer's own sale,
 * 2 the viewer's purchase.
 */
public class GoodsInfo {

    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("appid")
    private String appId;
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("account_id")
    private String accountId;
    @SerializedName("alt_name")
    private String altName;
    @SerializedName("role_name")
    private String roleName;
    @SerializedName("role_desc")
    private String roleDesc;
    @SerializedName("server_name")
    private String serverName;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("price")
    private double price;
    @SerializedName("second_password")
    private String secondPassword;
    @SerializedName("verify_desc")
    private String verifyDesc;
    @SerializedName("type")
    private int type;
    @SerializedName("status")
    private int status;
    @SerializedName("status_tip")
    private String statusTip;
    @SerializedName("state")
    private int state;
    @SerializedName("trans_tips_state")
    private int transTipsState;
    @SerializedName("time")
    private long time;
    @SerializedName("image_urls")
    private List<String> imageUrls;
    @SerializedName("related_goods")
    private List<GoodsInfo> relatedGoods;

    public String getGoodsId() {
        return goodsId;
    }

    public String getAppId() {
        return appId;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAltName() {
        return altName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public String getServerName() {
        return serverName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public double getPrice() {
        return price;
    }

    public String getSecondPassword() {
        return secondPassword;
    }

    public String getVerifyDesc() {
        return verifyDesc;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusTip() {
        return statusTip;
    }

    /** The listing's state at checkout: 1 payable, 2 in trade, 3 sold, else off the shelf. */
    public int getState() {
        return state;
    }

    /** 1: the role is moved to the buyer's account after the trade (a tip says so). */
    public int getTransTipsState() {
        return transTipsState;
    }

    /** When listed or traded, in seconds. */
    public long getTime() {
        return time;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<GoodsInfo> getRelatedGoods() {
        return relatedGoods;
    }
}
