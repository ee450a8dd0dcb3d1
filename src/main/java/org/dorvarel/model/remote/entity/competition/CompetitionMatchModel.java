/*
 * Holds one competition match as Gson maps it: id, sport, league, both teams and the score. It
 * implements Serializable, so Java serialization of it succeeds only if the sport, league and team
 * objects it references are serializable too. With no serialVersionUID declared, changing the
 * fields changes the derived one.
 */
package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.dorvarel.model.remote.entity.matches.details.LeagueModelShort;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsAwayTeamModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsHomeTeamModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsSportModel;

/**
 * One match of a competition with its score.
 */
public class CompetitionMatchModel implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("sport")
    private MatchDetailsSportModel sport;

    @SerializedName("league")
    private LeagueModelShort league;

    /**
     * Field and getter names keep the JSON's underscore form, so callers use getHome_team and
     * getAway_team.
     */
    @SerializedName("home_team")
    private MatchDetailsHomeTeamModel home_team;

    @SerializedName("away_team")
    private MatchDetailsAwayTeamModel away_team;

    @SerializedName("score_home")
    private int scoreHome;

    @SerializedName("score_away")
    private int scoreAway;

    public int getId() {
        return id;
    }

    public MatchDetailsSportModel getSport() {
        return sport;
    }

    public LeagueModelShort getLeague() {
        return league;
    }

    public MatchDetailsHomeTeamModel getHome_team() {
        return home_team;
    }

    public MatchDetailsAwayTeamModel getAway_team() {
        return away_team;
    }

    public int getScoreHome() {
        return scoreHome;
    }

    public int getScoreAway() {
        return scoreAway;
    }
}
