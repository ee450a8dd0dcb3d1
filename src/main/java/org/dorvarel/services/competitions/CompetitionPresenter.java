package org.dorvarel.services.competitions;

import org.dorvarel.model.local.entity.competitions.BetCoefState;
import org.dorvarel.services.competitions.listener.OnCompetitionsFetchedListener;

/**
 * isExistSelectedBetForMatch takes a match id. isExistSelectedBetForMatchByIndex and addBet take a
 * position in the match list instead.
 */
public interface CompetitionPresenter {

    void fetchCompetitionInfo(OnCompetitionsFetchedListener listener, boolean canUseCache);

    boolean isExistSelectedBetForMatch(int matchId);

    boolean isExistSelectedBetForMatchByIndex(int matchIndex);

    BetCoefState getBetState(long matchId, double newBetCoefficient);

    void addBet(int matchIndex, long newBetOutcomeId, double coefficient, boolean isStrategyToBeAdjusted);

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
