/*
 * One league of a sport in the championship reply, with the number of its matches.
 */
package org.dorvarel.model.remote.entity.matches.championship;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A league of a sport, with the number of its matches.
 */
public class ChampionshipLeagueModel {
    /**
     * Both id and count are primitive ints, so each reads as 0 when the reply omits it.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("count")
    @Expose
    private int count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
