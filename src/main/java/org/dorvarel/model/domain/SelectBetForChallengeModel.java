/*
 * Carries a challenge's match, id and amounts together with both users' names and photo URLs as
 * one Serializable object. Every field starts null or 0 and is filled through setters; nothing
 * here checks the values.
 */
package org.dorvarel.model.domain;

import java.io.Serializable;

/**
 * What the bet selection dialog needs to join a challenge: the creator is the first user, the
 * joining user the second.
 */
public class SelectBetForChallengeModel implements Serializable {
    /**
     * Default Java serialization writes these fields along with those that a subclass such as
     * FinalAcceptBetForChallengeModel adds.
     */
    private String firstUserName;
    private String firstUserPhotoUrl;
    private String secondUserName;
    private String secondUserPhotoUrl;
    /**
     * matchId and challengeId stay 0 until set, so an unset model looks the same as one whose id
     * is 0.
     */
    private int matchId;
    private int challengeId;
    /**
     * The prize and buy-in are stored as given; no relation between them is enforced.
     */
    private long prize;
    private long buyIn;

    public String getFirstUserName() {
        return firstUserName;
    }

    public void setFirstUserName(String firstUserName) {
        this.firstUserName = firstUserName;
    }

    public String getFirstUserPhotoUrl() {
        return firstUserPhotoUrl;
    }

    public void setFirstUserPhotoUrl(String firstUserPhotoUrl) {
        this.firstUserPhotoUrl = firstUserPhotoUrl;
    }

    public String getSecondUserName() {
        return secondUserName;
    }

    public void setSecondUserName(String secondUserName) {
        this.secondUserName = secondUserName;
    }

    public String getSecondUserPhotoUrl() {
        return secondUserPhotoUrl;
    }

    public void setSecondUserPhotoUrl(String secondUserPhotoUrl) {
        this.secondUserPhotoUrl = secondUserPhotoUrl;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    public long getPrize() {
        return prize;
    }

    public void setPrize(long prize) {
        this.prize = prize;
    }

    public long getBuyIn() {
        return buyIn;
    }

    public void setBuyIn(long buyIn) {
        this.buyIn = buyIn;
    }
}
