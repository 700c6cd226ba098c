/*
 * Integer helpers that round down to multiples: alignDown(17, 5) gives 15, and
 * limitAlignedCount(23, 5, 3) gives min(15, 20) = 15.
 */
package org.bralator.timo.promo;

public class MathUtil {

    public static int alignDown(int inValue, int alignment) {
        int value = inValue % alignment;
        if (value == 0) {
            return inValue;
        } else {
            return inValue - value;
        }
    }

    public static int limitAlignedCount(int size, int alignment, int maxCount) {
        return Math.min(maxCount * alignment, (size / alignment) * alignment);
    }
}
