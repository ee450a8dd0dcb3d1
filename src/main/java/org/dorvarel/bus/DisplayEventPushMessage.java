package org.dorvarel.bus;

import android.os.Bundle;

/** A push received while the app runs; data holds the push payload ("type", "userId", ...). */
public class DisplayEventPushMessage {
    private final Bundle data;

    public DisplayEventPushMessage(Bundle data) {
        this.data = data;
    }

    public Bundle getData() {
        return data;
    }
}
