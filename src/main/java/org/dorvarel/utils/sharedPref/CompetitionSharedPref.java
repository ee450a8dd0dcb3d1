package org.dorvarel.utils.sharedPref;

import java.util.List;

import org.dorvarel.model.local.entity.competitions.BetCoefState;
import org.dorvarel.model.local.entity.competitions.CompetitionBetRecord;

public interface CompetitionSharedPref {

    List<CompetitionBetRecord> getBetsForCompetition(int competitionId, int sportId);

    void selectBet(int competitionId, int matchId, long teamId, int position, float coef);

    boolean isExistSelectedBetForMatch(int competitionId, int matchId, int outcomes);

    /**
     * Takes only a team id, so it cannot target one competition or match.
     */
    void updateBet(long teamId, float coef);

    void clear();

    /**
     * Overload of clear() limited to one competition and match.
     */
    void clear(int competitionId, int matchId);

    void clearCompetitionsBefore(int timestampSec);

    int getBetsCount(int competitionId, int matchId);

    BetCoefState getBetStatus(int competitionId, int matchId, long teamId, float coef);
}
