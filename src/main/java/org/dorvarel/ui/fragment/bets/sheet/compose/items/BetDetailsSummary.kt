/*
 * Draws the stake entry of the bet slip and the figures worked out from it. StakeInputField takes
 * the typed number, and this wrapper caps it at the balance before passing it up. The three
 * summary lines are built from the current amount, coefficient and high score on every
 * recomposition.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.FormatHelper
import org.dorvarel.utils.OddHelper

/**
 * The stake field with the slip's figures under it: total odds, the return (stake times odds) and
 * the user's best return, and a settings button. A typed stake above the balance is cut to the
 * balance.
 */
@Composable
fun BetDetailsSummary(
    amount: Long,
    onAmountChange: (Long) -> Unit,
    coefficient: Double,
    userAmount: Long,
    oddType: OddType,
    highScore: Int,
    onSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(top = 8.dp)) {
        Row(verticalAlignment = Alignment.Bottom) {
            Column(modifier = Modifier.weight(1f)) {
                // The cap is the balance floored at zero. Example: balance 500 and typed 800
                // reports 500; a balance of −20 gives a cap of 0, so any typed stake reports 0.
                // Only new input is capped, and an amount passed in from above is shown as given.
                StakeInputField(
                    amount = amount,
                    onAmountChange = { onAmountChange(it.coerceAtMost(userAmount.coerceAtLeast(0L))) },
                )
            }
            Image(
                painter = painterResource(R.drawable.settings_menu),
                contentDescription = stringResource(R.string.settings_odds_format),
                modifier = Modifier
                    .padding(start = 8.dp, bottom = 6.dp)
                    .size(28.dp)
                    .clickable(onClick = onSettingsClick),
            )
        }
        SummaryLine(stringResource(R.string.betslip_total_odds), OddHelper.format(oddType, coefficient))
        // The return uses the amount as passed in, so it follows the caller's value rather than
        // the raw typed text.
        SummaryLine(stringResource(R.string.betslip_return), FormatHelper.getTextFormattedMoney(OddHelper.potentialReturn(amount, coefficient)))
        // The Int high score is widened to Long so it can go through the same money formatter as
        // the return.
        SummaryLine(stringResource(R.string.betslip_your_best), FormatHelper.getTextFormattedMoney(highScore.toLong()))
    }
}

@Composable
private fun SummaryLine(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
        // The label takes the spare width, which keeps every value right-aligned in a column.
        Text(text = label, color = ComposeUtils.AppColorPalette.GrayLight.color, fontSize = 13.sp, modifier = Modifier.weight(1f))
        Text(text = value, color = ComposeUtils.AppColorPalette.White.color, fontSize = 13.sp)
    }
}
