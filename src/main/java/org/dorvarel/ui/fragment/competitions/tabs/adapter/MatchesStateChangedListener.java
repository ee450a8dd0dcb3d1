package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import org.dorvarel.services.competitions.CompetitionBetStatus;

/**
 * Callback for changed match selections and for an accepted competition entry with its
 * participation id and entry fee.
 */
public interface MatchesStateChangedListener {
    void onMatchesChanged(CompetitionBetStatus betStatus);
    void onCompetitionAccepted(int participationId, long enterFee);
}
