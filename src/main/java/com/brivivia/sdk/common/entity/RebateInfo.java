/*
 * Holds one rebate record parsed by Gson (eleven strings, two double amounts and a nested
 * RebateRecordInfo.RemarkInfo) and carries all fourteen fields across Parcels in declaration
 * order. Twelve fields have setters, so a caller can build or edit an instance by hand. appId and
 * serverName have no setter and come only from JSON or a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A recharge that a rebate may be applied for, or an application to send again.
 */
public class RebateInfo implements Parcelable {

    @SerializedName("order_no")
    private String orderNo;

    @SerializedName("appid")
    private String appId;

    @SerializedName("game_name")
    private String gameName;

    /**
     * amount and rechargeAmount are separate doubles that both default to 0.0 when absent; nothing
     * here relates one to the other.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("recharge_amount")
    private double rechargeAmount;

    @SerializedName("server_name")
    private String serverName;

    @SerializedName("role_name")
    private String roleName;

    /**
     * Times are kept as the strings the server sends; nothing here parses them.
     */
    @SerializedName("create_time")
    private String createTime;

    @SerializedName("apply_time")
    private String applyTime;

    /**
     * rebateType and status are strings, not ints, so compare them with equals rather than ==.
     */
    @SerializedName("rebate_type")
    private String rebateType;

    @SerializedName("status")
    private String status;

    @SerializedName("invite_code")
    private String inviteCode;

    @SerializedName("user_id")
    private String userId;

    /**
     * The remark type is nested in RebateRecordInfo; this field is null when remark_info is
     * absent.
     */
    @SerializedName("remark_info")
    private RebateRecordInfo.RemarkInfo remarkInfo;

    public RebateInfo() {
    }

    /**
     * Reads three strings, two doubles, eight strings and then the RemarkInfo, mirroring
     * writeToParcel step for step; a new field must go at the same position in both methods.
     */
    protected RebateInfo(Parcel in) {
        orderNo = in.readString();
        appId = in.readString();
        gameName = in.readString();
        amount = in.readDouble();
        rechargeAmount = in.readDouble();
        serverName = in.readString();
        roleName = in.readString();
        createTime = in.readString();
        applyTime = in.readString();
        rebateType = in.readString();
        status = in.readString();
        inviteCode = in.readString();
        userId = in.readString();
        // Uses RemarkInfo's class loader so its CREATOR can be found; a null remark reads back as
        // null.
        remarkInfo = in.readParcelable(RebateRecordInfo.RemarkInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(appId);
        dest.writeString(gameName);
        dest.writeDouble(amount);
        dest.writeDouble(rechargeAmount);
        dest.writeString(serverName);
        dest.writeString(roleName);
        dest.writeString(createTime);
        dest.writeString(applyTime);
        dest.writeString(rebateType);
        dest.writeString(status);
        dest.writeString(inviteCode);
        dest.writeString(userId);
        // This must remain the last write to match the constructor's last read.
        dest.writeParcelable(remarkInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by name when unparceling these objects.
     */
    public static final Creator<RebateInfo> CREATOR = new Creator<RebateInfo>() {
        @Override
        public RebateInfo createFromParcel(Parcel in) {
            return new RebateInfo(in);
        }

        @Override
        public RebateInfo[] newArray(int size) {
            return new RebateInfo[size];
        }
    };

    public String getOrderNo() {
        return orderNo;
    }

    public String getAppId() {
        return appId;
    }

    public String getGameName() {
        return gameName;
    }

    public double getAmount() {
        return amount;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getRebateType() {
        return rebateType;
    }

    public String getStatus() {
        return status;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getUserId() {
        return userId;
    }

    public RebateRecordInfo.RemarkInfo getRemarkInfo() {
        return remarkInfo;
    }

    /**
     * Setters change this instance only; a copy already written to a Parcel keeps the old values.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setRebateType(String rebateType) {
        this.rebateType = rebateType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Passing null clears the remark, and writeToParcel then writes a null marker.
     */
    public void setRemarkInfo(RebateRecordInfo.RemarkInfo remarkInfo) {
        this.remarkInfo = remarkInfo;
    }
}
