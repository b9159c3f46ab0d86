package model;

/**
 * The order of a comment list: newest first or most praised first.
 */
public enum SortType {
    NEWEST,
    HOTTEST
}
