package org.dorvarel.services.betlist;

import java.util.List;

import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;

/**
 * The bet slip the bet screens add to: one bet per match, a new bet of a match replacing the old.
 */
public interface BetListAppender {

    /**
     * Adds the bet; returns the grabbed bet ids of the bets of the same match it replaced.
     */
    List<Long> addBetToList(BetModel bet);

    /**
     * Adds every bet as addBetToList does; returns all the ids replaced.
     */
    List<Long> addBetsToList(List<BetModel> bets);

    /**
     * Adds a bet whose coefficient and availability the server has just confirmed.
     */
    default void addValidatedBetToList(BetModel bet) {
        addBetToList(bet);
    }

    boolean isSelectedBetAlready(long betId);

    boolean isMatchBettedAlready(long matchId);

    void removeBet(long betId);

    void clearBets();

    int getBetsCount();

    boolean isEmpty();

    /**
     * Tells the screens that show the bet list that it changed.
     */
    void updateDisplay();
}
