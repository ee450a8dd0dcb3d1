/*
 * One mission parsed by Gson: an id, the number shown, its state, whether it can be completed, its
 * tasks and its rewards. The rewards are not exposed as a list; callers pick one by type through
 * getRewardOfType.
 */
package org.dorvarel.model.remote.entity.missions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissionModel {

    @SerializedName("id")
    private long id;

    @SerializedName("displayed_number")
    private int displayedNumber;

    @SerializedName("state")
    private MissionState state;

    @SerializedName("can_be_completed")
    private boolean canBeCompleted;

    @SerializedName("tasks")
    private List<MissionTaskModel> tasks;

    @SerializedName("rewards")
    private List<MissionRewardModel> rewards;

    public long getId() {
        return id;
    }

    public int getDisplayedNumber() {
        return displayedNumber;
    }

    public MissionState getState() {
        return state;
    }

    public boolean canBeCompleted() {
        return canBeCompleted;
    }

    public List<MissionTaskModel> getTasks() {
        return tasks;
    }

    /**
     * The first reward of the given type, or null when there is none.
     */
    public MissionRewardModel getRewardOfType(MissionRewardType type) {
        // A reply without "rewards" leaves the list null. The loop is then skipped and the method
        // returns null, the same as when no reward matches.
        if (rewards != null) {
            for (MissionRewardModel reward : rewards) {
                // Enum constants are compared by identity. With rewards [TICKETS 5, BETCOINS 100,
                // BETCOINS 50] and the type BETCOINS, the reward of 100 is returned and the later
                // match is ignored.
                if (reward.getType() == type) {
                    return reward;
                }
            }
        }
        return null;
    }
}
