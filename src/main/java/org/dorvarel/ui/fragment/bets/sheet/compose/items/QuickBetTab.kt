/*
 * Enumerates the three quick-bet tab choices: single, multi and battle.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose.items

enum class QuickBetTab {
    SINGLE,
    MULTI,
    BATTLE,
}
