package org.dorvarel.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch position checks.
 */
public class TouchHelper {

    /** Whether the event, in the view's own coordinates, lies inside the view. */
    public static boolean isTouchWithinBounds(MotionEvent event, View view) {
        float x = event.getX();
        float y = event.getY();
        return x >= 0 && y >= 0 && x <= view.getWidth() && y <= view.getHeight();
    }
}
