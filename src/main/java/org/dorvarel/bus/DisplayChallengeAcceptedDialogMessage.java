/*
 * Immutable message carrying one int challenge id, fixed in the constructor and read by
 * getChallengeId.
 */
package org.dorvarel.bus;

public class DisplayChallengeAcceptedDialogMessage {
    private final int challengeId;

    public DisplayChallengeAcceptedDialogMessage(int challengeId) {
        this.challengeId = challengeId;
    }

    public int getChallengeId() {
        return challengeId;
    }
}
