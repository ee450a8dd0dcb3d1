package org.dorvarel.services.betlist;

import java.util.List;

/**
 * What a tap on a bet did to the bet list, with the ids of the bets it replaced.
 */
public class BetMatchClickResult {

    public enum State {
        PUT, REMOVED, REPLACE
    }

    private final State state;
    private final List<Long> replacedIds;

    public BetMatchClickResult(State state, List<Long> replacedIds) {
        this.state = state;
        this.replacedIds = replacedIds;
    }

    public State getState() {
        return state;
    }

    public List<Long> getReplacedIds() {
        return replacedIds;
    }
}
