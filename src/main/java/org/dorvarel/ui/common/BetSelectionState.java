package org.dorvarel.ui.common;

/**
 * How a bet button shows: selectable, placed (in the bet slip), not offered, or locked.
 */
public enum BetSelectionState {
    BET_AVAILABLE,
    BET_NOT_AVAILABLE,
    BET_PUT,
    BET_LOCKED
}
