package org.dorvarel.model.remote.entity.matches.stats.highlights;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A match event (goal, card, substitution...) drawn as an icon.
 */
public class HighlightEvent {
    @SerializedName("icon_url")
    @Expose
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }
}
