package jfd.util;

/**
* Only used for generic sorting.
* Look at SortVector class, private method "quickSort".
*/
public interface Compare {
    /**
     * The increasing sort calls lessThan and lessThanOrEqual, the decreasing sort the other two.
     */
    public boolean lessThan (Object iOne, Object iTwo);

    public boolean lessThanOrEqual (Object iOne, Object iTwo);

    public boolean greaterThan (Object iOne, Object iTwo);

    public boolean greaterThanOrEqual (Object iOne, Object iTwo);
}
