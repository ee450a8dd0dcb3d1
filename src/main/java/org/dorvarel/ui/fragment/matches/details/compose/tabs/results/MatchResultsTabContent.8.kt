package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.dorvarel.R
import org.dorvarel.model.remote.entity.matches.details.MatchBettingLeaderboardEntryModel
import org.dorvarel.ui.views.ComposeUtils

private val TableHeaderBg = Color(0xFF25232E)
private val AwardGold = ComposeUtils.AppColorPalette.Gold.color
private val AwardGreen = ComposeUtils.AppColorPalette.Green.color

@Composable
private fun LeaderboardHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(TableHeaderBg)
            .padding(horizontal = 8.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The weights here (0.12, 1, 0.42, 0.62, 0.42) must match the column weights in
        // LeaderboardRow, or the headers drift out of line with the row cells.
        HeaderCell(stringResource(id = R.string.match_results_col_rank), Modifier.weight(0.12f))
        HeaderCell(stringResource(id = R.string.match_results_col_user), Modifier.weight(1f))
        HeaderCell(
            stringResource(id = R.string.match_results_col_bets),
            Modifier.weight(0.42f),
            TextAlign.Center
        )
        HeaderCell(
            stringResource(id = R.string.match_results_col_profit),
            Modifier.weight(0.62f),
            TextAlign.End
        )
        HeaderCell(
            stringResource(id = R.string.match_results_col_roi),
            Modifier.weight(0.42f),
            TextAlign.End
        )
    }
}

/**
 * Draws one entry. The rank is 1-based: 1 gets the gold tint and border, and 1 to 3 get a bold
 * rank.
 */
@Composable
private fun LeaderboardRow(
    rank: Int,
    model: MatchBettingLeaderboardEntryModel,
    animate: Boolean,
    onClick: (() -> Unit)? = null
) {
    // The first place gets a gold tint and border
    val isFirst = rank == 1
    // Only the profit text is animated. Its color is chosen from the final model.profit, so the
    // color can differ from the sign of the number still animating.
    val animProfit = rememberAnimatedLong(model.profit, animate)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isFirst) AwardGold.copy(alpha = 0.10f) else Color.Transparent)
            .then(
                if (isFirst) Modifier.border(1.dp, AwardGold.copy(alpha = 0.28f))
                else Modifier
            )
            .padding(horizontal = 8.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = rank.toString(),
            modifier = Modifier.weight(0.12f),
            textAlign = TextAlign.Center,
            style = cellStyle(
                color = if (isFirst) AwardGold else ComposeUtils.AppColorPalette.Gray.color,
                bold = rank <= 3
            )
        )
        // Only the user cell is tappable, not the whole row. The name Text below has weight 1, one
        // line and an ellipsis, so a long name is cut off instead of pushing the other columns.
        Row(
            modifier = Modifier
                .weight(1f)
                .width(0.dp)
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            ResultsUserAvatar(
                photoUrl = model.photoUrl,
                size = 11.dp,
                highlighted = isFirst
            )
            // A null name shows as empty. A clickable name is drawn gold and bold, like the
            // first-place name.
            Text(
                text = model.name ?: "",
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = cellStyle(
                    color = if (isFirst || onClick != null) AwardGold
                    else ComposeUtils.AppColorPalette.White.color,
                    bold = isFirst || onClick != null
                )
            )
        }
        // Shows won over total bets, e.g. "3/5".
        Text(
            text = "${model.won}/${model.bets}",
            modifier = Modifier.weight(0.42f),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = cellStyle(ComposeUtils.AppColorPalette.GrayLight.color)
        )
        // A profit of exactly zero is drawn green.
        Text(
            text = formatSignedCompactBc(animProfit),
            modifier = Modifier.weight(0.62f),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = cellStyle(
                color = if (model.profit >= 0) AwardGreen else ComposeUtils.AppColorPalette.Red.color,
                bold = true
            )
        )
        // When formatSafePct returns null, the cell shows the em-dash string. Otherwise a "%" is
        // appended.
        Text(
            text = formatSafePct(model.roiPct)?.let { "$it%" }
                ?: stringResource(id = R.string.match_results_em_dash),
            modifier = Modifier.weight(0.42f),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = cellStyle(ComposeUtils.AppColorPalette.GrayLight.color)
        )
    }
}
