package org.dorvarel.bus;

import java.util.Map;

/** Carries the params of the tapped event. */
public class DisplayPromoDialogMessage {
    private final Map<String, String> params;

    public DisplayPromoDialogMessage(Map<String, String> params) {
        this.params = params;
    }
}
