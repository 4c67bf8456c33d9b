/*
 * Sorts the vector's own elements in place with a recursive quick sort, taking every ordering
 * decision from the Compare given to the constructor. The public sort methods choose the
 * increasing or decreasing pass. Each pass splits a range around its last element, then recurses
 * on both sides, moving elements only through swap.
 */
package jfd.util;

import java.util.Vector;

/**
* Generic sorting vector.
* Elements are ordered in place by quick sort using the given Compare.
*/
public class SortVector extends Vector {
    public static final int INCREASING = 0;
    public static final int DECREASING = 1;

    /**
     * Used for every comparison; if it is null, sorting two or more elements fails on the first
     * comparison.
     */
    private Compare compare;

    public SortVector(Compare c) {
        super();
        compare = c;
    }

    /**
     * An empty vector gives bounds (0, -1) and a single element gives (0, 0), so quickSort does
     * nothing for either.
     */
    public void sort() {
        quickSort(0, size()-1);
    }

    /**
     * Any order other than DECREASING, for example 5, falls through to an increasing sort.
     */
    public void sort(int order) {
        switch (order) {
            case INCREASING: {
                quickSort(0, size()-1);
                break;
            } case DECREASING: {
                quickSortDecreasing(0, size()-1);
                break;
            } default : {
                quickSort(0, size()-1);
            }
        }
    }

    /**
     * Example with [3,1,2] and pivot 2: leftIndex stops at 0 and rightIndex at 1, so they swap to
     * [1,3,2]; then leftIndex stops at 1 and rightIndex at 0, so the pivot swaps into place at 1,
     * giving [1,2,3].
     */
    private void quickSort(int leftBound, int rightBound) {
        if (rightBound > leftBound) {
            Object lPivot = elementAt(rightBound);

            int leftIndex = leftBound - 1;
            int rightIndex = rightBound;

            while (true) {
                while (compare.lessThan(elementAt(++leftIndex),
                                        lPivot)) 
                    ;
                // The rightIndex > 0 test stops the next step from reading index -1 when no
                // element to the left is at or below the pivot.
                while ((rightIndex > 0) 
                && ((compare.lessThanOrEqual(elementAt(--rightIndex), 
                                             lPivot) == false)))
                    ;
                if (leftIndex >= rightIndex) {
                    // put the pivot into its final place.
                    swap(leftIndex, rightBound);
                    quickSort(leftBound, leftIndex - 1);
                    quickSort(leftIndex + 1, rightBound);
                    break;
                } else {
                    swap(leftIndex, rightIndex);
                }
            } 
        }
    }

    /**
     * Mirrors quickSort with the comparisons reversed, so larger elements end up first.
     */
    private void quickSortDecreasing(int leftBound, int rightBound) {
        if (rightBound > leftBound) {
            Object lPivot = elementAt(rightBound);

            int leftIndex = leftBound - 1;
            int rightIndex = rightBound;

            while (true) {
                while (compare.greaterThan(elementAt(++leftIndex),
                                        lPivot)) 
                    ;
                while ((rightIndex > 0) 
                && ((compare.greaterThanOrEqual(elementAt(--rightIndex), 
                                                lPivot) == false)))
                    ;
                if (leftIndex >= rightIndex) {
                    // put the pivot into its final place.
                    swap(leftIndex, rightBound);
                    quickSortDecreasing(leftBound, leftIndex - 1);
                    quickSortDecreasing(leftIndex + 1, rightBound);
                    break;
                } else {
                    swap(leftIndex, rightIndex);
                }
            } 
        }
    }

    private void swap(int leftIndex, int rightIndex) {
        Object tmp = elementAt(leftIndex); // store here.
        setElementAt(elementAt(rightIndex), leftIndex);
        setElementAt(tmp, rightIndex);
    }
}
