/*
 * Maps one rebate-application JSON object onto fields through Gson's SerializedName keys and
 * passes it between components as a Parcelable, with a nested RemarkInfo that parcels itself the
 * same way. The Parcel constructor reads values in the order writeToParcel writes them: six
 * strings, the int state, two strings, the double rechargeAmount, four strings, and the remark
 * last. A new field must be added at the same position on both sides.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One rebate application of the user: the recharge it is for, its state (2: refused, may be sent again) and the service's remark.
 */
public class RebateRecordInfo implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("appid")
    private String appId;

    @SerializedName("game_name")
    private String gameName;

    @SerializedName("order_no")
    private String orderNo;

    @SerializedName("rebate_type")
    private String rebateType;

    @SerializedName("status")
    private String status;

    /**
     * Numeric state, separate from the string status; per the class comment 2 means refused and
     * open to a new application. Gson leaves it 0 when the key is missing, because the no-argument
     * constructor sets no value.
     */
    @SerializedName("state")
    private int state;

    @SerializedName("tip")
    private String tip;

    /**
     * The amount stays as the service's text, while rechargeAmount is a double; a non-numeric
     * value under "recharge_amount" makes Gson fail the whole object, not just that field.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("recharge_amount")
    private double rechargeAmount;

    @SerializedName("server_name")
    private String serverName;

    @SerializedName("role_name")
    private String roleName;

    @SerializedName("apply_time")
    private String applyTime;

    @SerializedName("create_time")
    private String createTime;

    @SerializedName("remark_info")
    private RemarkInfo remarkInfo;

    public RebateRecordInfo() {
    }

    /**
     * Reads back in writeToParcel's exact order and types. Swapping two reads, or adding a field
     * on one side only, shifts every later value, so the remark would then be read from the wrong
     * position.
     */
    protected RebateRecordInfo(Parcel in) {
        id = in.readString();
        appId = in.readString();
        gameName = in.readString();
        orderNo = in.readString();
        rebateType = in.readString();
        status = in.readString();
        state = in.readInt();
        tip = in.readString();
        amount = in.readString();
        rechargeAmount = in.readDouble();
        serverName = in.readString();
        roleName = in.readString();
        applyTime = in.readString();
        createTime = in.readString();
        // RemarkInfo's class loader lets readParcelable find the nested type's CREATOR; a remark
        // written as null comes back as null.
        remarkInfo = in.readParcelable(RemarkInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(appId);
        dest.writeString(gameName);
        dest.writeString(orderNo);
        dest.writeString(rebateType);
        dest.writeString(status);
        dest.writeInt(state);
        dest.writeString(tip);
        dest.writeString(amount);
        dest.writeDouble(rechargeAmount);
        dest.writeString(serverName);
        dest.writeString(roleName);
        dest.writeString(applyTime);
        dest.writeString(createTime);
        // Nests the remark with the same flags; writeParcelable records the class name before the
        // fields so that readParcelable can rebuild it.
        dest.writeParcelable(remarkInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RebateRecordInfo> CREATOR = new Creator<RebateRecordInfo>() {
        @Override
        public RebateRecordInfo createFromParcel(Parcel in) {
            return new RebateRecordInfo(in);
        }

        @Override
        public RebateRecordInfo[] newArray(int size) {
            return new RebateRecordInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRebateType() {
        return rebateType;
    }

    public String getStatus() {
        return status;
    }

    public int getState() {
        return state;
    }

    public String getTip() {
        return tip;
    }

    public String getAmount() {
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

    public String getApplyTime() {
        return applyTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public RemarkInfo getRemarkInfo() {
        return remarkInfo;
    }

    /** The service's remark on an application. */
    public static class RemarkInfo implements Parcelable {

        /**
         * The remark's only field. Gson ignores any other keys in the "remark_info" object.
         */
        @SerializedName("content")
        private String content;

        public RemarkInfo() {
        }

        protected RemarkInfo(Parcel in) {
            content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RemarkInfo> CREATOR = new Creator<RemarkInfo>() {
            @Override
            public RemarkInfo createFromParcel(Parcel in) {
                return new RemarkInfo(in);
            }

            @Override
            public RemarkInfo[] newArray(int size) {
                return new RemarkInfo[size];
            }
        };

        public String getContent() {
            return content;
        }
    }
}
