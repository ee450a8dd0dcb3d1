package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.ui.views.ComposeUtils

private val PaperDivider = Color(0xFFC9C3B6)
private val PaperSuccess = Color(0xFF15803D)
private val PaperLost = Color(0xFF9E4436)

/** Stake next to the potential or settled amount, separated by a thin divider. */
@Composable
internal fun AmountRow(
    state: BetState,
    stake: Long,
    potentialAmount: Long,
    settledAmount: Long,
    potential: Boolean,
    hideLabel: Boolean,
) {
    // The first matching branch wins, so hideLabel overrides every state. A PENDING bet picks
    // between two labels by the potential flag. WON and LOST share the payout label.
    val label = when {
        hideLabel -> null
        state == BetState.PENDING && potential -> stringResource(R.string.bet_paper_potential_return)
        state == BetState.PENDING -> stringResource(R.string.bet_paper_potential_win)
        state == BetState.WON -> stringResource(R.string.bet_paper_payout)
        state == BetState.LOST -> stringResource(R.string.bet_paper_payout)
        state == BetState.SOLD -> stringResource(R.string.bet_detail_bet_sold_for_label)
        else -> stringResource(R.string.bet_paper_stake_returned)
    }
    // Only PENDING shows potentialAmount. Every settled state, including SOLD, shows
    // settledAmount.
    val amount = if (state == BetState.PENDING) potentialAmount else settledAmount
    val ink = when (state) {
        BetState.PENDING -> PaperInk
        BetState.WON -> PaperSuccess
        BetState.LOST -> PaperLost
        else -> PaperInk
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both columns weigh 1f, so they split the row evenly. With a null label, the stake column
        // fills the whole row and no divider is drawn.
        AmountColumn(stringResource(R.string.quick_bet_stake), stake, PaperInk, Modifier.weight(1f))
        if (label != null) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .width(1.dp)
                    .height(28.dp)
                    .background(PaperDivider),
            )
            // Strips surrounding whitespace and any trailing ASCII or full-width colons from the
            // resource text before showing it as a column heading.
            AmountColumn(label.trim().trimEnd(':', '：'), amount, ink, Modifier.weight(1f))
        }
    }
}

/** Net result row: label on the left, signed amount with a coin icon on the right. */
@Composable
internal fun NetRow(
    state: BetState,
    stake: Long,
    payout: Long,
) {
    // For example, payout 250 and stake 100 give +150, and payout 0 gives -100. A zero net keeps
    // the secondary colour.
    val net = payout - stake
    // Only WON uses the profit label. Every other state uses the neutral result label.
    val label = if (state == BetState.WON) stringResource(R.string.bet_paper_net_profit)
    else stringResource(R.string.bet_paper_net_result)
    val netInk = when {
        net > 0 -> PaperSuccess
        net < 0 -> PaperLost
        else -> PaperSecondary
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = metaStyle(PaperSecondary))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = signedAmount(net),
                style = TextStyle(
                    color = netInk,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
            )
            CoinIcon(Modifier.padding(start = 4.dp).size(18.dp))
        }
    }
}
