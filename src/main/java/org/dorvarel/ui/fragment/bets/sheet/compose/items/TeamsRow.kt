/*
 * Lays out one match row as three equal-width columns: home team, a middle column with the score
 * and time texts, and away team. Two parallel sets of parameters are each resolved with the elvis
 * operator, so the first set wins whenever it is non-null. Whether the middle column shows the
 * score or the kickoff text is decided once per composition by scoreShown. Both team columns are
 * drawn by TeamCell, which leaves out the logo or the name when it has none to show.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.ui.views.ComposeUtils

/**
 * A match's two teams, each with its logo and name, and between them the score (when shown) or
 * the time. Screens name the teams in two ways, both accepted: homeTeamName/homeTeamLogoUrl or
 * homeTeam/homePhoto (and the same for away). A highlighted side's name is gold; animationIndex
 * and justVerticalCenter only belong to the callers' own overlays and layout.
 */
@Composable
fun TeamsRow(
    homeTeamName: String? = null,
    awayTeamName: String? = null,
    homeTeamLogoUrl: String? = null,
    awayTeamLogoUrl: String? = null,
    homeScore: String? = null,
    awayScore: String? = null,
    justVerticalCenter: Boolean = false,
    showMatchScore: Boolean = true,
    showTimer: Boolean = false,
    highlightHome: Boolean = false,
    highlightAway: Boolean = false,
    animationIndex: Int = 0,
    homeTeam: String? = null,
    awayTeam: String? = null,
    homePhoto: String? = null,
    awayPhoto: String? = null,
    timePlusDateData: String? = null,
    timeData: String? = null,
    isStarted: Boolean = false,
    teamImageSize: Dp = 32.dp,
    horizontalPadding: Dp = 0.dp,
    onPaper: Boolean = false,
) {
    // onPaper switches the base text color to black for a light background. Highlighted names
    // replace this color with gold.
    val textColor = if (onPaper) ComposeUtils.AppColorPalette.Black.color else ComposeUtils.AppColorPalette.White.color
    // Only null falls through to homeTeam. An empty homeTeamName is kept as it is, so the name is
    // then hidden in TeamCell rather than replaced.
    val home = homeTeamName ?: homeTeam.orEmpty()
    val away = awayTeamName ?: awayTeam.orEmpty()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each of the three columns has weight 1f, so they split the width evenly. A blank
        // homeTeamLogoUrl is not replaced by homePhoto, because only null falls through.
        TeamCell(home, homeTeamLogoUrl ?: homePhoto, teamImageSize, if (highlightHome) ComposeUtils.AppColorPalette.Gold.color else textColor, Modifier.weight(1f))
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The score needs both scores and showMatchScore. Before kickoff it is also held back
            // while a kickoff text exists. Example: scores "2" and "1", timePlusDateData set,
            // isStarted false gives false, so the gray kickoff text shows; with isStarted true, "2
            // - 1" shows instead.
            val scoreShown = showMatchScore && homeScore != null && awayScore != null && (isStarted || timePlusDateData == null)
            if (scoreShown) {
                Text(text = "$homeScore - $awayScore", color = textColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
            // The kickoff text and the score never appear together, because this line checks
            // !scoreShown.
            if (timePlusDateData != null && !scoreShown) {
                Text(text = timePlusDateData, color = ComposeUtils.AppColorPalette.Gray.color, fontSize = 11.sp)
            }
            // timeData does not depend on scoreShown, so it can sit under either the score or the
            // kickoff text.
            if (timeData != null) {
                Text(text = timeData, color = ComposeUtils.AppColorPalette.Gold.color, fontSize = 12.sp)
            }
        }
        TeamCell(away, awayTeamLogoUrl ?: awayPhoto, teamImageSize, if (highlightAway) ComposeUtils.AppColorPalette.Gold.color else textColor, Modifier.weight(1f))
    }
}

@Composable
private fun TeamCell(name: String, logoUrl: String?, imageSize: Dp, color: androidx.compose.ui.graphics.Color, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A null or blank URL draws no image at all, and the cell keeps only its name.
        if (!logoUrl.isNullOrBlank()) {
            AsyncImage(
                model = logoUrl,
                contentDescription = name,
                modifier = Modifier.size(imageSize).clip(CircleShape),
            )
        }
        // An empty name draws nothing, so a cell with neither logo nor name stays empty but still
        // takes its third of the row.
        if (name.isNotEmpty()) {
            Text(
                text = name,
                color = color,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
