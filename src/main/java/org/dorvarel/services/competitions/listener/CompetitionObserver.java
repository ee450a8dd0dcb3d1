package org.dorvarel.services.competitions.listener;

/**
 * Receives bet slip changes and clicks on locked bets from the competition screen.
 */
public interface CompetitionObserver {

    /**
     * Called when bet slip state is changed: bet added, removed, etc
     *
     * @param totalCoef - total coef
     * @param selectedBetsCount - amount of selected bets
     * @param isTouchEvent - whether a user's tap made the change
     */
    void onBetsChanged(double totalCoef, int selectedBetsCount, boolean isTouchEvent);

    void onLockedBetClicked();
}
