/*
 * Pairs a sport, parsed with the same SportsDataModel the league entries use, with its leagues and
 * their match counts.
 */
package org.dorvarel.model.remote.entity.matches.championship;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.entity.sports.SportsDataModel;

/**
 * A sport and its leagues.
 */
public class ChampionshipResponseModel {
    @SerializedName("sport")
    @Expose
    private SportsDataModel sport;
    /**
     * No initial value, so the list is null when the reply has no "leagues" key.
     */
    @SerializedName("leagues")
    @Expose
    private List<ChampionshipLeagueModel> leagues;

    public SportsDataModel getSport() {
        return sport;
    }

    public List<ChampionshipLeagueModel> getLeagues() {
        return leagues;
    }
}
