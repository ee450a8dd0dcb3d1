package org.dorvarel.model.remote.entity.bets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bet groups offered on one sub-match.
 */
public class BetSectionModel {
    @SerializedName("variety")
    @Expose
    private SubMatchModel section;
    @SerializedName("groups")
    @Expose
    private List<BetGroupSectionModel> groups;

    public SubMatchModel getSection() {
        return section;
    }

    public void setSection(SubMatchModel section) {
        this.section = section;
    }

    public List<BetGroupSectionModel> getGroups() {
        return groups;
    }

    public void setGroups(List<BetGroupSectionModel> groups) {
        this.groups = groups;
    }

    /**
     * True when at least one group holds at least one bet.
     */
    public boolean hasBets() {
        if (groups == null) {
            return false;
        }
        for (BetGroupSectionModel group : groups) {
            if (group != null && group.getBets() != null && !group.getBets().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first group whose group id is id, or null when there is none.
     */
    public BetGroupSectionModel getGroupByIdIfExists(int id) {
        if (groups == null) {
            return null;
        }
        for (BetGroupSectionModel group : groups) {
            if (group != null && group.getGroup() != null && group.getGroup().getId() == id) {
                return group;
            }
        }
        return null;
    }
}
