/*
 * A match as Gson parses it from the match details and match list replies: teams, sport, league,
 * state, score, clock and period, result texts and social counters. resultGeneral is the only
 * field with a setter, so every other field keeps the value the reply carried.
 */
package org.dorvarel.model.remote.entity.matches.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.matches.MatchState;

/**
 * A match with its teams, score, state and social counters.
 */
public class MatchDetailsDataModel {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("state")
    @Expose
    private MatchState state;
    /**
     * The date is kept as the raw string the server sent; this class does no parsing of it.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("home_team")
    @Expose
    private MatchDetailsHomeTeamModel homeTeam;
    @SerializedName("away_team")
    @Expose
    private MatchDetailsAwayTeamModel awayTeam;
    /**
     * sport and league are nested objects that Gson parses with their own model classes. Each is
     * null when its key is absent.
     */
    @SerializedName("sport")
    @Expose
    private MatchDetailsSportModel sport;
    @SerializedName("league")
    @Expose
    private LeagueModelShort league;
    /**
     * Boxed Float, so a fractional score is kept and a missing score is null rather than 0.
     */
    @SerializedName("score_home")
    @Expose
    private Float scoreHome;
    @SerializedName("score_away")
    @Expose
    private Float scoreAway;
    /**
     * Minute of play as text; "0" or null when unknown.
     */
    @SerializedName("current_time")
    @Expose
    private String currentTime;
    @SerializedName("current_period")
    @Expose
    private String currentPeriod;
    /**
     * True when the match was decided in overtime; resultGeneral then holds the final result.
     */
    @SerializedName("is_overtimed")
    @Expose
    private boolean isOvertimed;
    /**
     * Read from the reply like the other fields, but setResultGeneral can also overwrite it.
     */
    @SerializedName("result_general")
    @Expose
    private String resultGeneral;
    /**
     * Raw result text, e.g. "2:1 (1-0,1-1)"; racing and lottery results are parsed from it.
     */
    @SerializedName("result_row")
    @Expose
    private String resultRow;
    /**
     * Number of bets placed on the match.
     */
    @SerializedName("bets")
    @Expose
    private Integer bets;
    /**
     * likes, views, reposts and comments are boxed Integers that stay null when absent. isLiked is
     * a primitive boolean that reads false when absent.
     */
    @SerializedName("likes")
    @Expose
    private Integer likes;
    @SerializedName("is_liked")
    @Expose
    private boolean isLiked;
    @SerializedName("views")
    @Expose
    private Integer views;
    @SerializedName("reposts")
    @Expose
    private Integer reposts;
    @SerializedName("comments")
    @Expose
    private Integer comments;
    /**
     * Which side serves: 1 for home, any other value for away; null when not served.
     */
    @SerializedName("serve")
    @Expose
    private Integer serve;
    /**
     * Current game points, home first.
     */
    @SerializedName("game")
    @Expose
    private String[] game;
    /**
     * Encoded id of the live video, if any.
     */
    @SerializedName("vb")
    @Expose
    private String vb;
    @SerializedName("xzone_command")
    @Expose
    private String xZoneCommand;

    /**
     * Boxed Integer id, so unboxing a missing id throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public MatchState getState() {
        return state;
    }

    public String getDate() {
        return date;
    }

    public MatchDetailsHomeTeamModel getHomeTeam() {
        return homeTeam;
    }

    public MatchDetailsAwayTeamModel getAwayTeam() {
        return awayTeam;
    }

    public MatchDetailsSportModel getSport() {
        return sport;
    }

    public LeagueModelShort getLeague() {
        return league;
    }

    public Float getScoreHome() {
        return scoreHome;
    }

    public Float getScoreAway() {
        return scoreAway;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getCurrentPeriod() {
        return currentPeriod;
    }

    public boolean isOvertimed() {
        return isOvertimed;
    }

    public String getResultGeneral() {
        return resultGeneral;
    }

    /**
     * Overwrites the server's value without any check, so every later read sees the new text.
     */
    public void setResultGeneral(String resultGeneral) {
        this.resultGeneral = resultGeneral;
    }

    public String getResultRow() {
        return resultRow;
    }

    public Integer getBets() {
        return bets;
    }

    public Integer getLikes() {
        return likes;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public Integer getViews() {
        return views;
    }

    public Integer getReposts() {
        return reposts;
    }

    public Integer getComments() {
        return comments;
    }

    public Integer getServe() {
        return serve;
    }

    /**
     * Returns the stored array itself, so writing into it changes this model's game points.
     */
    public String[] getGame() {
        return game;
    }

    public String getVb() {
        return vb;
    }

    public String getXZoneCommand() {
        return xZoneCommand;
    }
}
