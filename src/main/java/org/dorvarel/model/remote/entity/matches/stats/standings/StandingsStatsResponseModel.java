/*
 * Holds the two sides of the standings reply, typed separately as a home model and an away model
 * from the match-details standings package. Gson sets both only from the "home" and "away" keys,
 * and each stays null when its key is missing.
 */
package org.dorvarel.model.remote.entity.matches.stats.standings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.matches.details.standings.StandingsAwayModel;
import org.dorvarel.model.remote.entity.matches.details.standings.StandingsHomeModel;

/**
 * League standings of the two teams of a match.
 */
public class StandingsStatsResponseModel {
    @SerializedName("home")
    @Expose
    private StandingsHomeModel home;
    @SerializedName("away")
    @Expose
    private StandingsAwayModel away;

    public StandingsHomeModel getHome() {
        return home;
    }

    public StandingsAwayModel getAway() {
        return away;
    }
}
