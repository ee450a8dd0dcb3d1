package org.dorvarel.bus;

import java.util.Map;

/** Carries the params of the tapped event. */
public class DisplayLevelDialogMessage {
    private final Map<String, String> params;

    public DisplayLevelDialogMessage(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
