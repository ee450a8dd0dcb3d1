/*
 * Writes single values into an Android Bundle under a rough size cap, and can empty a bundle that
 * has grown past it. Both public methods measure the bundle with the same recursive estimator and
 * compare the result against a shared 500000 limit. Saving skips the write when the bundle is
 * already over the cap, while clearing wipes the whole bundle. Errors thrown while saving are
 * logged instead of being passed to the caller.
 */
package org.dorvarel.utils;

import android.os.Bundle;
import android.util.Log;

import java.io.Serializable;

public class StateManager {
    private static final String TAG = "StateManager";
    private static final int MAX_BUNDLE_SIZE = 500000; // 500KB limit
    
    /**
     * Safely saves instance state with size checking
     */
    public static void safeSaveInstanceState(Bundle outState, String key, Object value) {
        // A null bundle or key returns without doing anything; a null value passes this check but
        // matches no type below, so nothing is stored.
        if (outState == null || key == null) {
            return;
        }
        
        try {
            // Check current bundle size
            int currentSize = getBundleSize(outState);
            // The estimate covers only what is already in the bundle, so the value about to be
            // added is not counted and one large put can push the total past the cap.
            if (currentSize > MAX_BUNDLE_SIZE) {
                Log.w(TAG, "Bundle size limit exceeded, skipping save for key: " + key);
                return;
            }
            
            // Save based on value type
            if (value instanceof String) {
                // The boxed types and Bundle are tested before Serializable so they get their
                // typed put; a value of any other type is dropped without a log entry.
                outState.putString(key, (String) value);
            } else if (value instanceof Integer) {
                outState.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                outState.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                outState.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                outState.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                outState.putDouble(key, (Double) value);
            } else if (value instanceof android.os.Bundle) {
                outState.putBundle(key, (Bundle) value);
            } else if (value instanceof Serializable) {
                // Only save serializable objects
                outState.putSerializable(key, (Serializable) value);
            }
            
        } catch (Exception e) {
            Log.e(TAG, "Error saving state for key: " + key, e);
        }
    }
    
    /**
     * Calculates approximate bundle size
     */
    private static int getBundleSize(Bundle bundle) {
        if (bundle == null) {
            return 0;
        }
        
        int size = 0;
        // Each key adds two per String character, a nested Bundle's own total, or a flat 100
        // otherwise; "abc" plus an Integer gives 6 + 100 = 106.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                size += ((String) value).length() * 2; // UTF-16 encoding
            } else if (value instanceof Bundle) {
                size += getBundleSize((Bundle) value);
            } else {
                size += 100; // Rough estimate for other types
            }
        }
        
        return size;
    }
    
    /**
     * Clears bundle if it's too large
     */
    public static void clearIfTooLarge(Bundle bundle) {
        if (bundle != null && getBundleSize(bundle) > MAX_BUNDLE_SIZE) {
            Log.w(TAG, "Bundle too large, clearing it");
            // Every key is removed, not only the large ones.
            bundle.clear();
        }
    }
}
