package org.dorvarel.utils;

import java.util.Arrays;

/**
 * Builds cache keys from several values.
 */
public class HashCoder {

    /**
     * Combines the hash codes of the values in order; arrays (also primitive ones) are hashed by
     * content and null counts as 0.
     */
    public static int hashCode(Object... values) {
        return Arrays.deepHashCode(values);
    }
}
