package rank;

/**
 * The rank class that the home rank list is to show (set by an intent's appRankClassId).
 */
public class RankConfig {
    public static int classId;
}
