/*
 * Wraps one Android Bundle, kept as the reference passed in.
 */
package org.dorvarel.bus;

import android.os.Bundle;

public class DisplayPushInfoMessage {
    private final Bundle data;

    public DisplayPushInfoMessage(Bundle data) {
        this.data = data;
    }
}
