/*
 * Immutable message carrying one int section id, set once and read by getSectionId.
 */
package org.dorvarel.bus;

public class BetSelectedFromSectionMessage {
    private final int sectionId;

    public BetSelectedFromSectionMessage(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getSectionId() {
        return sectionId;
    }
}
