package org.dorvarel.model.domain;

import java.io.Serializable;

/**
 * A challenge to join with the bet the joining user picked (the grabbed bet); passed to the
 * confirm dialogs as a Serializable argument.
 */
public class FinalAcceptBetForChallengeModel implements Serializable {
    private String firstUserName;
    private String firstUserPhotoUrl;
    private String secondUserName;
    private String secondUserPhotoUrl;
    private int matchId;
    private int challengeId;
    private long prize;
    private long buyIn;
    private int grabbedBetId;
    private double grabbedBetCoef;
    private String betLabel;
    private String betSection;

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

    public int getGrabbedBetId() {
        return grabbedBetId;
    }

    public void setGrabbedBetId(int grabbedBetId) {
        this.grabbedBetId = grabbedBetId;
    }

    public double getGrabbedBetCoef() {
        return grabbedBetCoef;
    }

    public void setGrabbedBetCoef(double grabbedBetCoef) {
        this.grabbedBetCoef = grabbedBetCoef;
    }

    public String getBetLabel() {
        return betLabel;
    }

    public void setBetLabel(String betLabel) {
        this.betLabel = betLabel;
    }

    public String getBetSection() {
        return betSection;
    }

    public void setBetSection(String betSection) {
        this.betSection = betSection;
    }
}
