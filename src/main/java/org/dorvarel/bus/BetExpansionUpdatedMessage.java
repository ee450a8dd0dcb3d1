/*
 * Immutable message carrying one boolean, shouldExpand, read back through isShouldExpand.
 */
package org.dorvarel.bus;

public class BetExpansionUpdatedMessage {
    private final boolean shouldExpand;

    public BetExpansionUpdatedMessage(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public boolean isShouldExpand() {
        return shouldExpand;
    }
}
