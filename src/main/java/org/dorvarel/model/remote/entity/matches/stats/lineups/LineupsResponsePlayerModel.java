/*
 * One lineup entry as parsed by Gson: a name, a photo, the events list reused from the highlights
 * model, and a lineup state.
 */
package org.dorvarel.model.remote.entity.matches.stats.lineups;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.entity.matches.stats.highlights.HighlightEvent;

/**
 * A player of a lineup with his events in the match.
 */
public class LineupsResponsePlayerModel {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("photo_url")
    @Expose
    private String photoUrl;
    /**
     * Icon of the player's country.
     */
    @SerializedName("icon_url")
    @Expose
    private String iconUrl;
    @SerializedName("events")
    @Expose
    private List<HighlightEvent> events;
    /**
     * Gson maps the JSON string to an enum constant by its name. A value that matches none of the
     * constants leaves this field null.
     */
    @SerializedName("lineup_state")
    @Expose
    private LineupState lineupState;

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<HighlightEvent> getEvents() {
        return events;
    }

    public LineupState getLineupState() {
        return lineupState;
    }

    /**
     * Only these three states can be parsed, and their names must match the JSON values exactly,
     * case included.
     */
    public enum LineupState {
        STARTING, SUBSTITUTION, MISSING
    }
}
