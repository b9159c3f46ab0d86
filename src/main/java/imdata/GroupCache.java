package imdata;

import java.util.ArrayList;

/**
 * The ids of the groups the user is in, as last listed.
 */
public class GroupCache {

    private static final GroupCache INSTANCE = new GroupCache();
    private ArrayList<String> groupIds = new ArrayList<>();

    public static GroupCache getInstance() {
        return INSTANCE;
    }

    public ArrayList<String> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(ArrayList<String> groupIds) {
        this.groupIds = groupIds == null ? new ArrayList<>() : groupIds;
    }
}
