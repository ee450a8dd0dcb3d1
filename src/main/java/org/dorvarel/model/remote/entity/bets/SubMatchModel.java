package org.dorvarel.model.remote.entity.bets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A part of a match that bets are offered on (a period, a set, the whole match), with its own
 * score.
 */
public class SubMatchModel {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("bets_game_type")
    @Expose
    private String name;
    @SerializedName("score_home")
    @Expose
    private Integer scoreHome;
    @SerializedName("score_away")
    @Expose
    private Integer scoreAway;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getScoreHome() {
        return scoreHome;
    }

    public void setScoreHome(Integer scoreHome) {
        this.scoreHome = scoreHome;
    }

    public Integer getScoreAway() {
        return scoreAway;
    }

    public void setScoreAway(Integer scoreAway) {
        this.scoreAway = scoreAway;
    }
}
