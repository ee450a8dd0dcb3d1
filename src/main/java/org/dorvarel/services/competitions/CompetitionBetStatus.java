/*
 * Statuses a competition bet can get, each carrying its numeric code, with a reverse lookup from
 * code to status.
 */
package org.dorvarel.services.competitions;

public enum CompetitionBetStatus {

    ACCEPT(2), BET_CHANGED(1), NOT_ENOUGH_MONEY(32), BET_REMOVED(4), NOT_ENOUGH_ENERGY(12);

    private final int statusCode;

    CompetitionBetStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Any unknown number, such as 0 or 7, falls to the default and yields NOT_ENOUGH_MONEY, which
     * is also how that status's own code 32 resolves.
     */
    public static CompetitionBetStatus getBetByNumber(int number) {
        switch (number) {
            case 1:
                return BET_CHANGED;
            case 2:
                return ACCEPT;
            case 4:
                return BET_REMOVED;
            case 12:
                return NOT_ENOUGH_ENERGY;
            default:
                return NOT_ENOUGH_MONEY;
        }
    }

}
