/*
 * Renders the score area of a paper-style bet ticket from a BetsPlaceModel. ScoreBlock reads the
 * model's sport match and, once the bet counts as started, draws two ScoreChip boxes with a dash
 * between them, then an optional bracketed line of period scores. Below that it draws a centred
 * subline whose content depends on the match state. The chips share the PaperGold fill and
 * paperInk text colour with the rest of the ticket.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.DateHelper
import org.dorvarel.utils.MatchUtils
import org.dorvarel.utils.getFormattedDateWithoutYear
import org.dorvarel.utils.isStarted
import org.dorvarel.utils.normalizeMatchTime

/**
 * Fill colour for the score chips; the 0xFF alpha byte makes it fully opaque.
 */
private val PaperGold = Color(0xFFFFB52E)

// ---------- Score block ----------

@Composable
internal fun ScoreBlock(model: BetsPlaceModel, modifier: Modifier = Modifier) {
    val match = model.sportMatch
    val started = model.isStarted()

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Scores are drawn only when both conditions hold, so a started bet without a match, or a
        // bet that has not started, goes straight to the subline.
        if (started && match != null) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // A null home score is shown as "0" rather than leaving the chip empty; the away
                // chip below follows the same rule.
                ScoreChip(match.scoreHome?.toInt()?.toString() ?: "0")
                Text(
                    text = "\u2013",
                    modifier = Modifier.padding(horizontal = 4.dp),
                    style = TextStyle(color = paperInk, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                )
                ScoreChip(match.scoreAway?.toInt()?.toString() ?: "0")
            }
            // Period scores are extracted from the raw result row, and a null row or a blank
            // extraction hides the bracketed line entirely.
            val periodScores = match.resultRow?.let { MatchUtils.extractPeriodScoresFromResultRaw(it) }
            if (!periodScores.isNullOrBlank()) {
                Text(
                    text = "(${periodScores})",
                    modifier = Modifier.padding(top = 2.dp),
                    style = metaStyle(paperSecondary)
                )
            }
        }
        // Live matches show period and clock (blank parts skipped); others show date and kick-off time
        val subline = when {
            // A missing match yields an empty subline, which the blank check below then
            // suppresses.
            match == null -> ""
            // Blank parts are filtered before joining, so with one part left no separator appears,
            // and with none the string is empty.
            match.state == MatchState.LIVE -> listOf(
                normalizeMatchTime(match.currentPeriod),
                normalizeMatchTime(match.currentTime)
            ).filter { it.isNotBlank() }.joinToString(" \u00B7 ")
            else -> "${match.date.getFormattedDateWithoutYear()} \u00B7 ${DateHelper.getTime(match.date)}"
        }
        // Skipping a blank subline avoids an empty Text that would still add its 4.dp top padding.
        if (subline.isNotBlank()) {
            Text(
                text = subline,
                modifier = Modifier.padding(top = 4.dp),
                style = metaStyle(paperSecondary).copy(textAlign = TextAlign.Center)
            )
        }
    }
}

@Composable
private fun ScoreChip(text: String) {
    // The clip comes before the background so the gold fill follows the rounded corners of the
    // fixed 28 by 24 dp box.
    Box(
        modifier = Modifier
            .size(width = 28.dp, height = 24.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(PaperGold),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = paperInk,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ComposeUtils.sfProFontFamily()
            )
        )
    }
}
