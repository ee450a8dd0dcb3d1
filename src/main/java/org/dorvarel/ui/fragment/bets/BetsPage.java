/*
 * Lists two values, BETLIST and BETSLIP, that select a bets page.
 */
package org.dorvarel.ui.fragment.bets;

public enum BetsPage {
    BETLIST, BETSLIP
}
