/*
 * Mutable holder for one rankings view: the ranked list, the current user's entry and the top
 * three entries kept apart from the list. Each is set and read on its own through plain getters
 * and setters, with no checks and no link between them.
 */
package org.dorvarel.model.domain;

import java.util.List;

import org.dorvarel.model.remote.entity.rank.RankUserModel;

public class RankingsInfo {
    /**
     * The setter stores the caller's list reference without copying it.
     */
    private List<RankUserModel> ranks;
    /**
     * Entry for the current user; it stays null until setMe is called.
     */
    private RankUserModel me;
    private RankUserModel firstUser;
    private RankUserModel secondUser;
    private RankUserModel thirdUser;

    public List<RankUserModel> getRanks() {
        return ranks;
    }

    public void setRanks(List<RankUserModel> ranks) {
        this.ranks = ranks;
    }

    public RankUserModel getMe() {
        return me;
    }

    public void setMe(RankUserModel me) {
        this.me = me;
    }

    public RankUserModel getFirstUser() {
        return firstUser;
    }

    public void setFirstUser(RankUserModel firstUser) {
        this.firstUser = firstUser;
    }

    public RankUserModel getSecondUser() {
        return secondUser;
    }

    public void setSecondUser(RankUserModel secondUser) {
        this.secondUser = secondUser;
    }

    public RankUserModel getThirdUser() {
        return thirdUser;
    }

    public void setThirdUser(RankUserModel thirdUser) {
        this.thirdUser = thirdUser;
    }

}
