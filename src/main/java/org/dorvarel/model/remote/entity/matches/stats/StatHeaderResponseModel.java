package org.dorvarel.model.remote.entity.matches.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Which statistics tabs the match has: tab name to availability.
 */
public class StatHeaderResponseModel {
    @SerializedName("response")
    @Expose
    private Map<String, Boolean> response;

    public Map<String, Boolean> getResponse() {
        return response;
    }
}
