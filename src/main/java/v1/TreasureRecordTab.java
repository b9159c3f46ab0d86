package v1;

/**
 * The tabs of the treasure records, by the status they show.
 */
public class TreasureRecordTab {
    public static final int ALL = 0;
    public static final int ONGOING = 1;
    public static final int WON = 2;
    public static final int NOT_WON = 3;
}
