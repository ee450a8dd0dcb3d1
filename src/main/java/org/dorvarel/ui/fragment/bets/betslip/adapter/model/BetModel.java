package org.dorvarel.ui.fragment.bets.betslip.adapter.model;

import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;
import org.dorvarel.model.remote.entity.bets.BetSectionModel;
import org.dorvarel.model.remote.entity.bets.SubMatchModel;
import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.PlacedBetInfoModel;
import org.dorvarel.utils.BetHelper;

/**
 * A bet on the bet slip: the grabbed bet, with its coefficient, and the match it is on.
 */
public class BetModel {

    /** How the coefficient moved at the last check with the server. */
    public enum stat {
        NONE, INCREASED, DECREASED
    }

    private MatchDetailsBetDataModel bet;
    private MatchDetailsDataModel match;
    private stat status = stat.NONE;
    private boolean available = true;
    private boolean deleted;

    public BetModel(MatchDetailsBetDataModel bet, MatchDetailsDataModel match, SubMatchModel subMatch) {
        bet.setSubMatch(subMatch);
        this.bet = bet;
        this.match = match;
    }

    /**
     * The bet of the given type in the first group of the first section, as the match list shows it.
     */
    public BetModel(BetHelper.BetType betType, ListedMatchModel listedMatch) {
        BetSectionModel section = listedMatch.getBetSections().get(0);
        MatchDetailsBetDataModel found = null;
        for (MatchDetailsBetDataModel candidate : section.getGroups().get(0).getBets()) {
            if (BetHelper.getTypeById(candidate.getBetTypeId()) == betType) {
                found = candidate;
            }
        }
        found.setSubMatch(section.getSection());
        this.bet = found;
        this.match = listedMatch.getMatch();
    }

    /**
     * A copy of a bet someone placed on the match.
     */
    public BetModel(PlacedBetInfoModel placedBetInfo, MatchDetailsDataModel match) {
        this(placedBetInfo.getGrabbedBet(), match, subMatchNamed(placedBetInfo.getBet().getBetsGameType()));
    }

    /**
     * A copy of a placed bet (a tip), on the placed bet's match.
     */
    public BetModel(BetsPlaceModel placedBet, MatchDetailsBetDataModel grabbedBet) {
        this(grabbedBet, placedBet.getSportMatch(), subMatchNamed(placedBet.getBetsGameType()));
    }

    private static SubMatchModel subMatchNamed(String name) {
        SubMatchModel subMatch = new SubMatchModel();
        subMatch.setName(name);
        return subMatch;
    }

    public MatchDetailsBetDataModel getBet() {
        return bet;
    }

    public MatchDetailsDataModel getMatch() {
        return match;
    }

    public long getGrabbedBetId() {
        return bet.getGrabbedBetId();
    }

    public stat getStatus() {
        return status;
    }

    public void setStatus(stat status) {
        this.status = status;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
