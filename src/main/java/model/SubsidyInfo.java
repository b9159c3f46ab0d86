/*
 * Holds the checkout amounts that Gson fills from snake_case keys, and lets them pass between
 * Android components as a Parcelable. writeToParcel writes the two doubles and then the four
 * strings. The Parcel constructor reads them back in that same order, and CREATOR is what Android
 * calls to rebuild an instance or an array of them.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The amounts of an order on the checkout: what is to pay, the subsidised amount, and the subsidy activity's title, description and details.
 */
public class SubsidyInfo implements Parcelable {

    @SerializedName("pay_amount")
    private double payAmount;

    @SerializedName("subsidy_amount")
    private double subsidyAmount;

    @SerializedName("tip")
    private String tip;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("detail")
    private String detail;

    public SubsidyInfo() {
    }

    /**
     * Each read must match writeToParcel field for field. A new field has to go in at the same
     * place in both, or every later value is read from the wrong slot.
     */
    protected SubsidyInfo(Parcel in) {
        payAmount = in.readDouble();
        subsidyAmount = in.readDouble();
        tip = in.readString();
        title = in.readString();
        desc = in.readString();
        detail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(payAmount);
        dest.writeDouble(subsidyAmount);
        dest.writeString(tip);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(detail);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are set.
        return 0;
    }

    public static final Creator<SubsidyInfo> CREATOR = new Creator<SubsidyInfo>() {
        @Override
        public SubsidyInfo createFromParcel(Parcel in) {
            return new SubsidyInfo(in);
        }

        @Override
        public SubsidyInfo[] newArray(int size) {
            return new SubsidyInfo[size];
        }
    };

    public double getPayAmount() {
        return payAmount;
    }

    public double getSubsidyAmount() {
        return subsidyAmount;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetail() {
        return detail;
    }
}
