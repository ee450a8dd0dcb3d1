package org.dorvarel.utils.sharedPref;

import java.util.List;

import org.dorvarel.model.local.entity.competitions.BetCoefState;
import org.dorvarel.model.local.entity.competitions.CompetitionBetRecord;

public interface CompetitionSharedPref {

    List<CompetitionBetRecord> getBetsForCompetition(int competitionId, int userId);

    void selectBet(int competitionId, int userId, long betId, int matchId, float coef);

    boolean isExistSelectedBetForMatch(int competitionId, int userId, int matchId);

    /**
     * Takes only a bet id, so it cannot target one competition or match.
     */
    void updateBet(long betId, float coef);

    void clear();

    /**
     * Overload of clear() limited to one user's competition.
     */
    void clear(int userId, int competitionId);

    void clearCompetitionsBefore(int competitionId);

    int getBetsCount(int competitionId, int userId);

    BetCoefState getBetStatus(int competitionId, int userId, long betId, float coef);
}
