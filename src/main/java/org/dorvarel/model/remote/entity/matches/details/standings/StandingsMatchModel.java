/*
 * Represents one match row in the standings data, filled by Gson from snake_case keys and handed
 * to the standings adapter as a StandingsItem. Besides the id, the home and away team models, the
 * result text and the date, it carries three Boolean flags for past, live and finished state.
 * isHeader always returns false, which marks every instance as an ordinary row rather than a
 * header in that list.
 */
package org.dorvarel.model.remote.entity.matches.details.standings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.ui.fragment.matches.details.sections.standings.adapter.item.StandingsItem;

public class StandingsMatchModel implements StandingsItem {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("home_team")
    @Expose
    private StandingsHomeTeamModel homeTeam;
    @SerializedName("away_team")
    @Expose
    private StandingsAwayTeamModel awayTeam;
    /**
     * The three flags are Boolean objects, so each is null when its key is missing. Unboxing one
     * straight into a boolean then throws NullPointerException, so callers check for null first.
     */
    @SerializedName("is_inpast")
    @Expose
    private Boolean isInpast;
    /**
     * The JSON key here does not match the field name. Renaming the field leaves parsing
     * unchanged, but the key must stay as written.
     */
    @SerializedName("is1xbet_live")
    @Expose
    private Boolean isLive;
    @SerializedName("is_finished")
    @Expose
    private Boolean isFinished;
    /**
     * The result stays as text exactly as it arrives; nothing splits it into scores.
     */
    @SerializedName("result_general")
    @Expose
    private String resultGeneral;
    /**
     * The date also stays the raw JSON string; no parsing or time-zone handling happens here.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public Boolean getIsInpast() {
        return isInpast;
    }

    public void setIsInpast(Boolean isInpast) {
        this.isInpast = isInpast;
    }

    public Boolean getIsLive() {
        return isLive;
    }

    public void setIsLive(Boolean isLive) {
        this.isLive = isLive;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public StandingsAwayTeamModel getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(StandingsAwayTeamModel awayTeam) {
        this.awayTeam = awayTeam;
    }

    public StandingsHomeTeamModel getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(StandingsHomeTeamModel homeTeam) {
        this.homeTeam = homeTeam;
    }

    public Boolean getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(Boolean isFinished) {
        this.isFinished = isFinished;
    }

    public String getResultGeneral() {
        return resultGeneral;
    }

    public void setResultGeneral(String resultGeneral) {
        this.resultGeneral = resultGeneral;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
