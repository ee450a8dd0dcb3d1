/*
 * A reaction a message can carry, known by its id and drawn from its icon URL.
 */
package org.dorvarel.model.remote.entity.messaging;

import com.google.gson.annotations.SerializedName;

public class ReactionModel {

    @SerializedName("id")
    private int id;

    @SerializedName("icon_url")
    private String iconUrl;

    public int getId() {
        return id;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
