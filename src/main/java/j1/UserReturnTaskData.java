package j1;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The return event of a returning user: when it ends (seconds), the rewards to claim and the
 * tasks to do.
 */
public class UserReturnTaskData {

    @SerializedName("end_time")
    private long endTime;

    @SerializedName("reward_list")
    private List<RewardsTaskInfo> rewardList;

    @SerializedName("task_list")
    private List<MakeMoneyTaskInfo> taskList;

    public long getEndTime() {
        return endTime;
    }

    public List<RewardsTaskInfo> getRewardList() {
        return rewardList;
    }

    public List<MakeMoneyTaskInfo> getTaskList() {
        return taskList;
    }
}
