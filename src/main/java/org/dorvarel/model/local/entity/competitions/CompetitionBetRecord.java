package org.dorvarel.model.local.entity.competitions;

/**
 * A bet picked for a daily competition, kept on the device until the competition is accepted.
 */
public class CompetitionBetRecord {
    private float coefficient;
    private long grabbedBetId;
    private int matchId;

    public float getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(float coefficient) {
        this.coefficient = coefficient;
    }

    public long getGrabbedBetId() {
        return grabbedBetId;
    }

    public void setGrabbedBetId(long grabbedBetId) {
        this.grabbedBetId = grabbedBetId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }
}
