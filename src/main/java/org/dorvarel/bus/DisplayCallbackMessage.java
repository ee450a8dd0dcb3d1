package org.dorvarel.bus;

import java.util.Map;

/** Carries the params of the tapped event. */
public class DisplayCallbackMessage {
    private final Map<String, String> params;

    public DisplayCallbackMessage(Map<String, String> params) {
        this.params = params;
    }
}
