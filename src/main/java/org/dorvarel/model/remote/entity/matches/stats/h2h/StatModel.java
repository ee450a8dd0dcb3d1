package org.dorvarel.model.remote.entity.matches.stats.h2h;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One head-to-head figure shown as an icon and a value.
 */
public class StatModel {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("icon_url")
    @Expose
    private String iconUrl;

    public String getValue() {
        return value;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
