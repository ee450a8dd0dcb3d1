package org.dorvarel.model.local.entity;

/**
 * Which form of a league's bets the server sends with its matches.
 */
public enum BetPresentation {
    SHORT("short");

    private final String betFormatName;

    BetPresentation(String betFormatName) {
        this.betFormatName = betFormatName;
    }

    public String getBetFormatName() {
        return betFormatName;
    }
}
