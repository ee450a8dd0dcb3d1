package org.dorvarel.ui.fragment.bets.betslip.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.HapticFeedbackType

/**
 * The slip's place button: "Place bet (n)" for n bets, or the given text. It takes no tap while
 * the slip is empty or locked, or while loading.
 */
@Composable
fun PlaceBetButton(
    size: Int,
    isEmpty: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
    text: String? = null,
    modifier: Modifier = Modifier,
) {
    CommonButton(
        modifier = modifier.fillMaxWidth(),
        primary = true,
        title = text ?: (stringResource(R.string.betslip_place_bet) + if (size > 0) " ($size)" else ""),
        enabled = !isEmpty,
        loading = loading,
        onClick = onClick,
        hapticType = HapticFeedbackType.PlaceBetSuccess,
    )
}
