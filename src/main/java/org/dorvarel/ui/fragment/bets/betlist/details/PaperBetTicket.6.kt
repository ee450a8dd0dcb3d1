package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.DateHelper
import org.dorvarel.utils.OddHelper
import org.dorvarel.utils.getFormattedDateWithoutYear
import org.dorvarel.utils.normalizeMatchTime

// Draws one leg of a multi-leg bet ticket.
@Composable
private fun MultiLeg(
    index: Int,
    item: BetsPlaceModel,
    oddType: OddType,
    onMatchClick: (Int, MatchState) -> Unit,
) {
    val match = item.sportMatch
    // A leg with no state is drawn as pending, so the odds pill, its text colour and the status
    // label always have a value.
    val state = item.state ?: BetState.PENDING
    // Falls back to the sport name when there is no league name. If both are missing it is blank
    // and the league line is not drawn.
    val league = match?.league?.name ?: match?.sport?.name.orEmpty()
    val metaLine = when {
        match == null -> ""
        // For live matches, period and clock are joined with " · " after blank parts are dropped.
        // If both are blank, the meta line is hidden rather than showing a lone separator.
        match.state == MatchState.LIVE -> listOf(
            normalizeMatchTime(match.currentPeriod),
            normalizeMatchTime(match.currentTime),
        ).filter { it.isNotBlank() }.joinToString(" · ")
        else -> "${match.date.getFormattedDateWithoutYear()} · ${DateHelper.getTime(match.date)}"
    }
    // Blank team names are dropped before joining, so a leg with one known team shows just that
    // name with no dash. A null match gives an empty string, which hides the teams row.
    val teams = match?.let {
        listOf(it.homeTeam?.name.orEmpty(), it.awayTeam?.name.orEmpty())
            .filter { n -> n.isNotBlank() }
            .joinToString(" – ")
    }.orEmpty()
    // Group name and game type are joined with " · " only when both are non-blank. Either one
    // alone is shown without a separator.
    val groupAndType = listOfNotNull(
        item.betGroup?.name?.toString()?.takeIf { it.isNotBlank() },
        item.betsGameType?.takeIf { it.isNotBlank() },
    ).joinToString(" · ")
    val betName = item.betName?.takeIf { it.isNotBlank() }.orEmpty()
    // A missing placed coefficient is formatted as 0.0, so the odds pill is always drawn.
    val odds = OddHelper.format(oddType, item.placedCoeficient ?: 0.0)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clickAnimation {
                // Taps on a leg without a match do nothing.
                match?.let { onMatchClick(it.id, it.state) }
            },
    ) {
        // Row 1: number + league + meta (time/live)
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .border(1.dp, Color(0xFFC7B38E), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = index.toString(),
                    style = TextStyle(
                        color = Color(0xFF8A5508), fontSize = 10.sp, fontWeight = FontWeight.Bold,
                        fontFamily = ComposeUtils.sfProFontFamily(),
                    ),
                )
            }
            // Weight makes this column take the width left beside the badge, which lets long
            // league and meta text ellipsize instead of pushing the row wider.
            Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                if (league.isNotBlank()) {
                    Text(
                        text = league, style = quietMetaStyle(paperSecondary),
                        overflow = TextOverflow.Ellipsis, maxLines = 1,
                    )
                }
                if (metaLine.isNotBlank()) {
                    Text(
                        text = metaLine, style = quietMetaStyle(paperSecondary),
                        overflow = TextOverflow.Ellipsis, maxLines = 1,
                    )
                }
            }
        }

        // Row 2: bold teams
        if (teams.isNotBlank()) {
            Text(
                text = teams,
                style = TextStyle(
                    color = paperInk, fontSize = 13.sp, fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(), lineHeight = 17.sp,
                ),
                overflow = TextOverflow.Ellipsis, maxLines = 2,
                modifier = Modifier.padding(top = 4.dp),
            )
        }

        // Row 3: selection + group/type (left) · odds pill (right)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight keeps the odds pill pinned to the right edge at its natural width.
            Column(modifier = Modifier.weight(1f)) {
                if (groupAndType.isNotBlank()) {
                    Text(
                        text = groupAndType, style = quietMetaStyle(paperSecondary),
                        overflow = TextOverflow.Ellipsis, maxLines = 2,
                    )
                }
                if (betName.isNotBlank()) {
                    Text(
                        text = betName,
                        style = TextStyle(
                            color = paperInk, fontSize = 13.sp, fontWeight = FontWeight.Bold,
                            fontFamily = ComposeUtils.sfProFontFamily(), lineHeight = 16.sp,
                        ),
                        overflow = TextOverflow.Ellipsis, maxLines = 2,
                        modifier = Modifier.padding(top = if (groupAndType.isNotBlank()) 2.dp else 0.dp),
                    )
                }
            }
            // Modifier order matters here. The first padding is outer spacing outside the clipped
            // pill, while the last padding sits inside the coloured background.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .heightIn(min = 24.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(multiOddsPillColor(state))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = odds,
                    style = TextStyle(
                        color = multiOddsTextColor(state),
                        fontSize = 14.sp, fontWeight = FontWeight.Bold,
                        fontFamily = ComposeUtils.sfProFontFamily(),
                    ),
                    maxLines = 1,
                )
            }
        }

        // Row 4: state label under the line
        Text(
            text = stringResource(legStatusRes(state)),
            style = TextStyle(
                color = accentColor(state), fontSize = 10.sp, fontWeight = FontWeight.SemiBold,
                fontFamily = ComposeUtils.sfProFontFamily(),
            ),
            maxLines = 1,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}
