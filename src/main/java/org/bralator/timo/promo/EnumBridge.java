/*
 * Maps between the constants of a class resolved by name through ClassResolver and their
 * positions, using reflection for every access. indexOf compares each entry of values() by equals,
 * and enumAt picks an entry by position, with the lw field as its fallback. Reflection errors are
 * replaced by their cause and rethrown unchecked through rethrow.
 */
package org.bralator.timo.promo;

public class EnumBridge {
    /**
     * @return {@code value}'s index in the {@code sq.values()} array, or -1.
     */
    public static int indexOf(Enum value) {
        try {
            Object[] values;
            int i;
            try {
                // The class is resolved and values() is called again on every call; nothing is
                // cached between calls.
                values = (Object[]) ClassResolver.resolve("org.bralator.timo.hvqu.sq").getMethod("values", null).invoke(null, null);
                i = 0;
            } catch (Throwable e) {
                throw e.getCause();
            }
            for (; i < values.length; i++) {
                Object candidate = values[i];
                boolean equal;
                try {
                    Object[] args = {value};
                    // The first entry whose equals returns true gives the index. If no entry
                    // matches, the loop ends and -1 is returned.
                    equal = (Boolean) ClassResolver.resolve("org.bralator.timo.hvqu.sq").getMethod("equals", Object.class)
                            .invoke(candidate, args);
                } catch (Throwable e) {
                    throw e.getCause();
                }
                if (equal) {
                    return i;
                }
            }
            return -1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * @see #indexOf(Enum)
     * @return {@code sq} instance at {@code i} position,
     *         or sq#lw if out of bounds.
     */
    public static Enum enumAt(int i) {
        try {
            Object[] values;
            try {
                values = (Object[]) ClassResolver.resolve("org.bralator.timo.hvqu.sq").getMethod("values", null).invoke(null, null);
            } catch (Throwable e) {
                throw e.getCause();
            }
            Enum result;
            // Only i from 1 to the last index reads the array; other values return lw.
            if (i < values.length && i > 0) {
                Enum[] constants;
                try {
                    constants = (Enum[]) ClassResolver.resolve("org.bralator.timo.hvqu.sq").getMethod("values", null).invoke(null, null);
                } catch (Throwable e) {
                    throw e.getCause();
                }
                result = constants[i];
            } else {
                // With five constants, i of 0, -1 or 5 each return the lw field's value, while i
                // of 4 returns the last constant.
                result = (Enum) ClassResolver.resolve("org.bralator.timo.hvqu.sq").getField("lw").get(null);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(...), so the compiler
        // sees every path end. The method itself never returns.
        throw (T) thrown;
    }
}
