package org.dorvarel.bus;

import java.util.Map;

/** Carries the params of the tapped event. */
public class PrivateChallengeStartMessage {
    private final Map<String, String> params;

    public PrivateChallengeStartMessage(Map<String, String> params) {
        this.params = params;
    }
}
