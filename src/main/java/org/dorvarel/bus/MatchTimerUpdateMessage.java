/*
 * Pairs a MatchDetailsDataModel with a list of BetSectionModel in final fields. Both references
 * are stored as given, so a receiver gets the same list object the sender built and sees any later
 * change made to it.
 */
package org.dorvarel.bus;

import java.util.List;

import org.dorvarel.model.remote.entity.bets.BetSectionModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;

/** A refreshed match and its bets; bets may be null. */
public class MatchTimerUpdateMessage {
    private final MatchDetailsDataModel match;
    private final List<BetSectionModel> bets;

    public MatchTimerUpdateMessage(MatchDetailsDataModel match, List<BetSectionModel> bets) {
        this.match = match;
        this.bets = bets;
    }

    public MatchDetailsDataModel getMatch() {
        return match;
    }

    public List<BetSectionModel> getBets() {
        return bets;
    }
}
