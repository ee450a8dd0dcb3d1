/*
 * Outer wrapper of a sport's leagues reply. Gson parses the JSON "response" object into a
 * LeaguesResponseModel, which holds the league list.
 */
package org.dorvarel.model.remote.entity.leagues;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The leagues of a sport.
 */
public class LeaguesModel {
    @SerializedName("response")
    @Expose
    private LeaguesResponseModel response;

    public LeaguesResponseModel getResponse() {
        return response;
    }
}
