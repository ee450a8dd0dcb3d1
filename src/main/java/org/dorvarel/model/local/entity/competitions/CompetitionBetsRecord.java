package org.dorvarel.model.local.entity.competitions;

import java.util.Map;

/**
 * The bets picked for one competition, by match id.
 */
public class CompetitionBetsRecord {
    private Map<Integer, CompetitionBetRecord> bets;

    public Map<Integer, CompetitionBetRecord> getBets() {
        return bets;
    }

    public void setBets(Map<Integer, CompetitionBetRecord> bets) {
        this.bets = bets;
    }
}
