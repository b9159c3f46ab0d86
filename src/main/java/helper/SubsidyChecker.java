package helper;

/**
 * The look of the checkout's subsidy block.
 */
public class SubsidyChecker {

    /** Whether the subsidy's details icon is left out; this app shows it. */
    public static boolean isTipHidden() {
        return false;
    }
}
