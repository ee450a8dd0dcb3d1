package org.dorvarel.services.competitions.listener;

/**
 * Receives bet slip changes and clicks on locked bets from the competition screen.
 */
public interface CompetitionObserver {

    /**
     * Called when bet slip state is changed: bet added, removed, etc
     *
     * @param totalCoef - total coef
     * @param activeBets - amount of active bets
     * @param allBetsMade - boolean indicating whether all bets is selected
     */
    void onBetsChanged(double totalCoef, int activeBets, boolean allBetsMade);

    void onLockedBetClicked();
}
