/*
 * Gson maps the reply's "response" object into the nested BoostLevelDataModel, whose "effects"
 * array becomes a list of strings. Neither field has an initializer, so either getter returns null
 * when its key is missing.
 */
package org.dorvarel.model.remote.entity.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A level and the effects it gives.
 */
public class BoostLevelModel {

    @SerializedName("response")
    private BoostLevelDataModel boostLevelDataModel;

    public BoostLevelDataModel getBoostLevelDataModel() {
        return boostLevelDataModel;
    }

    public static class BoostLevelDataModel {

        @SerializedName("effects")
        private List<String> effects;

        public List<String> getEffects() {
            return effects;
        }
    }
}
