package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.OddHelper

// Single-selection block of a paper bet ticket: the league row, the team and score row,
// the dashed rule and the selection line. Draws nothing when the bet has no match.
@Composable
internal fun SingleSelection(
    model: BetsPlaceModel,
    type: OddType,
    state: BetState,
    onMatchClick: (matchId: Int, matchState: MatchState) -> Unit,
    onLeagueClick: ((leagueId: Int, isLive: Boolean) -> Unit)?,
    onDividerPositioned: (LayoutCoordinates) -> Unit,
) {
    val match = model.sportMatch ?: return
    val title = match.league?.name ?: match.sport?.name ?: ""
    // Without a league the id falls back to 0, which the check below treats as no league, so the
    // row is not clickable even when the sport supplies the title.
    val leagueId = match.league?.id ?: 0
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (onLeagueClick != null && leagueId > 0) {
                    // The flag is true only for a LIVE match; every other state opens the league
                    // as not live.
                    Modifier.clickAnimation({ onLeagueClick(leagueId, match.state == MatchState.LIVE) })
                } else {
                    Modifier
                },
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null or blank photo drops both the image and its spacer, so the title stays centred
        // with no leading gap.
        val photoUrl = match.league?.photoUrl ?: match.sport?.photoUrl
        if (!photoUrl.isNullOrBlank()) {
            AsyncImage(
                model = photoUrl,
                contentDescription = null,
                modifier = Modifier.size(18.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(6.dp))
        }
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = paperSecondary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily(),
            ),
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clickAnimation({ onMatchClick(match.id, match.state) }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both teams take equal weight, so they split the space the score block leaves and the
        // score stays centred.
        TeamBlock(match.homeTeam?.name.orEmpty(), match.homeTeam?.photoUrl, Modifier.weight(1f))
        ScoreBlock(model, Modifier.padding(horizontal = 8.dp))
        TeamBlock(match.awayTeam?.name.orEmpty(), match.awayTeam?.photoUrl, Modifier.weight(1f))
    }
    // Reports the rule's coordinates to the caller after every layout pass, so the caller always
    // holds its current position.
    DashedRule(
        Modifier
            .padding(top = 6.dp, bottom = 6.dp)
            .onGloballyPositioned(onDividerPositioned),
    )
    // A missing placed coefficient is formatted as 0.0 instead of skipping the line.
    SelectionLine(
        model.betsGameType,
        model.betGroup?.name?.toString().orEmpty(),
        model.betName.orEmpty(),
        OddHelper.format(type, model.placedCoeficient ?: 0.0),
        state,
    )
}
