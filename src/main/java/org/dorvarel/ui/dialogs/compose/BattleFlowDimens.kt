/*
 * Holds the fixed dp and sp sizes shared by the battle flow screens in one object, so every
 * composable reads the same spacing, heights and fonts. The Bet-suffixed entries give the bet
 * screen tighter vertical values than the defaults: 18 against 24 padding, and top spacer bounds
 * of 10 to 21 against 12 to 24.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Отступы и размеры экранов battle flow. */
object BattleFlowDimens {
    val screenPaddingH = 24.dp
    val screenPaddingV = 24.dp
    val screenPaddingVBet = 18.dp
    /**
     * Min and max come as a pair, and each pair keeps min below max.
     */
    val topSpacerMin = 12.dp
    val topSpacerMax = 24.dp
    val topSpacerMinBet = 10.dp
    val topSpacerMaxBet = 21.dp

    val ticketBottomHeight = 33.dp
    val ticketBottomPaddingH = 12.dp
    val ticketBottomPaddingV = 6.dp

    val searchBarPaddingH = 12.dp
    val searchBarPaddingV = 10.dp
    val searchBarHeight = 30.dp
    /**
     * Font sizes use sp, so they follow the user's text scale, while the dp heights around them
     * stay fixed.
     */
    val searchBarFont = 13.sp
    val searchBarIcon = 20.dp

    val listPadding = 9.dp
    val listItemPaddingV = 9.dp
    val listItemPaddingH = 12.dp
    val listIconSize = 32.dp
    val listIconSpacer = 12.dp
    val listTextSize = 13.sp
    val errorTextSize = 13.sp
    val loadingMoreHeight = 36.dp
    /**
     * Narrow compared with the 12 dp horizontal list item padding, so the bar fits within the
     * item's edge inset.
     */
    val scrollbarWidth = 6.dp

    val matchItemPaddingV = 6.dp
    val matchDividerInset = 30.dp
    val teamImageSize = 38.dp
    val teamRowPadding = 12.dp

    val betMatchHeaderPaddingH = 12.dp
    val betMatchHeaderPaddingV = 9.dp
    val betInfoBarHeight = 48.dp
    val betInfoBottomInset = 46.dp
    val actionRowSpacing = 6.dp
    val actionPaddingH = 12.dp
    val actionPaddingV = 6.dp
    val topActionIcon = 30.dp
    val topActionSpacer = 36.dp
    val headerHeight = 40.dp
    val headerFont = 16.sp
    val headerPaddingStart = 9.dp
    val loadingSpacer = 12.dp
    val loadingText = 12.sp
    val errorPaddingH = 24.dp
    val betTabRowPaddingStart = 9.dp
    val betTabIcon = 20.dp
    val betTabSpacer = 6.dp
    val betGroupHeaderFont = 12.sp
    val betGroupHeaderPadding = 9.dp
    val betGroupLockIcon = 20.dp
    val betGroupCardPaddingH = 3.dp
}
