package org.dorvarel.model.remote.entity.challenge;

/**
 * A challenge list filter; getParamValue() is the value the list call sends for it.
 */
public enum ChallengeCategory {
    PUBLIC("public"),
    INVITES("invites"),
    ALL("all"),
    WON("won"),
    LOST("lost"),
    PENDING("pending"),
    CANCELED("canceled");

    private final String paramValue;

    ChallengeCategory(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getParamValue() {
        return paramValue;
    }
}
