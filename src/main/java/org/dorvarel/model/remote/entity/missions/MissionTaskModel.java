package org.dorvarel.model.remote.entity.missions;

import com.google.gson.annotations.SerializedName;

/**
 * One task of a mission: what to do, how far the user got, and the lowest odds a bet must have to
 * count (null when any odds count).
 */
public class MissionTaskModel {

    @SerializedName("id")
    private long id;

    @SerializedName("description")
    private String description;

    @SerializedName("progress")
    private int progress;

    @SerializedName("target")
    private int target;

    @SerializedName("min_coefficient")
    private Double minCoefficient;

    @SerializedName("completed")
    private boolean completed;

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public int getProgress() {
        return progress;
    }

    public int getTarget() {
        return target;
    }

    public Double getMinCoefficient() {
        return minCoefficient;
    }

    public boolean isCompleted() {
        return completed;
    }
}
