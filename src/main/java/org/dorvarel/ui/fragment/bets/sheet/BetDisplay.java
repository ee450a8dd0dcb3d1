package org.dorvarel.ui.fragment.bets.sheet;

import java.util.List;

import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;

/**
 * Where the bet slip's bets are shown.
 */
public interface BetDisplay {
    void displayBets(List<BetModel> bets);

    void hideBets();

    void showBets();
}
