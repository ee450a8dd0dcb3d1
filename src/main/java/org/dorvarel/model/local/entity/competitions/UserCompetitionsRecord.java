/*
 * Wraps a map from integer keys to CompetitionBetsRecord values; the field stays null until
 * setCompetitions stores the map it is given.
 */
package org.dorvarel.model.local.entity.competitions;

import java.util.Map;

public class UserCompetitionsRecord {
    public Map<Integer, CompetitionBetsRecord> getCompetitions() {
        return competitions;
    }

    public void setCompetitions(Map<Integer, CompetitionBetsRecord> competitions) {
        this.competitions = competitions;
    }

    private Map<Integer, CompetitionBetsRecord> competitions;
}
