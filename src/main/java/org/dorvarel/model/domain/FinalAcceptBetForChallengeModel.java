package org.dorvarel.model.domain;

/**
 * A challenge to join with the bet the joining user picked (the grabbed bet); passed to the
 * confirm dialogs as a Serializable argument.
 */
public class FinalAcceptBetForChallengeModel extends SelectBetForChallengeModel {
    private int grabbedBetId;
    private double grabbedBetCoef;
    private String betLabel;
    private String betSection;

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
