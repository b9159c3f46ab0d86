/*
 * Holds a rating parsed by Gson and parcels it as one string followed by five doubles, from the
 * five-star share down to the one-star share; the Parcel constructor reads them back in that same
 * order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A game's rating: the score out of 10 and the share of each star count (0..1).
 */
public class ScoreInfo implements Parcelable {

    /**
     * The score stays as text as sent. The star shares are doubles in 0..1 per the class comment,
     * e.g. 0.25 when a quarter of the ratings gave that many stars.
     */
    @SerializedName("score")
    private String score;

    /**
     * Each share stays 0.0 when its key is missing, so a game with no ratings gives five zeros,
     * not an error.
     */
    @SerializedName("five_percent")
    private double fivePercent;

    @SerializedName("four_percent")
    private double fourPercent;

    @SerializedName("three_percent")
    private double threePercent;

    @SerializedName("two_percent")
    private double twoPercent;

    @SerializedName("one_percent")
    private double onePercent;

    public ScoreInfo() {
    }

    /**
     * All five shares are doubles, so swapping two reads would quietly exchange those star shares
     * without any type error.
     */
    protected ScoreInfo(Parcel in) {
        score = in.readString();
        fivePercent = in.readDouble();
        fourPercent = in.readDouble();
        threePercent = in.readDouble();
        twoPercent = in.readDouble();
        onePercent = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(score);
        dest.writeDouble(fivePercent);
        dest.writeDouble(fourPercent);
        dest.writeDouble(threePercent);
        dest.writeDouble(twoPercent);
        dest.writeDouble(onePercent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScoreInfo> CREATOR = new Creator<ScoreInfo>() {
        @Override
        public ScoreInfo createFromParcel(Parcel in) {
            return new ScoreInfo(in);
        }

        @Override
        public ScoreInfo[] newArray(int size) {
            return new ScoreInfo[size];
        }
    };

    public String getScore() {
        return score;
    }

    public double getFivePercent() {
        return fivePercent;
    }

    public double getFourPercent() {
        return fourPercent;
    }

    public double getThreePercent() {
        return threePercent;
    }

    public double getTwoPercent() {
        return twoPercent;
    }

    public double getOnePercent() {
        return onePercent;
    }
}
