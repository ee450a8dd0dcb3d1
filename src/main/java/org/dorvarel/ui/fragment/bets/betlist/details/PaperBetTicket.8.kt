package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.ui.views.ComposeUtils

private val PaperSuccess = Color(0xFF15803D)

// One selection row: optional tag and match lines above the market in bold,
// with the odds shown in a pill tinted by the selection's state.
@Composable
private fun SelectionLine(
    tag: String?,
    match: String,
    market: String,
    odds: String,
    selectionState: BetState,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight takes whatever width the pill leaves, so long match or market text is ellipsized
        // rather than pushing the odds off the row.
        Column(modifier = Modifier.weight(1f)) {
            // Null or blank tags and blank match lines are skipped, but the market line is always
            // drawn.
            if (!tag.isNullOrBlank()) {
                Text(text = tag, style = metaStyle(paperSecondary), maxLines = 1)
            }
            if (match.isNotBlank()) {
                Text(
                    text = match,
                    style = metaStyle(paperSecondary),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Text(
                text = market,
                style = TextStyle(
                    color = paperInk,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Modifier order matters: the first padding sits outside the clip and background, leaving
        // an 8dp untinted gap from the text column. The later padding lies inside the tinted pill.
        // The pill is at least 32dp tall.
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .heightIn(min = 32.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(oddsPillColor(selectionState))
                .padding(horizontal = 10.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Only a WON selection gets the success colour on its odds. Every other state uses
            // ink.
            Text(
                text = odds,
                style = TextStyle(
                    color = if (selectionState == BetState.WON) PaperSuccess else paperInk,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
            )
        }
    }
}
