package org.dorvarel.utils;

import java.util.List;

public class Convertor {

    /**
     * The values joined by commas, e.g. [3, 7] gives "3,7" and an empty array "".
     */
    public static String intArrayToString(int[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) builder.append(',');
            builder.append(values[i]);
        }
        return builder.toString();
    }

    /**
     * The values joined by commas, e.g. [3, 7] gives "3,7" and an empty array "".
     */
    public static String longArrayToString(long[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) builder.append(',');
            builder.append(values[i]);
        }
        return builder.toString();
    }

    /**
     * A new array with the list's values in order.
     */
    public static int[] integerToInt(List<Integer> values) {
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    /**
     * The value narrowed to int, clamped to the int range.
     */
    public static int maxIntFromLong(long value) {
        if (value > Integer.MAX_VALUE) return Integer.MAX_VALUE;
        if (value < Integer.MIN_VALUE) return Integer.MIN_VALUE;
        return (int) value;
    }
}
