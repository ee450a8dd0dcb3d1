/*
 * One day of the daily bonus: an id, the day number, the betcoin and ticket amounts, a reward
 * state and a photo.
 */
package org.dorvarel.model.remote.entity.reward;

import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.shop.RewardState;

public class DailyBonusItem {

    @SerializedName("id")
    private long id;

    @SerializedName("day_number")
    private int dayNumber;

    /**
     * This is a boxed Long, unlike the id, so a day without betcoins or tickets gives null rather
     * than 0. Callers must check it before unboxing.
     */
    @SerializedName("betcoins")
    private Long betcoins;

    @SerializedName("tickets")
    private Long tickets;

    @SerializedName("state")
    private RewardState state;

    @SerializedName("photo_url")
    private String photoUrl;

    public long getId() {
        return id;
    }

    public int getDayNumber() {
        return dayNumber;
    }

    public Long getBetcoins() {
        return betcoins;
    }

    public Long getTickets() {
        return tickets;
    }

    public RewardState getState() {
        return state;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
