/*
 * Carries the payload found under "h2h": the past meetings as full match models, their summary,
 * and the recent match lists for the home and away sides. Gson sets each field from its key, and a
 * key missing from the reply leaves that field null. The getters return the stored lists
 * themselves, not copies.
 */
package org.dorvarel.model.remote.entity.matches.stats.h2h;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;

/**
 * The two teams' meetings (games and their summary) and each team's recent matches.
 */
public class Head2HeadResponseDataModel {
    @SerializedName("games")
    @Expose
    private List<MatchDetailsDataModel> games;
    @SerializedName("head_to_head")
    @Expose
    private Head2HeadDataModel headToHead;
    @SerializedName("home")
    @Expose
    private List<MatchDetailsDataModel> home;
    @SerializedName("away")
    @Expose
    private List<MatchDetailsDataModel> away;

    public List<MatchDetailsDataModel> getGames() {
        return games;
    }

    public Head2HeadDataModel getHeadToHead() {
        return headToHead;
    }

    public List<MatchDetailsDataModel> getHome() {
        return home;
    }

    public List<MatchDetailsDataModel> getAway() {
        return away;
    }
}
