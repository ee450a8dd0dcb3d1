/*
 * Classifies a private-league round match from its settlement status and match state, and shows a
 * kickoff date and time. Exclusion and settlement come from a case-insensitive status string, and
 * the match state comes from the nested match info. The pick-lock, in-play and score checks
 * combine those two signals. nextUpcomingKickoff returns the earliest future kickoff among
 * non-excluded matches, and that Date can feed PrivateLeagueKickoffLabels.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import java.util.Date

import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.model.remote.entity.privateleague.PrivateClubCurrentRoundMatchDto
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.formattedDateWithoutYear
import org.dorvarel.utils.formattedTime

internal fun PrivateClubCurrentRoundMatchDto.isExcludedFromLeague(): Boolean =
    settlementStatus.equals("EXCLUDED", ignoreCase = true)

internal fun PrivateClubCurrentRoundMatchDto.isSettledInLeague(): Boolean =
    settlementStatus.equals("SETTLED", ignoreCase = true)

internal fun PrivateClubCurrentRoundMatchDto.isEligibleForPickProgress(): Boolean =
    !isExcludedFromLeague()

/**
 * A count of zero or below falls back to 2, so with maxBetsAllowedCount 0 and 2 placed picks the
 * match counts as fully picked.
 */
internal fun PrivateClubCurrentRoundMatchDto.maxPicksAllowed(): Int =
    maxBetsAllowedCount.takeIf { it > 0 } ?: 2

internal fun PrivateClubCurrentRoundMatchDto.isMatchFullyPicked(): Boolean =
    placedBetsCount >= maxPicksAllowed()

/**
 * Returns null when matchInfo is null, and the checks below treat that null as a match that has
 * not started.
 */
internal fun PrivateClubCurrentRoundMatchDto.resolveMatchState(): MatchState? =
    matchInfo?.let { MatchState.fromInt(it.matchState) }

/**
 * Excluded matches are never in play, but a match with no resolved state counts as still in play.
 */
internal fun PrivateClubCurrentRoundMatchDto.isMatchStillInPlay(): Boolean {
    if (isExcludedFromLeague()) return false
    return when (resolveMatchState()) {
        null, MatchState.SCHEDULED, MatchState.LIVE -> true
        else -> false
    }
}

/**
 * Checks run in order: a closed round locks every match, then excluded or settled status locks it,
 * and only then does the state decide. The when has no else, so a new MatchState value must be
 * added here.
 */
internal fun PrivateClubCurrentRoundMatchDto.isPickInteractionLocked(roundOpen: Boolean): Boolean {
    if (!roundOpen) return true
    if (isExcludedFromLeague() || isSettledInLeague()) return true

    return when (resolveMatchState()) {
        null, MatchState.SCHEDULED -> false
        MatchState.LIVE, MatchState.FINISHED, MatchState.PROCESSING, MatchState.CANCELED -> true
    }
}

internal fun PrivateClubCurrentRoundMatchDto.shouldShowMatchScore(): Boolean =
    when (resolveMatchState()) {
        MatchState.LIVE, MatchState.FINISHED, MatchState.PROCESSING -> true
        else -> false
    }

/**
 * With eligible kickoffs at now-1h, now+2h and now+30m, this returns now+30m. A kickoff equal to
 * nowMillis is skipped, and the result is null when no kickoff lies ahead.
 */
internal fun nextUpcomingKickoff(
    matches: List<PrivateClubCurrentRoundMatchDto>,
    nowMillis: Long = System.currentTimeMillis(),
): Date? =
    matches.asSequence()
        .filter { it.isEligibleForPickProgress() }
        .mapNotNull { dto -> dto.matchInfo?.date }
        .filter { it.time > nowMillis }
        .minByOrNull { it.time }

@Composable
internal fun PrivateLeagueKickoffLabels(
    date: Date?,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    weight: FontWeight = FontWeight.Bold,
    horizontal: Alignment.Horizontal = Alignment.CenterHorizontally,
) {
    val dateTxt = date?.formattedDateWithoutYear.orEmpty()
    val timeTxt = date?.formattedTime.orEmpty()
    // Nothing is drawn when date is null or both formatted strings are blank.
    if (dateTxt.isBlank() && timeTxt.isBlank()) return

    Column(
        modifier = modifier,
        horizontalAlignment = horizontal,
        verticalArrangement = Arrangement.Top,
    ) {
        if (dateTxt.isNotBlank()) {
            Text(
                text = dateTxt,
                color = ComposeUtils.AppColorPalette.Gray.color,
                fontSize = fontSize,
            )
        }
        // Only the time line uses the weight parameter, and each line appears only when its text
        // is not blank.
        if (timeTxt.isNotBlank()) {
            Text(
                text = timeTxt,
                color = ComposeUtils.AppColorPalette.Gray.color,
                fontSize = fontSize,
                fontWeight = weight,
            )
        }
    }
}
