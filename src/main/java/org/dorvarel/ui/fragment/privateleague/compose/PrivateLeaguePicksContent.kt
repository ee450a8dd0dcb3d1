/*
 * Renders the picks screen for one private league round: a header with the round number and
 * status, a saved-picks counter, a lazy list of match cards and a Done button. The controller's
 * flows feed all state. Each card turns its grabbed bet sections into sorted bet-group cards and
 * sends taps to the controller as toggle, reject or submit calls. The card works out a
 * remaining-picks budget and hands it to each group, which rejects a new group once the budget
 * reaches zero. Total markets are cut down to the single Under/Over pair whose combined odds lie
 * nearest 4.0.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.model.remote.entity.matches.varieties.MatchVarietyBetModel
import org.dorvarel.model.remote.entity.matches.varieties.MatchVarietyBetOptionModel
import org.dorvarel.model.remote.entity.matches.varieties.MatchVarietyGroupBetsModel
import org.dorvarel.model.remote.entity.privateleague.PrivateClubBetGroupInfoDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubBetGroupSectionDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubGrabbedBetDto
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.rememberHapticFeedback
import org.dorvarel.ui.common.compose.HapticFeedbackType
import org.dorvarel.ui.fragment.matches.details.compose.tabs.betgorups.BetGroupCard
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components.LoadingView
import org.dorvarel.ui.fragment.privateleague.controller.MatchPickUiState
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeaguePicksController
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeaguePicksControllerImpl
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette
import org.dorvarel.utils.BetGroupsSortingUtils
import kotlin.math.abs

@Composable
fun PrivateLeaguePicksContent(
    controller: PrivateLeaguePicksController,
    onClickBack: () -> Unit,
    onMatchClick: (privateMatchId: Long, isAvailable: Boolean) -> Unit,
) {
    // All four controller flows are collected as Compose state, so a change in any of them
    // recomposes the screen.
    val round by controller.round.collectAsState()
    val matchStates by controller.matchStates.collectAsState()
    val isLoading by controller.isLoading.collectAsState()
    val isRoundOpen by controller.isRoundOpen.collectAsState()

    // Matches that fail isEligibleForPickProgress stay in the list below but are left out of both
    // numbers of the progress fraction.
    val eligiblePickMatches = matchStates.filter { it.match.isEligibleForPickProgress() }
    // A match counts as saved once its placed bets reach maxPicksAllowed: 2 placed of max 2
    // counts, 1 of 2 does not. Pending selections never count, and >= keeps a match counted if it
    // holds more than the max.
    val picksSavedCount = eligiblePickMatches.count { it.placedBets.size >= it.match.maxPicksAllowed() }
    val picksTotalCount = eligiblePickMatches.size

    // Empty for a missing or blank status; unknown statuses read as "upcoming".
    val roundStatusLabel = roundStatusLabel(round?.status)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColorPalette.Black.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Builds, for example, the gameweek title with the round index (0 while round is null),
        // followed by " · " and the status label only when that label is not blank.
        val title = buildString {
            append(stringResource(R.string.private_leagues_gameweek_title, round?.index ?: 0))
            if (roundStatusLabel.isNotBlank()) {
                append(" · ")
                append(roundStatusLabel)
            }
        }
        PrivateLeagueScreenHeader(title, onClickBack)

        // The full-screen loader appears only while no match states exist yet, so later reloads
        // keep the list visible. return@Column also skips the hint, the counter, the list and the
        // Done button.
        if (isLoading && matchStates.isEmpty()) {
            LoadingView(modifier = Modifier.fillMaxSize())
            return@Column
        }

        Text(
            text = stringResource(R.string.private_leagues_picks_hint),
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 4.dp),
            color = AppColorPalette.Gray.color,
            fontSize = 12.sp,
        )

        // Keyed on the (saved, total) pair, so the fraction animates when either number changes.
        // The new text fades and scales in over 160 ms while the old text leaves over 100 ms.
        AnimatedContent(
            targetState = picksSavedCount to picksTotalCount,
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 4.dp),
            transitionSpec = {
                (
                    fadeIn(animationSpec = tween(160)) +
                        scaleIn(animationSpec = tween(160), initialScale = 0.96f)
                    ).togetherWith(
                    fadeOut(animationSpec = tween(100)) +
                        scaleOut(animationSpec = tween(100), targetScale = 0.96f),
                )
            },
            label = "pl_picked_fraction",
        ) { (saved, total) ->
            Text(
                text = stringResource(
                    R.string.private_leagues_picks_saved_fraction_format,
                    saved,
                    total,
                ),
                color = AppColorPalette.Gray.color,
                fontSize = 12.sp,
            )
        }

        // weight(1f) gives the list all the leftover height, which keeps the Done button pinned at
        // the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keys by matchId, so each card's remembered state follows its match when the list
            // reorders. matchIds must be unique here, because LazyColumn rejects duplicate keys.
            items(
                items = matchStates,
                key = { it.match.matchId },
            ) { state ->
                val matchId = state.match.matchId
                // Cards are read-only only when isRoundOpen is false. The click callback passes,
                // as isAvailable, whether the match resolves to LIVE.
                MatchPickCard(
                    state = state,
                    isReadOnly = isRoundOpen == false,
                    onBetClick = { groupId, bet -> controller.toggleSelection(matchId, groupId, bet) },
                    onReject = { controller.notifyMaxPicksReached(matchId) },
                    onClick = { onMatchClick(matchId, state.match.resolveMatchState() == MatchState.LIVE) },
                    onSubmit = { controller.submitPending(matchId) },
                )
            }
        }
        // Done only calls onClickBack and submits nothing; each card submits its own pending picks
        // through onSubmit.
        CommonButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp, vertical = 12.dp),
            text = stringResource(R.string.private_leagues_done),
            onClick = onClickBack,
        )
    }
}

/**
 * Matches the round status without regard to case, so "processing" shows the settling text and
 * "settled" the finished text. Any other non-blank value shows as upcoming, and null or blank
 * gives "", which the title then leaves out.
 */
@Composable
internal fun roundStatusLabel(status: String?): String = when {
    status.equals("OPEN", ignoreCase = true) -> stringResource(R.string.private_leagues_round_status_open)
    status.equals("PROCESSING", ignoreCase = true) -> stringResource(R.string.private_leagues_round_status_settling)
    status.equals("SETTLED", ignoreCase = true) -> stringResource(R.string.private_leagues_round_status_finished)
    status.equals("SCHEDULED", ignoreCase = true) -> stringResource(R.string.private_leagues_round_status_upcoming)
    status.equals("CANCELLED", ignoreCase = true) -> stringResource(R.string.private_leagues_round_status_cancelled)
    !status.isNullOrBlank() -> stringResource(R.string.private_leagues_round_status_upcoming)
    else -> ""
}

// ─── Match pick card ──────────────────────────────────────────────────────────

@Composable
internal fun MatchPickCard(
    state: MatchPickUiState,
    isReadOnly: Boolean,
    onBetClick: (groupId: Long, bet: PrivateClubGrabbedBetDto) -> Unit,
    onReject: () -> Unit,
    onSubmit: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // MatchPickCard derives everything from one MatchPickUiState. It reports bet taps, rejected
    // taps, the confirm tap and header clicks through its callbacks and never changes the state
    // itself.
    val haptic = rememberHapticFeedback()
    val matchId = state.match.matchId
    // Remembered per matchId, so a reused list slot never carries another match's flag. The field
    // holds the isPlacing value from the previous run of the effect below.
    var wasSubmitting by remember(matchId) { mutableStateOf(false) }

    // Plays haptics only on the isPlacing true-to-false edge. For example, one run with isPlacing
    // true sets the flag; the next run with isPlacing false plays PlaceBetSuccess when error is
    // null and Reject otherwise. Changes to error or to the placed count also rerun the effect,
    // but without a prior true they play nothing.
    LaunchedEffect(state.isPlacing, state.error, state.placedBets.size) {
        if (wasSubmitting && !state.isPlacing) {
            if (state.error != null) {
                haptic(HapticFeedbackType.Reject)
            } else {
                haptic(HapticFeedbackType.PlaceBetSuccess)
            }
        }
        // Updated after the check so the next run compares against this run's value.
        wasSubmitting = state.isPlacing
    }

    val matchInfo = state.match.matchInfo
    val unknownTeam = stringResource(R.string.private_leagues_history_team_placeholder)
    val homeTeamName = matchInfo?.homeTeam?.name ?: unknownTeam
    val awayTeamName = matchInfo?.awayTeam?.name ?: unknownTeam
    val matchState = state.match.resolveMatchState()
    val excludedFromLeague = state.match.isExcludedFromLeague()
    // Receives whether picks are allowed (!isReadOnly). The result drives the locked label, group
    // blocking and whether the confirm button shows.
    val lockedForPicks = state.match.isPickInteractionLocked(!isReadOnly)
    val cardShape = RoundedCornerShape(16.dp)
    // Lists the groups that already hold a placed bet. Placed bets with a null group id are
    // dropped and block no group.
    val placedBetGroupIds = state.placedBets.mapNotNull { it.betTypeGroupId }.toSet()
    val effectiveMaxPicks = state.match.maxPicksAllowed()
    // Remaining budget: with max 3, 1 placed and 1 pending, this gives 1. It is floored at 0 so an
    // overshoot never goes negative.
    val maxPicksRemaining = (effectiveMaxPicks - state.placedBets.size - state.pendingSelections.size)
        .coerceAtLeast(0)
    // Expanded flags per group id, remembered per match and shared by all of this card's group
    // cards, which fill in true the first time they read an id.
    val betGroupSelections: MutableMap<Long, Boolean> = remember(matchId) { mutableStateMapOf() }
    // Full confirmation also requires that nothing is pending. Partial means at least one bet
    // placed, fewer than max, and none pending: max 2 with 1 placed and 0 pending is partial.
    val allPicksPlaced = state.placedBets.size >= effectiveMaxPicks && state.pendingSelections.isEmpty()
    val partialPicksPlaced = state.placedBets.isNotEmpty() &&
        state.placedBets.size < effectiveMaxPicks &&
        state.pendingSelections.isEmpty()

    // The first matching branch wins. Excluded outranks live, and the locked label shows only for
    // a match that is not excluded, live, finished, processing or canceled.
    val statusLabel: Pair<String, Color>? = when {
        excludedFromLeague ->
            stringResource(R.string.private_leagues_match_status_excluded) to AppColorPalette.Gray.color
        matchState == MatchState.LIVE ->
            stringResource(R.string.private_leagues_match_status_live) to AppColorPalette.Red.color
        matchState == MatchState.FINISHED || matchState == MatchState.PROCESSING ->
            stringResource(R.string.private_leagues_match_status_finished) to AppColorPalette.Gold.color
        matchState == MatchState.CANCELED ->
            stringResource(R.string.private_leagues_match_status_canceled) to AppColorPalette.Gray.color
        lockedForPicks ->
            stringResource(R.string.private_leagues_locked) to AppColorPalette.Gold.color
        else -> null
    }

    // Each score goes through toInt, and a missing side shows as 0, so a home score of 2 with no
    // away score reads "2:0".
    val scoreText = if (state.match.shouldShowMatchScore()) {
        "${matchInfo?.scoreHome?.toInt() ?: 0}:${matchInfo?.scoreAway?.toInt() ?: 0}"
    } else {
        null
    }

    // Groups ordered like the regular match screen; total markets keep only their main line.
    val betTypeGroups = remember(state.grabbedSections) {
        // Recomputed only when grabbedSections changes. The groups of every section are flattened
        // into one list, so the name sections here refers to group entries.
        val sections = state.grabbedSections
            ?.sections
            ?.flatMap { section -> section.groups }
            .orEmpty()
        // Builds temporary models only so BetGroupsSortingUtils can order them like the regular
        // match screen. Entries with a null group are dropped, and a bet counts as available only
        // when it is flagged available and has a positive grabbedBetId.
        val groupModels = sections.mapNotNull { section ->
            section.group?.let { group ->
                MatchVarietyGroupBetsModel(
                    MatchVarietyBetModel(
                        id = group.id,
                        name = group.name ?: "",
                        displayColumns = group.displayColumns,
                    ),
                    section.bets.map { bet ->
                        MatchVarietyBetOptionModel(
                            bet.grabbedBetId,
                            bet.grabbedCoefficient,
                            bet.betTypeId.toInt(),
                            bet.isAvailable && bet.grabbedBetId > 0L,
                            bet.betName ?: "",
                        )
                    },
                )
            }
        }
        val sortedGroups = BetGroupsSortingUtils.sortBetGroups(groupModels)
        // associateBy keeps the last entry for each group id, so entries that share a group id
        // collapse into one.
        val sectionsByGroupId = sections.associateBy { it.group?.id }
        // Maps the sorted models back to the original DTOs and reorders each group's bets to the
        // sorted option order. A bet whose grabbedBetId is not found is dropped.
        sortedGroups.mapNotNull { model ->
            sectionsByGroupId[model.group.id]?.let { section ->
                val betsById = section.bets.associateBy { it.grabbedBetId }
                var orderedBets = model.bets.mapNotNull { betsById[it.grabbedBetId] }
                // Total markets keep only one Under/Over pair; all other groups keep all of their
                // bets.
                if (isPrivateLeagueTotalGroup(section.group)) {
                    orderedBets = limitPrivateLeagueTotalToMainLines(orderedBets, 1)
                }
                // copy keeps the entry's group and other fields and replaces only its bets.
                section.copy(bets = orderedBets)
            }
        }
    }

    // The first match wins: excluded, then fully confirmed, then pending (count plus summed
    // scorePoints), then partial (placed of max plus points). For example, two pending picks worth
    // 3 and 5 show count 2 and 8 points. Both remaining branches show the no-picks text.
    val pickStatusText = when {
        excludedFromLeague -> stringResource(R.string.private_leagues_match_status_excluded)
        allPicksPlaced -> stringResource(R.string.private_leagues_picks_confirmed)
        state.pendingSelections.isNotEmpty() -> stringResource(
            R.string.private_leagues_pending_picks,
            state.pendingSelections.size,
            state.pendingSelections.values.sumOf { it.scorePoints },
        )
        partialPicksPlaced -> stringResource(
            R.string.private_leagues_partial_picks_confirmed,
            state.placedBets.size,
            effectiveMaxPicks,
            state.placedBets.sumOf { it.scorePoints },
        )
        state.placedBets.isEmpty() && lockedForPicks -> stringResource(R.string.private_leagues_no_picks_yet)
        else -> stringResource(R.string.private_leagues_no_picks_yet)
    }
    // The color is gold only when all picks are confirmed on a match that is not excluded, and it
    // fades between colors over 220 ms.
    val pickStatusColor by animateColorAsState(
        targetValue = when {
            excludedFromLeague -> AppColorPalette.Gray.color
            allPicksPlaced -> AppColorPalette.Gold.color
            else -> AppColorPalette.Gray.color
        },
        animationSpec = tween(220),
        label = "pl_pick_status_color",
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColorPalette.ScreenBackground.color, cardShape)
            .border(1.dp, AppColorPalette.Gray.color.copy(alpha = 0.25f), cardShape)
            .animateContentSize(animationSpec = tween(220))
            .padding(14.dp),
    ) {
        // The header row is clickable, with selection haptics, only when matchId is positive.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickAnimation(
                    enabled = state.match.matchId > 0L,
                    onClick = onClick,
                    haptic = HapticFeedbackType.Selection,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = homeTeamName,
                modifier = Modifier.weight(1f),
                color = AppColorPalette.White.color,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Score / status — small inline column between the two team names.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (scoreText != null) {
                    Text(
                        text = scoreText,
                        color = AppColorPalette.White.color,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // Receives the match date, which is null when matchInfo is missing.
                PrivateLeagueKickoffLabels(matchInfo?.date)
                statusLabel?.let { (text, color) ->
                    Text(
                        text = text,
                        color = color,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }

            Text(
                text = awayTeamName,
                modifier = Modifier.weight(1f),
                color = AppColorPalette.White.color,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        Text(
            text = stringResource(
                R.string.private_leagues_max_picks_format,
                effectiveMaxPicks,
            ),
            modifier = Modifier.padding(top = 6.dp),
            color = AppColorPalette.Gray.color,
            fontSize = 11.sp,
        )
        // The MAX_PICKS error code gets its own inline message that names the limit. Every other
        // code appears in the localized message at the bottom instead.
        AnimatedVisibility(
            visible = state.error == "MAX_PICKS",
            enter = fadeIn(animationSpec = tween(160)),
            exit = fadeOut(animationSpec = tween(120)),
        ) {
            Text(
                text = stringResource(
                    R.string.private_leagues_max_picks_error,
                    effectiveMaxPicks,
                ),
                modifier = Modifier.padding(top = 4.dp),
                color = AppColorPalette.Red.color,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }

        // While grabbed bets load, a 48dp loader stands in for all of the bet groups.
        if (state.isLoadingGrabbed) {
            Spacer(modifier = Modifier.height(12.dp))
            LoadingView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
            )
        } else {
            // Draws one card per sorted group. The reject callback plays the Reject haptic before
            // it tells the controller.
            betTypeGroups.forEach { groupInfo ->
                PrivateLeagueBetGroup(
                    section = groupInfo,
                    state = state,
                    lockedForPicks = lockedForPicks,
                    placedBetGroupIds = placedBetGroupIds,
                    maxPicksRemaining = maxPicksRemaining,
                    betGroupSelections = betGroupSelections,
                    allPicksPlaced = allPicksPlaced,
                    onBetClick = onBetClick,
                    onReject = {
                        haptic(HapticFeedbackType.Reject)
                        onReject()
                    },
                )
            }
        }

        // Only the text and color of the status animate; the weight switches at once.
        val pickStatusWeight = if (allPicksPlaced) FontWeight.SemiBold else FontWeight.Normal
        AnimatedContent(
            targetState = pickStatusText,
            modifier = Modifier.padding(top = 4.dp),
            transitionSpec = {
                (
                    fadeIn(animationSpec = tween(160)) +
                        scaleIn(animationSpec = tween(160), initialScale = 0.98f)
                    ).togetherWith(fadeOut(animationSpec = tween(100)))
            },
            label = "pl_pick_status_text",
        ) { text ->
            Text(
                text = text,
                color = pickStatusColor,
                fontSize = 12.sp,
                fontWeight = pickStatusWeight,
            )
        }
        // Appears only while the match is unlocked and has pending selections. While isPlacing is
        // true, the button is disabled and shows a spinner, so taps during a submit do nothing.
        AnimatedVisibility(
            visible = !lockedForPicks && state.pendingSelections.isNotEmpty(),
            enter = fadeIn(animationSpec = tween(180)) +
                expandVertically(animationSpec = tween(220)),
            exit = fadeOut(animationSpec = tween(140)) +
                shrinkVertically(animationSpec = tween(180)),
        ) {
            Column {
                Spacer(modifier = Modifier.height(10.dp))
                CommonButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.private_leagues_confirm_picks),
                    isPrimary = true,
                    enabled = !state.isPlacing,
                    onClick = onSubmit,
                    isLoading = state.isPlacing,
                )
            }
        }
        // Shows any error except MAX_PICKS, localized by the controller implementation's helper
        // with the current Context.
        AnimatedVisibility(
            visible = state.error != null && state.error != "MAX_PICKS",
            enter = fadeIn(animationSpec = tween(160)),
            exit = fadeOut(animationSpec = tween(120)),
        ) {
            val context = LocalContext.current
            Text(
                text = state.error?.let { code ->
                    PrivateLeaguePicksControllerImpl.localizePlaceBetError(
                        reason = code,
                        context = context,
                    )
                }.orEmpty(),
                modifier = Modifier.padding(top = 4.dp),
                color = AppColorPalette.Red.color,
                fontSize = 12.sp,
            )
        }
    }
}

@Composable
private fun PrivateLeagueBetGroup(
    section: PrivateClubBetGroupSectionDto,
    state: MatchPickUiState,
    lockedForPicks: Boolean,
    placedBetGroupIds: Set<Long>,
    maxPicksRemaining: Int,
    betGroupSelections: MutableMap<Long, Boolean>,
    allPicksPlaced: Boolean,
    onBetClick: (groupId: Long, bet: PrivateClubGrabbedBetDto) -> Unit,
    onReject: () -> Unit,
) {
    // Draws nothing, not even the spacer, when the entry has no group.
    val betGroup = section.group ?: return
    val groupId = betGroup.id
    // A group counts as selected when it has a placed bet or a pending selection.
    // pendingSelections is keyed by group id, so a group holds at most one pending pick.
    val placed = placedBetGroupIds.contains(groupId)
    val pending = state.pendingSelections.containsKey(groupId)
    val isSelectedGroup = placed || pending
    // A group that is already pending can still change its pick when the budget is zero.
    val canAddGroup = maxPicksRemaining > 0 || pending
    val unavailableMarket = !betGroup.userAvailable
    // Taps are blocked while picks are locked, once this group has a placed bet, or while a submit
    // is in flight.
    val selectionBlocked = lockedForPicks || placed || state.isPlacing
    val bets = section.bets
    // Rebuilt only when the entry changes, using the same availability rule as the sorting step.
    val betOptions = remember(section) {
        bets.map { bet ->
            MatchVarietyBetOptionModel(
                bet.grabbedBetId,
                bet.grabbedCoefficient,
                bet.betTypeId.toInt(),
                bet.isAvailable && bet.grabbedBetId > 0L,
                bet.betName ?: "",
            )
        }
    }
    // getOrPut writes true into the shared map the first time a group id is read, so groups start
    // expanded.
    val isExpanded = betGroupSelections.getOrPut(groupId) { true }
    // Placed bets are matched back to this group's bets by betTypeId and betTypeParam; the first
    // match wins and non-positive ids are skipped. The pending pick adds its own grabbedBetId.
    val selectedBetIds = buildSet {
        state.placedBets.forEach { bet ->
            if (bet.betTypeGroupId != groupId) return@forEach
            val grabbedBetId = bets.firstOrNull { grabbedBet ->
                grabbedBet.betTypeId == bet.betTypeId &&
                    grabbedBet.betTypeParam == bet.betTypeParam
            }?.grabbedBetId

            if (grabbedBetId != null && grabbedBetId > 0L) {
                add(grabbedBetId)
            }
        }

        val pendingGrabbedBetId = state.pendingSelections[groupId]?.grabbedBetId
        if (pendingGrabbedBetId != null && pendingGrabbedBetId > 0L) {
            add(pendingGrabbedBetId)
        }
    }
    // Once all picks are placed, unselected groups dim to 0.38 alpha while selected ones get a
    // gold border; both change over 280 ms.
    val groupAlpha by animateFloatAsState(
        targetValue = if (allPicksPlaced && !isSelectedGroup) 0.38f else 1f,
        animationSpec = tween(280),
        label = "pl_group_dim",
    )
    val borderColor by animateColorAsState(
        targetValue = when {
            allPicksPlaced && isSelectedGroup ->
                AppColorPalette.Gold.color
            else -> Color.Transparent
        },
        animationSpec = tween(280),
        label = "pl_group_border",
    )
    Spacer(modifier = Modifier.height(12.dp))
    val cardAlphaModifier = Modifier
        .alpha(groupAlpha)
        .border(
            width = 1.5.dp,
            color = borderColor,
            shape = RoundedCornerShape(4.dp),
        )
    // The card reports a betTypeId, and the first bet in this group with that id is used, so bets
    // that share a betTypeId resolve to the first one.
    BetGroupCard(
        modifier = cardAlphaModifier,
        groupName = betGroup.name ?: "",
        bets = betOptions,
        type = OddType.DECIMAL,
        isExpanded = isExpanded,
        selectedBetIds = selectedBetIds,
        onExpandToggle = {
            betGroupSelections[groupId] = !isExpanded
        },
        onBetClick = { betTypeId, _ ->
            val bet = bets.firstOrNull { it.betTypeId.toInt() == betTypeId } ?: return@BetGroupCard
            if (unavailableMarket) {
                // For an unavailable market the tap goes to the controller before the lock, placed
                // and budget checks are made.
                onBetClick(groupId, bet)
                return@BetGroupCard
            }
            if (selectionBlocked) return@BetGroupCard
            if (bet.isAvailable && bet.grabbedBetId > 0L) {
                // With no budget left and this group not pending, the tap is rejected. Otherwise
                // it goes to the controller's toggle. Taps on bets that are unavailable or have a
                // non-positive id are ignored without feedback.
                if (!pending && !canAddGroup) {
                    onReject()
                } else {
                    onBetClick(groupId, bet)
                }
            }
        },
        isLocked = unavailableMarket,
        position = 0,
        // The card's one variety is the active one; BetGroupCard disables the bets of others.
        isActive = true,
    )
}

/**
 * Treats group id 4, or any name containing "Total" in any case, as a totals market. A null group
 * is never one.
 */
private fun isPrivateLeagueTotalGroup(group: PrivateClubBetGroupInfoDto?): Boolean {
    if (group == null) return false
    if (group.id == 4L) return true
    return (group.name ?: "").contains("Total", ignoreCase = true)
}

// Keeps the Under/Over pairs whose combined odds are closest to 4.0.
private fun limitPrivateLeagueTotalToMainLines(
    bets: List<PrivateClubGrabbedBetDto>,
    maxLines: Int = 1,
): List<PrivateClubGrabbedBetDto> {
    // Empty input or a non-positive maxLines gives an empty list.
    if (bets.isEmpty() || maxLines <= 0) return emptyList()
    // Bets are split by name. A name containing both words lands in both lists, and a name with
    // neither is dropped.
    val unders = bets.filter { (it.betName ?: "").contains("Under", ignoreCase = true) }
    val overs = bets.filter { (it.betName ?: "").contains("Over", ignoreCase = true) }
    val fallbackCount = maxLines * 2
    // Without both sides, returns the first maxLines * 2 bets in their given order, so 2 bets for
    // maxLines 1.
    if (unders.isEmpty() || overs.isEmpty()) return bets.take(fallbackCount)

    // Each Over is used at most once. Each Under takes the first unused Over with the same
    // betTypeParam, and an Under with no such Over is dropped.
    val usedOverIds = LinkedHashSet<Long>()
    val pairs = unders.mapNotNull { under ->
        val over = overs.firstOrNull { candidate ->
            !usedOverIds.contains(candidate.grabbedBetId) && candidate.betTypeParam == under.betTypeParam
        } ?: return@mapNotNull null
        usedOverIds.add(over.grabbedBetId)
        // Scores each pair by its distance from 4.0. For example, Under 1.9 with Over 2.0 gives
        // |4.0 − 3.9| = 0.1, which beats 1.5 with 2.8 at 0.3.
        Triple(under, over, abs(4.0 - (under.grabbedCoefficient + over.grabbedCoefficient)))
    }
    // sortedBy is stable, so tied pairs keep the order of the Unders.
    val mainLines = pairs.sortedBy { it.third }.take(maxLines)
    // Falls back to the first bets when no Under found a matching Over.
    if (mainLines.isEmpty()) return bets.take(fallbackCount)

    // Returns all chosen Unders by line, then all Overs by line; with maxLines 1 this is [Under,
    // Over].
    val mainUnders = mainLines.map { it.first }.sortedBy { it.betTypeParam }
    val mainOvers = mainLines.map { it.second }.sortedBy { it.betTypeParam }
    return mainUnders + mainOvers
}
