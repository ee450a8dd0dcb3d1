/*
 * Draws one fixed-size match card from a HomeMatchUi: a header with the league name and a live
 * tag, a teams block with the score or the start time between the two teams, and a row of three
 * odd buttons. The card as a whole is clickable and reports the match id, while each OddButton is
 * clickable on its own and passes its HomeMatchOddUi to onOddSelected. Selection state arrives as
 * lambdas that are read during composition. isValidating dims the odds row and disables all three
 * buttons together. Team and OddButton are RowScope extensions so that weight(1f) can split each
 * row evenly.
 */
package org.dorvarel.ui.fragment.home.compose.matches

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.fragment.feed.compose.Avatar
import org.dorvarel.ui.fragment.home.compose.HomeColors
import org.dorvarel.ui.fragment.home.compose.HomeMatchOddUi
import org.dorvarel.ui.fragment.home.compose.HomeMatchUi
import org.dorvarel.utils.OddHelper

/** One match: league, teams, score (live) or start time, and the 1 / X / 2 odd buttons. */
@Composable
fun HomeMatchCard(
    match: HomeMatchUi,
    onMatchClick: (Long) -> Unit,
    selectedOddsFormat: OddType,
    isHomeSelected: () -> Boolean,
    isDrawSelected: () -> Boolean,
    isAwaySelected: () -> Boolean,
    onOddSelected: (HomeMatchOddUi) -> Unit,
    modifier: Modifier = Modifier,
    isValidating: Boolean = false,
    isOddLocked: (HomeMatchOddUi) -> Boolean = { false },
) {
    // clickable comes before padding, so a tap anywhere on the card, padded edge included, reports
    // the match id. clip comes before background, so both stay inside the rounded corners.
    Column(
        modifier = modifier
            .width(HomeMatchCardWidth)
            .height(HomeMatchCardHeight)
            .clip(RoundedCornerShape(16.dp))
            .background(HomeColors.card)
            .clickable { onMatchClick(match.matchId) }
            .padding(HomeMatchCardContentPadding),
        verticalArrangement = Arrangement.spacedBy(HomeMatchCardSectionGap),
    ) {
        // The header has a fixed height, so the teams and odds blocks sit at the same place
        // whether or not the live tag is shown.
        Row(modifier = Modifier.height(HomeMatchCardHeaderHeight), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the league name whatever width the live tag leaves, and a long name
            // is cut to one ellipsized line.
            Text(
                text = match.leagueName,
                style = HomeColors.text(11.sp, HomeColors.muted),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )
            if (match.isLive) {
                Text(text = stringResource(id = R.string.live), style = HomeColors.text(11.sp, HomeColors.red, FontWeight.Bold))
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(HomeMatchCardTeamsBlockHeight),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Team(match.homeName, match.homePhotoUrl)
            // A live match shows the score, with a missing side drawn as 0; scoreHome 2 with
            // scoreAway null gives "2 : 0". Any other match shows startTime. The fixed centre
            // width keeps the two Team columns the same size.
            Text(
                text = if (match.isLive) {
                    "${match.scoreHome ?: 0} : ${match.scoreAway ?: 0}"
                } else {
                    match.startTime
                },
                style = HomeColors.text(if (match.isLive) 22.sp else 14.sp, HomeColors.white, FontWeight.Bold),
                textAlign = TextAlign.Center,
                modifier = Modifier.width(HomeMatchCardCenterColumnWidth),
            )
            Team(match.awayName, match.awayPhotoUrl)
        }
        // While isValidating is set, the whole row is drawn at half alpha, and !isValidating
        // reaches every button below as its enabled flag.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(HomeMatchCardOddsRowHeight)
                .alpha(if (isValidating) 0.5f else 1f),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The selection lambdas are invoked here, once per composition, so each button
            // receives a plain Boolean.
            OddButton(match.homeOdd, isHomeSelected(), selectedOddsFormat, !isValidating, isOddLocked, onOddSelected)
            OddButton(match.drawOdd, isDrawSelected(), selectedOddsFormat, !isValidating, isOddLocked, onOddSelected)
            OddButton(match.awayOdd, isAwaySelected(), selectedOddsFormat, !isValidating, isOddLocked, onOddSelected)
        }
    }
}

/**
 * A team is an avatar over its name, centred in a column that takes an equal weighted share of the
 * teams row. The name wraps to two lines and is ellipsized beyond that.
 */
@Composable
private fun RowScope.Team(name: String, photoUrl: String?) {
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Avatar(url = photoUrl, name = name, size = 40)
        Text(
            text = name,
            style = HomeColors.text(12.sp, HomeColors.white, FontWeight.SemiBold),
            maxLines = 2,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * One of three equal-width odd buttons. A null odd draws a dash and can never be clicked, because
 * usable is false for it.
 */
@Composable
private fun RowScope.OddButton(
    odd: HomeMatchOddUi?,
    selected: Boolean,
    oddType: OddType,
    enabled: Boolean,
    isOddLocked: (HomeMatchOddUi) -> Boolean,
    onOddSelected: (HomeMatchOddUi) -> Unit,
) {
    // usable needs an odd that is available and not locked. With isAvailable true and isOddLocked
    // true it is false, so the button fades to 0.3 alpha and ignores taps. The selected colour is
    // still applied to an unusable button.
    val usable = odd != null && odd.isAvailable && !isOddLocked(odd)
    // The taller locked height applies only when an odd exists and is locked. A tap goes through
    // only when the odd is usable and the card-level enabled flag is also true.
    Column(
        modifier = Modifier
            .weight(1f)
            .height(if (odd != null && isOddLocked(odd)) HomeMatchCardLockedOddsButtonHeight else HomeMatchCardOddsRowHeight)
            .clip(RoundedCornerShape(10.dp))
            .background(if (selected) HomeColors.oddSelected else HomeColors.oddIdle)
            .alpha(if (usable) 1f else 0.3f)
            .clickable(enabled = usable && enabled) { odd?.let(onOddSelected) },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The label sits above the coefficient, which is formatted by OddHelper.format for the
        // chosen oddType.
        if (odd != null) {
            Text(text = odd.label, style = HomeColors.text(10.sp, HomeColors.muted), maxLines = 1)
            Text(
                text = OddHelper.format(oddType, odd.coefficient),
                style = HomeColors.text(13.sp, HomeColors.white, FontWeight.Bold),
                maxLines = 1,
            )
        } else {
            Text(text = "-", style = HomeColors.text(13.sp, HomeColors.muted))
        }
    }
}
