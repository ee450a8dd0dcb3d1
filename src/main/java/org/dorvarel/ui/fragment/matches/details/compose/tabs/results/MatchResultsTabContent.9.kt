package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.details.MatchBettingPopularBetModel
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.SnackbarHelper

private val TableHeaderBg = Color(0xFF25232E)

@Composable
private fun PopularBetsHeader() {
    Row(
        Modifier
            .fillMaxWidth()
            .background(TableHeaderBg)
            .padding(horizontal = 8.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // These header weights must match the cell weights in PopularBetRow (1.15, 0.38, 0.48,
        // 0.42), or the header and rows fall out of line.
        HeaderCell(stringResource(id = R.string.match_results_col_bet), Modifier.weight(1.15f))
        HeaderCell(stringResource(id = R.string.match_results_col_backed), Modifier.weight(0.38f), TextAlign.End)
        HeaderCell(stringResource(id = R.string.match_results_col_avg_odds), Modifier.weight(0.48f), TextAlign.End)
        HeaderCell(stringResource(id = R.string.match_results_col_hit), Modifier.weight(0.42f), TextAlign.End)
    }
}

@Composable
private fun PopularBetRow(
    model: MatchBettingPopularBetModel,
    oddType: OddType,
    animate: Boolean
) {
    // The context is read here during composition because the click lambda below is not composable
    // and cannot read LocalContext.
    val context = LocalContext.current
    val compactLabel = buildPopularBetCompactLabel(model)
    val fullLabel = buildPopularBetFullLabel(model)
    // If the full label is blank, a tap shows the compact label instead. The click is disabled
    // only when both labels are blank.
    val fullForDialog = fullLabel.ifBlank { compactLabel }
    // NaN or infinite percentages count as missing, so they show the dash rather than an icon.
    val hitPct = model.hitPct?.takeIf { it.isFinite() }
    val backed = rememberAnimatedLong(model.backed, animate)
    // Non-finite odds are passed as null, and a null result is shown as 0.0 in the odds format.
    val avg = rememberAnimatedDouble(model.avgOdds.takeIf { it.isFinite() }, animate) ?: 0.0

    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = compactLabel,
            style = cellStyle(ComposeUtils.AppColorPalette.White.color),
            modifier = Modifier
                .weight(1.15f)
                .clickable(enabled = fullForDialog.isNotBlank()) {
                    SnackbarHelper.showShort(context, fullForDialog)
                },
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = backed.toString(),
            style = cellStyle(ComposeUtils.AppColorPalette.GrayLight.color),
            modifier = Modifier.weight(0.38f),
            textAlign = TextAlign.End,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = formatOdds(oddType, avg),
            style = cellStyle(ComposeUtils.AppColorPalette.GrayLight.color),
            modifier = Modifier.weight(0.48f),
            textAlign = TextAlign.End,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Box(
            Modifier.weight(0.42f),
            contentAlignment = Alignment.CenterEnd
        ) {
            // This covers both an absent hitPct and a non-finite one.
            if (hitPct == null) {
                Text(
                    text = stringResource(id = R.string.match_results_em_dash),
                    style = cellStyle(ComposeUtils.AppColorPalette.Gray.color, allowFaint = true),
                    textAlign = TextAlign.End,
                    softWrap = false,
                    maxLines = 1
                )
            } else {
                when {
                    // The boundary is inclusive: 50.0 shows the won icon and 49.9 shows the lost
                    // icon.
                    hitPct >= 50.0 -> Image(
                        painter = painterResource(id = R.drawable.tip_won),
                        contentDescription = stringResource(id = R.string.full_won),
                        modifier = Modifier.size(16.dp)
                    )
                    else -> Image(
                        painter = painterResource(id = R.drawable.tip_lost),
                        contentDescription = stringResource(id = R.string.full_lost),
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }
    }
}
