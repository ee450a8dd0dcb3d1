package org.dorvarel.ui.fragment.bets.sheet;

/**
 * The host (MainActivity) that keeps the betting sheet, so a dialog can bring it back.
 */
public interface BettingSheetProvider {
    BettingSheetHolder getBettingSheetHolder();
}
