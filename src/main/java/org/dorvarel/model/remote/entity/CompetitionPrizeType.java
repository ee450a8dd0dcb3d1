package org.dorvarel.model.remote.entity;

/**
 * Prize kinds of a competition, by the type code the server sends with each prize.
 */
public enum CompetitionPrizeType {
    MEGA(0), SLOT(1);

    private final int prize;

    CompetitionPrizeType(int prize) {
        this.prize = prize;
    }

    public int getPrize() {
        return prize;
    }
}
