/*
 * Holds the parts of the quick-bet "paper" ticket, each a self-contained composable. There is a
 * header with the title and ticket number, a league line with an optional logo, a route panel for
 * the Multi and Battle tabs, and a mode stamp at the foot. A placement overlay shows the
 * odds-check status and the stake over the paper. They share the paperInk, paperSecondary and
 * paperIvory colours, so they read as one printed ticket; they hold no state and each one draws
 * only what it is given.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.fragment.bets.OddsCheckPhase
import org.dorvarel.ui.fragment.bets.betlist.details.OddsCheckStatusPanel
import org.dorvarel.ui.fragment.bets.betlist.details.paperInk
import org.dorvarel.ui.fragment.bets.betlist.details.paperIvory
import org.dorvarel.ui.fragment.bets.betlist.details.paperSecondary
import org.dorvarel.ui.fragment.bets.sheet.compose.items.QuickBetTab
import org.dorvarel.utils.FormatHelper
import org.dorvarel.utils.OddHelper

/** Top line of the quick-bet paper: its title and, once known, the ticket number. */
@Composable
internal fun PaperQuickBetHeader(ticketId: Long?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the title take all the space left over, which pushes the ticket number
        // to the right edge of the row.
        Text(
            text = stringResource(R.string.quick_bet_title).uppercase(),
            modifier = Modifier.weight(1f),
            style = TextStyle(color = paperInk, fontSize = 13.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp),
        )
        // Before a ticket id exists, the title is drawn alone and still fills the row.
        if (ticketId != null) {
            Text(
                text = stringResource(R.string.quick_bet_ticket_number, ticketId),
                style = TextStyle(color = paperSecondary, fontSize = 11.sp),
            )
        }
    }
}

/** The league (or sport) of the bet with its small logo, as a ledger title. */
@Composable
internal fun PaperLeagueMark(title: String, logoUrl: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo and its 6 dp spacer are skipped when the URL is null or empty, so the title
        // then starts at the left edge. A long title is cut to one line with an ellipsis.
        if (!logoUrl.isNullOrEmpty()) {
            AsyncImage(
                model = logoUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape),
            )
            Spacer(Modifier.width(6.dp))
        }
        Text(
            text = title,
            style = TextStyle(color = paperSecondary, fontSize = 12.sp, fontWeight = FontWeight.Medium),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** The Multi and Battle tabs: what the mode does and where it leads. */
@Composable
internal fun QuickBetRoutePanel(headline: String, body: String, validationTag: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = QuickBetDimens.multiHintTopPadding,
                bottom = QuickBetDimens.multiHintBottomPadding,
                start = QuickBetDimens.multiHintHorizontalPadding,
                end = QuickBetDimens.multiHintHorizontalPadding,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = headline,
            style = TextStyle(color = paperInk, fontSize = QuickBetDimens.multiHintFontSize, fontWeight = FontWeight.Bold),
        )
        Text(
            text = body,
            style = TextStyle(color = paperSecondary, fontSize = 12.sp, textAlign = TextAlign.Center),
        )
        // The border is applied before the padding, so the rounded outline sits outside the 8 × 2
        // dp padding and draws the tag as a small box around the text.
        Text(
            text = validationTag,
            modifier = Modifier
                .border(1.dp, paperSecondary, RoundedCornerShape(6.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            style = TextStyle(color = paperSecondary, fontSize = 10.sp),
        )
    }
}

/** A stamp at the foot of the paper naming the selected mode. */
@Composable
internal fun PaperModeStampFooter(mode: QuickBetTab) {
    // The `when` covers every tab with no else branch, so adding a tab will not compile until it
    // gets a label here. QuickBetTabSelector's tabLabel has the same mapping.
    val label = when (mode) {
        QuickBetTab.SINGLE -> R.string.quick_bet_tab_single
        QuickBetTab.MULTI -> R.string.quick_bet_tab_multi
        QuickBetTab.BATTLE -> R.string.quick_bet_tab_battle
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.End,
    ) {
        // Both the outline and the text are drawn in faded ink (50 % and 60 % alpha), so the stamp
        // reads lighter than the ticket text.
        Text(
            text = stringResource(label).uppercase(),
            modifier = Modifier
                .border(1.dp, paperInk.copy(alpha = 0.5f), RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 1.dp),
            style = TextStyle(color = paperInk.copy(alpha = 0.6f), fontSize = 9.sp, fontWeight = FontWeight.Bold),
        )
    }
}

/** Drawn over the paper while the odds of the placed bet are checked, changed or failed. */
@Composable
internal fun QuickBetPlacementOverlay(
    phase: OddsCheckPhase,
    finalCoefficient: Double,
    oddType: OddType,
    topTabLabel: String?,
    stakeAmount: Long,
    modifier: Modifier = Modifier,
) {
    // The 94 % ivory background hides most of the paper beneath while letting it show faintly. The
    // caller's modifier sets the overlay's size and position.
    Column(
        modifier = modifier
            .background(paperIvory.copy(alpha = 0.94f))
            .padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The final odds, and any other odds the panel formats, go through the same oddType. The
        // displayed values therefore match the format used on the ticket.
        OddsCheckStatusPanel(
            phase = phase,
            oddsText = OddHelper.format(oddType, finalCoefficient),
            sportName = topTabLabel,
            formatOdds = { odds -> OddHelper.format(oddType, odds) },
        )
        // The stake is shown as the stake label, a space and the formatted betcoin amount.
        Text(
            text = stringResource(R.string.stake) + " " + FormatHelper.getShopBetcoinsFormated(stakeAmount),
            style = TextStyle(color = paperSecondary, fontSize = 12.sp),
        )
    }
}
