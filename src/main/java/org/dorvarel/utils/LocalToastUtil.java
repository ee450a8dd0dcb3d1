package org.dorvarel.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of string resources.
 */
public class LocalToastUtil {

    /** A null context shows nothing. */
    public static void showLocalToast(Context context, int stringRes) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show();
    }
}
