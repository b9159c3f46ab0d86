package model;

import com.google.gson.annotations.SerializedName;

/** A time the backend sends, in seconds. */
public class ChatTimeInfo {
    @SerializedName("time")
    private long time;

    public long getTime() {
        return time;
    }
}
