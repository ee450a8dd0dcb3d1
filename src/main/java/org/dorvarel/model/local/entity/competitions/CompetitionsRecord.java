/*
 * Holds a mutable map from integer keys to UserCompetitionsRecord values, read and replaced
 * through a plain getter and setter.
 */
package org.dorvarel.model.local.entity.competitions;

import java.util.HashMap;
import java.util.Map;

public class CompetitionsRecord {
    public Map<Integer, UserCompetitionsRecord> getUserCompetitions() {
        return userCompetitions;
    }

    public void setUserCompetitions(Map<Integer, UserCompetitionsRecord> userCompetitions) {
        this.userCompetitions = userCompetitions;
    }

    private Map<Integer, UserCompetitionsRecord> userCompetitions;
    /**
     * Starts the record with a fresh empty HashMap so entries can be added at once; a bare new
     * CompetitionsRecord() leaves the map null.
     */
    public static CompetitionsRecord getEmpty() {
        CompetitionsRecord result = new CompetitionsRecord();
        Map<Integer, UserCompetitionsRecord> mapSport = new HashMap<>();
        result.setUserCompetitions(mapSport);
        return result;
    }
}
