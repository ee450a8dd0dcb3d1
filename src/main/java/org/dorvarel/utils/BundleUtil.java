package org.dorvarel.utils;

import android.os.Bundle;

import java.util.Map;

/**
 * Turns string maps into bundles.
 */
public class BundleUtil {

    /** Every entry becomes a string extra under its key; a null map gives an empty bundle. */
    public static Bundle mapToBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        if (map == null) {
            return bundle;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
