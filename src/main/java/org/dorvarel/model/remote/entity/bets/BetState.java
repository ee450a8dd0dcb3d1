package org.dorvarel.model.remote.entity.bets;

/**
 * State of a bet or bet list. ALL is not a server state: it is the "no filter" value of the bet
 * lists.
 */
public enum BetState {
    ALL, PENDING, WON, LOST, RETURNED, CANCELED, SOLD
}
