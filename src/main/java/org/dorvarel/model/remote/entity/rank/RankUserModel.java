/*
 * One row of a ranking: the user's id, name, photo, country, level and rank, two figures held as
 * doubles, a reward photo with prize and ticket amounts, and an item type. Gson fills every field,
 * and only the item type can be changed after parsing.
 */
package org.dorvarel.model.remote.entity.rank;

import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.country.CountryModel;

public class RankUserModel {

    /**
     * Only these three names can be parsed; any other "type" value leaves itemType null.
     */
    public enum ItemType {
        USER, ME, SEPARATOR
    }

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("country")
    private CountryModel country;

    @SerializedName("level")
    private int level;

    @SerializedName("rank")
    private int rank;

    /**
     * These are primitive doubles, so roi and change read as 0.0 when their keys are missing.
     */
    @SerializedName("roi")
    private double roi;

    @SerializedName("change")
    private double change;

    @SerializedName("reward_photo_url")
    private String rewardPhotoUrl;

    /**
     * The reward amounts are primitive longs, so an absent prize or ticket count reads as 0 and
     * looks the same as a real zero.
     */
    @SerializedName("reward_prize")
    private long rewardPrize;

    @SerializedName("reward_tickets")
    private long rewardTickets;

    /**
     * The item type comes from the reply but can be overwritten through setItemType, so rows can
     * be relabelled after parsing.
     */
    @SerializedName("type")
    private ItemType itemType;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public CountryModel getCountry() {
        return country;
    }

    public int getLevel() {
        return level;
    }

    public int getRank() {
        return rank;
    }

    public double getRoi() {
        return roi;
    }

    public double getChange() {
        return change;
    }

    public String getRewardPhotoUrl() {
        return rewardPhotoUrl;
    }

    public long getRewardPrize() {
        return rewardPrize;
    }

    public long getRewardTickets() {
        return rewardTickets;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }
}
