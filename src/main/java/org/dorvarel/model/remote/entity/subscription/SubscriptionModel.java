/*
 * Each flag is a primitive boolean, so a key absent from the reply reads as false. The setters
 * change the object in place, so any holder of the same instance, such as the
 * MatchSubscriptionModel that returned it, sees the change.
 */
package org.dorvarel.model.remote.entity.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Which notifications of a match the user gets: start, score changes, finish.
 */
public class SubscriptionModel {
    @SerializedName("start")
    @Expose
    private boolean start;
    @SerializedName("score")
    @Expose
    private boolean score;
    @SerializedName("finish")
    @Expose
    private boolean finish;

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isScore() {
        return score;
    }

    public void setScore(boolean score) {
        this.score = score;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
