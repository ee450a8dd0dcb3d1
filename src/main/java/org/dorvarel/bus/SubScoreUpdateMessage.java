/*
 * Immutable holder for one SubMatchModel; getMatch returns the same reference the constructor
 * received.
 */
package org.dorvarel.bus;

import org.dorvarel.model.remote.entity.bets.SubMatchModel;

public class SubScoreUpdateMessage {
    private final SubMatchModel match;

    public SubScoreUpdateMessage(SubMatchModel match) {
        this.match = match;
    }

    public SubMatchModel getMatch() {
        return match;
    }
}
