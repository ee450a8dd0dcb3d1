package org.dorvarel.bus;

import java.util.Map;

/** Carries the params of the tapped event. */
public class DisplayRewardRankDialog {
    private final Map<String, String> params;

    public DisplayRewardRankDialog(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
