package model;

import com.brivivia.android.common.entity.MakeMoneyOptionInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tasks page: the user's points and the task entries the server offers.
 */
public class MakeMoneyData {

    @SerializedName("integral")
    private long integral;

    @SerializedName("options")
    private List<MakeMoneyOptionInfo> options;

    public long getIntegral() {
        return integral;
    }

    public List<MakeMoneyOptionInfo> getOptions() {
        return options;
    }
}
