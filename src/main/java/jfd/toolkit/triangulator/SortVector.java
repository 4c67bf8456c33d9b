package jfd.toolkit.triangulator;

import java.util.Vector;

import jfd.util.Compare;

/**
 * Extends a Vector to implement a simple quick sort method using a passed in
 * implementation of an object comparison method.
 */
public class SortVector extends Vector {

	public static final int INCREASING = 0;
	public static final int DECREASING = 1;
	private Compare compare;

    public SortVector(Compare compare) {
        this.compare = compare;
    }

    /**
     * Sort the elements of the vector using the quick sort algorithm
	 * and the object specific comparison method.
     */
    public void sort() {
        // An empty vector gives last = -1, so nothing is sorted.
        quickSort(0, size()-1);
    }

	/**
	 * Any value other than DECREASING sorts increasing.
	 */
	public void sort(int sortType) {
		switch (sortType) {
			case DECREASING:
				quickSortDecreasing(0, size()-1);
				return;
			case INCREASING:
			default:
				quickSort(0, size()-1);
				break;
		}
	}

    /**
     * Internal quick sort algorithm
     *
     * @param first  Position to start sorting
     * @param last   Position to end sorting
     */
    private void quickSort(int first, int last) {
        // The pivot is the last element. The i scan needs lessThan(x, x) to be false so that it
        // halts at the pivot. The j scan is bounded only by 0, but the loop breaks once j falls to
        // i. An already sorted vector peels off one element per call, so recursion depth grows
        // with size.
        if (last>first) {
            Object pivot = elementAt(last);
            int i = first-1;
            int j = last;
            while (true) {
                while (compare.lessThan(elementAt(++i), pivot))
					continue;
				while (j>0 && !compare.lessThanOrEqual(elementAt(--j), pivot))
					continue;
                if (i>=j) break;
                swap(i,j);
            }
            swap(i,last);
            quickSort(first,i-1);
            quickSort(i+1,last);
        }
    }

	/**
	 * Mirror of quickSort; greaterThan(x, x) must be false for the i scan to halt at the pivot.
	 */
	private void quickSortDecreasing(int first, int last) {
		if (last>first) {
			Object pivot = elementAt(last);
			int i = first-1;
			int j = last;
			while (true) {
				while (compare.greaterThan(elementAt(++i), pivot))
					continue;
				while (j>0 && !compare.greaterThanOrEqual(elementAt(--j), pivot))
					continue;
				if (i>=j) break;
				swap(i,j);
			}
			swap(i,last);
			quickSortDecreasing(first,i-1);
			quickSortDecreasing(i+1,last);
		}
	}

    /**
     * Swap two elements of the vector.
     *
     * @param i   The first element
     * @param j   The second element
     */
    private void swap(int i, int j) {
        Object h = elementAt(i);
        setElementAt(elementAt(j),i);
        setElementAt(h,j);
    }
}
