/*
 * Checks that SortVector sorts its own elements in place through a Compare, ascending by default
 * and descending on request. NUMBERS casts to Integer, so it serves only lists of Integers.
 */
package jfd.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class SortVectorTest {
    static final Compare NUMBERS = new Compare() {
        public boolean lessThan(Object a, Object b) { return (Integer) a < (Integer) b; }
        public boolean lessThanOrEqual(Object a, Object b) { return (Integer) a <= (Integer) b; }
        public boolean greaterThan(Object a, Object b) { return (Integer) a > (Integer) b; }
        public boolean greaterThanOrEqual(Object a, Object b) { return (Integer) a >= (Integer) b; }
    };

    @Test
    void sortsIncreasingAndDecreasing() {
        SortVector v = new SortVector(NUMBERS);
        v.addAll(List.of(5, 3, 9, 3, 1, 7, 5));
        v.sort();
        // The duplicates 3 and 5 are both kept.
        assertEquals(List.of(1, 3, 3, 5, 5, 7, 9), v);
        v.sort(SortVector.DECREASING);
        assertEquals(List.of(9, 7, 5, 5, 3, 3, 1), v);
        v.sort(42);
        // 42 is neither order constant, and the list is sorted increasing.
        assertEquals(List.of(1, 3, 3, 5, 5, 7, 9), v, "any other order sorts increasing");
    }
}
