/*
 * Holds one competition bet as Gson maps it: the bet's name, game type, placed coefficient and
 * state, plus a SportMatch read from the nested sport_match object. SportMatch carries the sport,
 * both teams, the match date and the score. Every value is set only by deserialization and is read
 * through getters.
 */
package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.dorvarel.model.remote.entity.bets.BetState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsAwayTeamModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsHomeTeamModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsSportModel;

/**
 * A bet the user placed in a competition, with the match it is on.
 */
public class CompetitionBetModel {

    @SerializedName("sport_match")
    private SportMatch sportMatchModel;

    @SerializedName("bet_name")
    private String betName;

    @SerializedName("bets_game_type")
    private String betsGameType;

    /**
     * The key is spelled placed_coeficient, and the field and getter keep that spelling; a missing
     * key reads as 0.0.
     */
    @SerializedName("placed_coeficient")
    private double placedCoeficient;

    @SerializedName("state")
    private BetState betState;

    public SportMatch getSportMatchModel() {
        return sportMatchModel;
    }

    public String getBetName() {
        return betName;
    }

    public String getBetsGameType() {
        return betsGameType;
    }

    public double getPlacedCoeficient() {
        return placedCoeficient;
    }

    public BetState getBetState() {
        return betState;
    }

    /**
     * The short prefix appears only in field and getter names, while the JSON keys are sport,
     * home_team and away_team.
     */
    public static class SportMatch {

        @SerializedName("sport")
        private MatchDetailsSportModel shortSport;

        @SerializedName("home_team")
        private MatchDetailsHomeTeamModel shortHomeTeam;

        @SerializedName("away_team")
        private MatchDetailsAwayTeamModel shortAwayTeam;

        @SerializedName("date")
        private Date date;

        /**
         * Scores are ints, so a missing key reads as 0, and a 0:0 score looks the same as no score
         * at all.
         */
        @SerializedName("score_home")
        private int scoreHome;

        @SerializedName("score_away")
        private int scoreAway;

        public MatchDetailsSportModel getShortSport() {
            return shortSport;
        }

        public MatchDetailsHomeTeamModel getShortHomeTeam() {
            return shortHomeTeam;
        }

        public MatchDetailsAwayTeamModel getShortAwayTeam() {
            return shortAwayTeam;
        }

        public Date getDate() {
            return date;
        }

        public int getScoreHome() {
            return scoreHome;
        }

        public int getScoreAway() {
            return scoreAway;
        }
    }
}
