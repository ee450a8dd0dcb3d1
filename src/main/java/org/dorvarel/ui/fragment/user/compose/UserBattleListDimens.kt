/*
 * Holds fixed Compose dimensions as read-only values: dp sizes for spacing and shapes, and sp
 * sizes for text that scale with the user's font setting.
 */
package org.dorvarel.ui.fragment.user.compose

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * As a Kotlin object this is a single instance whose values are set once, on first access.
 */
object UserBattleListDimens {
    val cardCornerRadius = 12.dp
    val cardBorderWidth = 1.dp
    val cardPaddingH = 11.dp
    val cardPaddingV = 8.dp

    val leagueBottomPadding = 1.dp
    val dividerVerticalPadding = 8.dp
    val dividerHorizontalInset = 28.dp

    val listTopPadding = 8.dp
    val listHorizontalPadding = 8.dp
    val listItemSpacing = 8.dp
    /**
     * At 0.dp this margin adds no extra vertical space where it is applied.
     */
    val listItemVerticalMargin = 0.dp
    val loadingMoreHeight = 34.dp

    val teamImageSize = 26.dp
    val teamRowPadding = 9.dp
    val teamLogoInnerPadding = 3.dp

    val detPaddingV = 8.dp
    val detPaddingH = 6.dp
    val detCornerRadius = 8.dp

    val detAvatarSize = 19.dp
    val detAvatarNameSpacing = 4.dp

    /**
     * All three of these font sizes are 10.sp.
     */
    val detLabelFont = 10.sp
    val detAmountFont = 10.sp
    val detStatusFont = 10.sp
    val detCoinSize = 8.dp

    /**
     * The minimum of 62.dp and the maximum of 82.dp leave a 20.dp range for the width.
     */
    val detAcceptButtonMinWidth = 62.dp
    val detAcceptButtonMaxWidth = 82.dp
    val detAcceptButtonFont = 12.sp
    val detAcceptButtonHorizontalPadding = 8.dp
    val detAcceptButtonTextPadding = 1.dp
    val detAcceptButtonVerticalPadding = 6.dp

    val detCreatorSpacerWidth = 56.dp
}
