/*
 * A bet market's id, level, name, unlock flag, layout columns and experience figures. Keys mix
 * snake_case ("user_available") with camelCase ("displayColumns"), so each new key must copy the
 * server's exact spelling. Every field has a setter, so a parsed group can be changed in place.
 * BetSectionModel.getGroupByIdIfExists matches groups on this id.
 */
package org.dorvarel.model.remote.entity.bets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bet group (market). isAvailable tells whether the user has unlocked it; the level fields
 * describe the experience needed to unlock it.
 */
public class BetGroupModel {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("level")
    @Expose
    private int level;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Read from "user_available". The setter is setAvailable, not setIsAvailable, because the
     * field name starts with "is".
     */
    @SerializedName("user_available")
    @Expose
    private boolean isAvailable;
    @SerializedName("displayColumns")
    @Expose
    private int displayColumns;
    @SerializedName("expToNextLevel")
    @Expose
    private int expToNextLevel;
    /**
     * Primitive ints, so an absent key reads as 0 for both experience fields.
     */
    @SerializedName("levelStartExp")
    @Expose
    private int levelStartExp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public int getDisplayColumns() {
        return displayColumns;
    }

    public void setDisplayColumns(int displayColumns) {
        this.displayColumns = displayColumns;
    }

    public int getExpToNextLevel() {
        return expToNextLevel;
    }

    public void setExpToNextLevel(int expToNextLevel) {
        this.expToNextLevel = expToNextLevel;
    }

    public int getLevelStartExp() {
        return levelStartExp;
    }

    public void setLevelStartExp(int levelStartExp) {
        this.levelStartExp = levelStartExp;
    }
}
