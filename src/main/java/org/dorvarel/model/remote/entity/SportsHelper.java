package org.dorvarel.model.remote.entity;

/**
 * Per-sport display rules, keyed by sport id.
 */
public final class SportsHelper {
    /**
     * Sport 66: lottery draws, which have no home/away pair and use the single-row match item.
     */
    private static final int LOTTERY_SPORT_ID = 66;

    private SportsHelper() {
    }

    /**
     * True for sports whose matches are listed with their own row (one participant, no opponent)
     * instead of the two-team row.
     */
    public static boolean hasSpecificMatchItem(int sportId) {
        return sportId == LOTTERY_SPORT_ID;
    }
}
