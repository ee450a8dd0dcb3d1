package org.dorvarel.utils;

import android.content.Context;
import android.util.Log;

import okhttp3.Headers;

/**
 * Debug output of network responses.
 */
public class Profiler {
    private static final String TAG = "Profiler";

    /**
     * Logs every header of a response, one per line.
     */
    public static void showHeaders(Context context, Headers headers) {
        if (headers == null) return;
        for (int i = 0; i < headers.size(); i++) {
            Log.d(TAG, headers.name(i) + ": " + headers.value(i));
        }
    }
}
