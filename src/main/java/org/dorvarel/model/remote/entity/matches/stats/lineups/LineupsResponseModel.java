/*
 * Maps the lineups reply, nested as response → lineups, to the field picture, a flag for drawing
 * on it, and the home and away player lists. Gson fills every field through its serialized key,
 * and nothing is computed or validated here. Callers reach the lists through
 * getResponse().getLineups(), and each step can be null.
 */
package org.dorvarel.model.remote.entity.matches.stats.lineups;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineupsResponseModel {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @SerializedName("lineups")
        @Expose
        private Lineups lineups;

        public Lineups getLineups() {
            return lineups;
        }
    }

    /**
     * Both teams' players; displayField tells whether to draw them on the field picture.
     */
    public static class Lineups {
        @SerializedName("field_photo_url")
        @Expose
        private String fieldPhotoUrl;
        /**
         * This is a boxed Boolean, so an absent key reads as null rather than false. Unboxing
         * getDisplayField() straight into a boolean would then throw.
         */
        @SerializedName("display_field")
        @Expose
        private Boolean displayField;
        @SerializedName("home")
        @Expose
        private List<LineupsResponsePlayerModel> home;
        @SerializedName("away")
        @Expose
        private List<LineupsResponsePlayerModel> away;

        public String getFieldPhotoUrl() {
            return fieldPhotoUrl;
        }

        public Boolean getDisplayField() {
            return displayField;
        }

        public List<LineupsResponsePlayerModel> getHome() {
            return home;
        }

        public List<LineupsResponsePlayerModel> getAway() {
            return away;
        }
    }
}
