package org.dorvarel.bus;

import java.util.Map;

/** Carries the params of the tapped event. */
public class DisplayCompetitionDialogMessage {
    private final Map<String, String> params;

    public DisplayCompetitionDialogMessage(Map<String, String> params) {
        this.params = params;
    }
}
