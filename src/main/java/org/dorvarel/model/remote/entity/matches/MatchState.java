package org.dorvarel.model.remote.entity.matches;

import com.google.gson.annotations.SerializedName;

/**
 * State of a match. The server sends it as a number; value is that number.
 */
public enum MatchState {
    @SerializedName("0") SCHEDULED(0),
    @SerializedName("1") LIVE(1),
    @SerializedName("2") FINISHED(2),
    @SerializedName("3") CANCELED(3),
    @SerializedName("4") PROCESSING(4);

    private final int value;

    MatchState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The state with the given number, or null when none has it.
     */
    public static MatchState fromInt(int value) {
        for (MatchState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return null;
    }
}
