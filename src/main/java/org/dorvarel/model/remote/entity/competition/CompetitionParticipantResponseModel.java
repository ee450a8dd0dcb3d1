/*
 * Holds one participation as Gson maps it: the participant id, its state and the prize as a long.
 * An unknown state string reads as null.
 */
package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's competition participations.
 */
public class CompetitionParticipantResponseModel {

    @SerializedName("participant_id")
    private int participantId;

    @SerializedName("state")
    private CompetitionParticipantState state;

    @SerializedName("prize")
    private long prize;

    public int getParticipantId() {
        return participantId;
    }

    public CompetitionParticipantState getState() {
        return state;
    }

    public long getPrize() {
        return prize;
    }
}
