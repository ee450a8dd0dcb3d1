/*
 * Two chart periods, each carrying the short code that getShortTitle returns; ONE_YEAR, for
 * example, gives "1y".
 */
package org.dorvarel.model.remote.entity.user.stats;

public enum StatsType {
    ONE_MONTH("1m"),
    ONE_YEAR("1y");

    private final String shortTitle;

    StatsType(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public String getShortTitle() {
        return shortTitle;
    }
}
