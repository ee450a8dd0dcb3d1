/*
 * Outer wrapper of the championship reply. Its "response" object becomes the sport together with
 * its leagues.
 */
package org.dorvarel.model.remote.entity.matches.championship;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChampionshipModel {
    @SerializedName("response")
    @Expose
    private ChampionshipResponseModel response;

    public ChampionshipResponseModel getResponse() {
        return response;
    }
}
