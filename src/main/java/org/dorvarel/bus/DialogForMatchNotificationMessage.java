package org.dorvarel.bus;

import java.util.Map;

/** Carries the params of the tapped event. */
public class DialogForMatchNotificationMessage {
    private final Map<String, String> params;

    public DialogForMatchNotificationMessage(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
