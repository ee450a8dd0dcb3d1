/*
 * Contract for a competition bet slip: fetching competition data, selecting one bet per match,
 * clearing or randomizing the selection, accepting it, and reading counts, id and jackpot.
 */
package org.dorvarel.services.competitions;

import org.dorvarel.model.local.entity.competitions.BetCoefState;
import org.dorvarel.services.competitions.listener.OnCompetitionsFetchedListener;

/**
 * isExistSelectedBetForMatch and addBet take a match id. isExistSelectedBetForMatchByIndex takes a
 * position in the match list instead.
 */
public interface CompetitionPresenter {

    /**
     * Returns nothing. The fetched CompetitionDataModel is delivered through the listener's single
     * callback.
     */
    void fetchCompetitionInfo(OnCompetitionsFetchedListener listener, boolean forceUpdate);

    boolean isExistSelectedBetForMatch(int matchId);

    boolean isExistSelectedBetForMatchByIndex(int matchIndex);

    BetCoefState getBetState(long betId, double coef);

    void addBet(int matchId, long betId, double coef, boolean isLocked);

    void clearBets();

    void storeCurrentCoefs();

    void acceptCompetition();

    int getSelectedMatchesCount();

    void selectRandom();

    int getTotalMatchesCount();

    int getCompetitionId();

    long getJackpot();

    boolean isFetched();

}
