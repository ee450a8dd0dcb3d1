/*
 * Holds one placed bet's match, pick, coefficient and state, all parsed by Gson from snake_case
 * keys. The betlist field nests a BetsListModel, whose placedBets in turn hold BetsPlaceModel
 * items. wasAnimated is the only field the client writes, through its setter.
 */
package org.dorvarel.model.remote.api.rest.user.bets.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.bets.BetGroupModel;
import org.dorvarel.model.remote.entity.bets.BetState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;

/**
 * One bet placed inside a bet list: the match, the pick and the coefficient it was placed at.
 * wasAnimated is set on the client once the bet's row has slid in.
 */
public class BetsPlaceModel {
    @SerializedName("sport_match")
    @Expose
    private MatchDetailsDataModel sportMatch;
    @SerializedName("bet_name")
    @Expose
    private String betName;
    @SerializedName("bets_game_type")
    @Expose
    private String betsGameType;
    /**
     * A boxed Double that is null when the key is absent. It is the coefficient at placing time,
     * not a live value.
     */
    @SerializedName("placed_coeficient")
    @Expose
    private Double placedCoeficient;
    @SerializedName("state")
    @Expose
    private BetState state;
    @SerializedName("bet_group")
    @Expose
    private BetGroupModel betGroup;
    /**
     * A boxed Integer, so an absent id stays null rather than 0.
     */
    @SerializedName("bet_type_id")
    @Expose
    private Integer betTypeId;
    /**
     * The enclosing bet list, when the server nests it. It is null in most list payloads, where
     * the bet already sits inside its list.
     */
    @SerializedName("betlist")
    @Expose
    private BetsListModel betlist;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Has no SerializedName or Expose. It starts false on every parse, so a reloaded bet animates
     * again.
     */
    private boolean wasAnimated;

    public MatchDetailsDataModel getSportMatch() {
        return sportMatch;
    }

    public String getBetName() {
        return betName;
    }

    public String getBetsGameType() {
        return betsGameType;
    }

    public Double getPlacedCoeficient() {
        return placedCoeficient;
    }

    public BetState getState() {
        return state;
    }

    public BetGroupModel getBetGroup() {
        return betGroup;
    }

    public Integer getBetTypeId() {
        return betTypeId;
    }

    public BetsListModel getBetlist() {
        return betlist;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isWasAnimated() {
        return wasAnimated;
    }

    public void setWasAnimated(boolean wasAnimated) {
        this.wasAnimated = wasAnimated;
    }
}
