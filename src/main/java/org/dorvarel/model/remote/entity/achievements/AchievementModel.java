/*
 * Reads the achievements list from response.achievements. Unlike most models here, the fields
 * carry only SerializedName and no Expose.
 */
package org.dorvarel.model.remote.entity.achievements;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the achievements calls: the achievements list sits under "response".
 */
public class AchievementModel {

    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    /**
     * Declared static so that Gson can instantiate it on its own.
     */
    public static class Response {

        @SerializedName("achievements")
        private List<AchievementsDataModel> achievements;

        /**
         * Null when the key is missing.
         */
        public List<AchievementsDataModel> getAchievements() {
            return achievements;
        }
    }
}
