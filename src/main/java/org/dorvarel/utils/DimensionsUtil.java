/*
 * Converts dp to whole pixels with the context's display density, and returns those same display
 * metrics.
 */
package org.dorvarel.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen sizes and dp conversion.
 */
public class DimensionsUtil {

    /**
     * Rounded to the nearest pixel: 10 dp at density 2.625 is 26.25, giving 26.
     */
    public static int getPixelsFromDp(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
