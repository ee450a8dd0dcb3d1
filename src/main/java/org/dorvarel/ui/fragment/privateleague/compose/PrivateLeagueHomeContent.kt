/*
 * Renders a private league's home screen from the state flows of PrivateLeagueHomeController.
 * Every flow is collected once at the top, and pick progress, banner state and chip rounds are
 * derived from them. The body then shows a loading view, an error view with retry, or a LazyColumn
 * of sections. Buttons either call controller methods or pass names, codes and ids up through the
 * callback parameters, leaving navigation to the caller. The member history dialog is drawn
 * outside the column whenever the controller holds one, and the helpers below take plain values
 * and callbacks rather than the controller.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil3.compose.AsyncImage
import java.text.DecimalFormat
import org.dorvarel.R
import org.dorvarel.model.remote.entity.privateleague.PrivateClubCurrentRoundMatchDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubRoundSummaryDto
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components.LoadingView
import org.dorvarel.ui.fragment.privateleague.controller.MemberRoundHistoryUi
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeagueHomeController
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeagueLeaderboardScope
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.formattedDateWithoutYear
import org.dorvarel.utils.formattedTime

/**
 * Home of one private league: admin invite actions, the playable round banner, the scoring round,
 * the leaderboard with its scope chips, the current round's matches, join requests (admins) and
 * payouts. A tap on a leaderboard row opens that member's history.
 */
@Composable
fun PrivateLeagueHomeContent(
    controller: PrivateLeagueHomeController,
    onBack: () -> Unit,
    onInviteFriendsRequested: (clubName: String?, inviteCode: String?) -> Unit,
    onShareInviteCodeRequested: (inviteCode: String?) -> Unit,
    onOpenPicks: (clubId: String) -> Unit,
    onOpenMatchDetails: (matchId: Long) -> Unit,
) {
    // The State object is kept besides its value, so that lambdas built during this composition
    // can read a club that arrives later.
    val clubState = controller.club.collectAsState()
    val club = clubState.value
    val leaderboard by controller.leaderboard.collectAsState()
    val rounds by controller.rounds.collectAsState()
    val currentMatches by controller.currentMatches.collectAsState()
    val joinRequests by controller.joinRequests.collectAsState()
    val payouts by controller.payouts.collectAsState()
    val scopeState = controller.leaderboardScope.collectAsState()
    val isLoading by controller.isLoading.collectAsState()
    val isLeaderboardLoading by controller.isLeaderboardLoading.collectAsState()
    val errorMessage by controller.errorMessage.collectAsState()
    val memberHistory by controller.memberHistory.collectAsState()

    // Kotlin's nullable equals returns false for a null role, so no admin rows show before the
    // club is loaded. The match ignores case, so "admin" also counts.
    val isAdmin = club?.role.equals("ADMIN", ignoreCase = true)
    val playableRound = controller.playableRound(rounds)
    val scoringRound = controller.scoringRound(rounds)
    val chipRounds = controller.roundsForChips(rounds)
    val eligibleMatches = currentMatches.filter { it.isEligibleForPickProgress() }
    val matchesFullyPicked = eligibleMatches.count { it.isMatchFullyPicked() }
    // Requires at least one eligible match; with none, 0 == 0 would otherwise count as all picked.
    // Three eligible and three fully picked gives true, and three eligible with two picked gives
    // false.
    val allMatchesPicked = eligibleMatches.isNotEmpty() && matchesFullyPicked == eligibleMatches.size
    // Counts over all current matches, not only the eligible ones.
    val unfinishedMatches = currentMatches.count { it.isMatchStillInPlay() }
    // Null when nextUpcomingKickoff gives null, and RoundBanner then leaves out the kickoff line.
    val nextKickoffLabel = nextUpcomingKickoff(currentMatches)
        ?.let { "${it.formattedDateWithoutYear} ${it.formattedTime}" }
    // False when there is no playable round or its status is anything other than OPEN, in any
    // letter case. This disables the banner's click and hides its pick-now text.
    val bannerEnabled = playableRound?.status.equals("OPEN", ignoreCase = true)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeUtils.AppColorPalette.Black.color),
    ) {
        // Falls back to the generic private leagues title until the club is known.
        PrivateLeagueScreenHeader(
            title = club?.name ?: stringResource(R.string.private_leagues_title),
            onClickBack = onBack,
        )
        // The loading and error screens replace the list only while no club is known. Once a club
        // exists, a reload or a later error keeps the list on screen. Loading is checked first, so
        // a retry in progress shows the spinner even if an error is still set.
        when {
            isLoading && club == null -> LoadingView(modifier = Modifier.fillMaxSize())
            errorMessage != null && club == null -> HomeErrorState(onRetry = controller::refresh)
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 18.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                if (isAdmin) {
                    item {
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            CommonButton(
                                modifier = Modifier.weight(1f),
                                text = stringResource(R.string.private_leagues_invite),
                                onClick = { onInviteFriendsRequested(club?.name, club?.inviteToken) },
                            )
                            CommonButton(
                                modifier = Modifier.weight(1f),
                                text = stringResource(R.string.private_leagues_share_code),
                                onClick = { onShareInviteCodeRequested(club?.inviteToken) },
                            )
                        }
                    }
                    item {
                        // The admin's edit: a new invite code replaces the old one.
                        CommonButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.private_leagues_new_invite_code),
                            onClick = controller::regenerateInviteToken,
                        )
                    }
                }
                if (playableRound != null) {
                    item {
                        // allMatchesPicked is passed both as the border flag and as useCheck. The
                        // check mark therefore shows exactly when every eligible match is picked,
                        // and pick-now text shows otherwise, but only if the banner is enabled.
                        RoundBanner(
                            bannerTitle(playableRound),
                            buildRoundBannerSubtitle(
                                playableRound,
                                matchesFullyPicked,
                                eligibleMatches.size,
                                allMatchesPicked,
                            ),
                            nextKickoffLabel,
                            allMatchesPicked,
                            allMatchesPicked,
                            bannerEnabled,
                            {
                                // The club is read at click time; with no club id nothing opens.
                                val clubId = clubState.value?.id
                                // isNullOrEmpty covers both a missing club and a blank id.
                                if (!clubId.isNullOrEmpty()) onOpenPicks(clubId)
                            },
                        )
                    }
                }
                if (scoringRound != null) {
                    item {
                        // The unfinished count shows only for the playable round while it is open
                        // or processing; otherwise the header shows zero.
                        val unfinished = unfinishedMatches.takeIf {
                            scoringRound.id == playableRound?.id &&
                                (scoringRound.status.equals("OPEN", ignoreCase = true) ||
                                    scoringRound.status.equals("PROCESSING", ignoreCase = true))
                        }
                        ScoringRoundHeader(scoringRound, unfinished ?: 0)
                    }
                }
                item { SectionTitle(stringResource(R.string.private_leagues_leaderboard)) }
                // With no rounds to offer, the season chip is hidden as well.
                if (chipRounds.isNotEmpty()) {
                    item {
                        LeaderboardScopeChips(
                            scopeState.value,
                            chipRounds,
                            { controller.setLeaderboardScope(PrivateLeagueLeaderboardScope.Season) },
                            { controller.setLeaderboardScope(PrivateLeagueLeaderboardScope.Round(it)) },
                        )
                    }
                }
                // The placeholder item shows only when no rows exist yet, so a reload of a
                // leaderboard that already has rows keeps them visible instead.
                if (isLeaderboardLoading && leaderboard.isEmpty()) {
                    item(content = ComposableSingletonsPrivateLeagueHomeContentKt.lambda_1731415294)
                }
                // Every Round scope reads entry.currentRoundPoints, whichever round chip is
                // selected; only Season reads totalPoints.
                items(leaderboard) { entry ->
                    val points = when (scopeState.value) {
                        PrivateLeagueLeaderboardScope.Season -> entry.totalPoints
                        is PrivateLeagueLeaderboardScope.Round -> entry.currentRoundPoints
                    }
                    LeaderboardRow(
                        rank = entry.rank,
                        name = entry.user?.name ?: "",
                        photoUrl = entry.user?.photoUrl,
                        points = points,
                        role = entry.role,
                        onClick = remember(controller, entry) { MemberRoundHistoryClick(controller, entry) },
                    )
                }
                // The title and the rows appear together, so an empty match list leaves no heading
                // behind.
                if (currentMatches.isNotEmpty()) {
                    item { SectionTitle(stringResource(R.string.private_leagues_matches)) }
                    items(currentMatches) { match ->
                        CurrentMatchRow(match = match, onClick = { onOpenMatchDetails(match.matchId) })
                    }
                }
                // Non-admins never see join requests, even if the controller holds some.
                if (isAdmin && joinRequests.isNotEmpty()) {
                    item(content = ComposableSingletonsPrivateLeagueHomeContentKt.lambda_2042806365)
                    items(joinRequests) { request ->
                        JoinRequestRow(
                            display = request.user?.name ?: request.userId.toString(),
                            onPrimary = remember(controller, request) { ApproveJoinRequestClick(controller, request) },
                            onSecondary = remember(controller, request) { RejectJoinRequestClick(controller, request) },
                        )
                    }
                }
                // The section header and rows appear only when payouts exist.
                if (payouts.isNotEmpty()) {
                    item(content = ComposableSingletonsPrivateLeagueHomeContentKt.lambda_1940769860)
                    items(payouts) { payout ->
                        Text(
                            text = stringResource(
                                R.string.private_leagues_payout_row,
                                payout.rank,
                                payout.user?.name ?: "${payout.userId}",
                                payout.amountBetcoins,
                            ),
                            color = ComposeUtils.AppColorPalette.GrayLight.color,
                            fontSize = 13.sp,
                        )
                    }
                }
            }
        }
    }

    // Placed after the Column, so the dialog covers the whole screen and stays up across list
    // recompositions until the controller clears memberHistory.
    memberHistory?.let { history ->
        MemberRoundHistoryDialog(history = history, onDismiss = controller::dismissMemberRoundHistory)
    }
}

/**
 * Full-screen message with a single retry button; the caller decides what the retry does.
 */
@Composable
private fun HomeErrorState(onRetry: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.private_leagues_error_title),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.size(20.dp))
        CommonButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.private_leagues_retry),
            onClick = onRetry,
        )
    }
}

/**
 * The 8 dp top padding adds to the LazyColumn's 10 dp spacing, setting sections apart from the
 * rows above them.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 8.dp),
        color = ComposeUtils.AppColorPalette.White.color,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/** "Gameweek N · status" for a round. */
@Composable
internal fun bannerTitle(round: PrivateClubRoundSummaryDto): String {
    val status = roundStatusLabel(round.status)
    val title = stringResource(R.string.private_leagues_gameweek_title, round.index)
    return if (status.isBlank()) title else "$title · $status"
}

/** Pick progress over the round's eligible matches, or the confirmed text once all are picked. */
@Composable
internal fun buildRoundBannerSubtitle(
    round: PrivateClubRoundSummaryDto,
    matchesFullyPicked: Int,
    totalMatches: Int,
    allMatchesPicked: Boolean,
): String = when {
    // Checked first, so a fully picked round always reads as confirmed whatever its status.
    allMatchesPicked -> stringResource(R.string.private_leagues_picks_confirmed)
    // A round with no eligible matches that is not OPEN shows its status label instead of "0 of
    // 0". An OPEN round with none still falls through to the progress text.
    totalMatches == 0 && !round.status.equals("OPEN", ignoreCase = true) -> roundStatusLabel(round.status)
    else -> stringResource(R.string.private_leagues_picked_progress_full, matchesFullyPicked, totalMatches)
}

/**
 * Draws the banner; enabled gates both the click animation and the pick-now text, and
 * allMatchesPicked switches the border and subtitle to gold.
 */
@Composable
internal fun RoundBanner(
    title: String,
    subtitle: String,
    nextKickoffLabel: String?,
    allMatchesPicked: Boolean,
    useCheck: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(14.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(ComposeUtils.AppBrushPalette.GiftBackground.brush, shape)
            .border(
                1.dp,
                if (allMatchesPicked) ComposeUtils.AppBrushPalette.ButtonBackgroundGoldBorder.brush
                else ComposeUtils.AppBrushPalette.GiftBorder.brush,
                shape,
            )
            .clickAnimation(enabled = enabled, onClick = onClick)
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = subtitle,
                color = if (allMatchesPicked) ComposeUtils.AppColorPalette.Gold.color
                else ComposeUtils.AppColorPalette.Gray.color,
                fontSize = 13.sp,
            )
            if (nextKickoffLabel != null) {
                Text(
                    text = stringResource(R.string.private_leagues_next_kickoff, nextKickoffLabel),
                    color = ComposeUtils.AppColorPalette.Gray.color,
                    fontSize = 12.sp,
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Three outcomes: a check when useCheck, pick-now text when not checked but enabled, and
        // an empty right side otherwise.
        if (useCheck) {
            Text(
                text = "✓",
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        } else if (enabled) {
            Text(
                text = stringResource(R.string.private_leagues_pick_now),
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/**
 * Title uses the same round chip format as the scope chips; the unfinished count line appears only
 * for counts above zero.
 */
@Composable
internal fun ScoringRoundHeader(round: PrivateClubRoundSummaryDto, unfinishedMatches: Int) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.private_leagues_round_chip, round.index, roundStatusLabel(round.status)),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        if (unfinishedMatches > 0) {
            Text(
                text = stringResource(R.string.private_leagues_unfinished_matches, unfinishedMatches),
                color = ComposeUtils.AppColorPalette.Gray.color,
                fontSize = 12.sp,
            )
        }
    }
}

/** Season chip followed by one chip per round. */
@Composable
internal fun LeaderboardScopeChips(
    selected: PrivateLeagueLeaderboardScope,
    rounds: List<PrivateClubRoundSummaryDto>,
    onSelectSeason: () -> Unit,
    onSelectRound: (PrivateClubRoundSummaryDto) -> Unit,
) {
    // A season chip first, then the round chips, all scrolling together horizontally.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            ScopeChip(
                label = stringResource(R.string.private_leagues_tab_season),
                selected = selected is PrivateLeagueLeaderboardScope.Season,
                onClick = onSelectSeason,
            )
        }
        // Keys come from round ids, which must therefore be unique within the list.
        items(rounds, key = { it.id }) { round ->
            ScopeChip(
                label = stringResource(R.string.private_leagues_round_chip, round.index, roundStatusLabel(round.status)),
                selected = (selected as? PrivateLeagueLeaderboardScope.Round)?.round?.id == round.id,
                onClick = remember(onSelectRound, round) { { onSelectRound(round) } },
            )
        }
    }
}

@Composable
internal fun ScopeChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A corner radius far larger than any chip height is clamped by RoundedCornerShape, giving
    // fully round pill ends at any size.
    val shape = RoundedCornerShape(999.dp)
    Text(
        text = label,
        modifier = modifier
            .clip(shape)
            .background(
                if (selected) ComposeUtils.AppBrushPalette.ButtonBackgroundGrayDouble.brush
                else ComposeUtils.AppBrushPalette.GiftBackground.brush,
                shape,
            )
            .border(
                1.dp,
                if (selected) ComposeUtils.AppBrushPalette.BorderGoldTransparent.brush
                else ComposeUtils.AppBrushPalette.GiftBorder.brush,
                shape,
            )
            .clickAnimation(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = if (selected) ComposeUtils.AppColorPalette.Gold.color else ComposeUtils.AppColorPalette.GrayLight.color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        maxLines = 1,
    )
}

/**
 * One leaderboard line: rank, avatar or initial, name, optional admin tag and points, the whole
 * row being clickable.
 */
@Composable
internal fun LeaderboardRow(
    rank: Int,
    name: String,
    photoUrl: String?,
    points: Double,
    role: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickAnimation(onClick = onClick)
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "$rank",
            modifier = Modifier.width(28.dp),
            color = ComposeUtils.AppColorPalette.Gold.color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(ComposeUtils.AppBrushPalette.ButtonBackgroundGrayDouble.brush, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Without a usable photo URL, the first letter of the trimmed name is shown in upper
            // case; a blank name leaves the circle empty.
            if (photoUrl.isNullOrBlank()) {
                Text(
                    text = name.trim().firstOrNull()?.uppercaseChar()?.toString() ?: "",
                    color = ComposeUtils.AppColorPalette.Gold.color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            } else {
                AsyncImage(
                    model = photoUrl,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Same case-insensitive role test as the screen's admin check; a null role shows no tag.
        if (role.equals("ADMIN", ignoreCase = true)) {
            Text(
                text = stringResource(R.string.private_leagues_role_admin),
                modifier = Modifier.padding(horizontal = 6.dp),
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 11.sp,
            )
        }
        // "0.#" keeps at most one decimal and drops a zero fraction: 12.0 shows as 12, 7.5 as 7.5
        // and 3.14 as 3.1.
        Text(
            text = stringResource(R.string.private_leagues_points_format, DecimalFormat("0.#").format(points)),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * One match line, home team, kickoff and away team, with a placeholder for any missing team name.
 */
@Composable
private fun CurrentMatchRow(match: PrivateClubCurrentRoundMatchDto, onClick: () -> Unit) {
    val unknownTeam = stringResource(R.string.private_leagues_history_team_placeholder)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickAnimation(enabled = match.matchId > 0L, onClick = onClick)
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = match.matchInfo?.homeTeam?.name ?: unknownTeam,
            modifier = Modifier.weight(1f),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        PrivateLeagueKickoffLabels(match.matchInfo?.date, fontSize = 11.sp)
        Text(
            text = match.matchInfo?.awayTeam?.name ?: unknownTeam,
            modifier = Modifier.weight(1f),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * The primary button approves and the secondary one rejects; the row only forwards the taps.
 */
@Composable
internal fun JoinRequestRow(
    display: String,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = display,
            modifier = Modifier.weight(1f),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        CommonButton(text = stringResource(R.string.private_leagues_approve), onClick = onPrimary)
        CommonButton(
            text = stringResource(R.string.private_leagues_reject),
            isPrimary = false,
            onClick = onSecondary,
        )
    }
}

/** A member's season summary or round picks, as the controller loads them. */
@Composable
private fun MemberRoundHistoryDialog(history: MemberRoundHistoryUi, onDismiss: () -> Unit) {
    // Dismissing from outside the dialog and the close button both call onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        val shape = RoundedCornerShape(16.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 520.dp)
                .background(ComposeUtils.AppColorPalette.Black.color, shape)
                .border(1.dp, ComposeUtils.AppBrushPalette.GiftBorder.brush, shape)
                .padding(16.dp),
        ) {
            // A missing round falls back to the season title, even when isSeasonSummary is false.
            val title = if (history.isSeasonSummary || history.round == null) {
                stringResource(R.string.private_leagues_member_season_title, history.memberName)
            } else {
                stringResource(R.string.private_leagues_member_round_title, history.memberName, history.round.index)
            }
            Text(
                text = title,
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(modifier = Modifier.size(10.dp))
            // weight with fill false lets the content shrink inside the 520 dp height limit
            // without stretching, so the close button below always stays visible.
            Box(modifier = Modifier.weight(1f, fill = false)) {
                // Order matters: loading wins over error, and error wins over either kind of
                // content.
                when {
                    history.isLoading -> LoadingView(modifier = Modifier.fillMaxWidth().heightIn(min = 72.dp))
                    history.isError -> HistoryLine(stringResource(R.string.private_leagues_history_error))
                    history.isSeasonSummary -> {
                        val summary = history.seasonSummary
                        LazyColumn {
                            item {
                                // A missing summary shows a total of 0 and no round lines.
                                HistoryLine(stringResource(R.string.private_leagues_total_points, summary?.totalPoints ?: 0))
                            }
                            items(summary?.rounds.orEmpty()) { round ->
                                HistoryLine(
                                    stringResource(
                                        R.string.private_leagues_round_points,
                                        round.roundIndex,
                                        round.points,
                                        round.correctPicks,
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                        val picks = history.roundPicks
                        val unknownTeam = stringResource(R.string.private_leagues_history_team_placeholder)
                        LazyColumn {
                            item {
                                HistoryLine(stringResource(R.string.private_leagues_total_points, picks?.totalPointsReceived ?: 0))
                            }
                            // The empty message shows under the total line when items are null or
                            // empty.
                            if (picks?.items.isNullOrEmpty()) {
                                item { HistoryLine(stringResource(R.string.private_leagues_history_empty)) }
                            }
                            items(picks?.items.orEmpty()) { item ->
                                Column(modifier = Modifier.padding(vertical = 4.dp)) {
                                    HistoryLine("${item.homeTeamName ?: unknownTeam} - ${item.awayTeamName ?: unknownTeam}")
                                    item.picks.forEach { pick ->
                                        Text(
                                            text = "${pick.betName.orEmpty()}  +${pick.scorePointsReceived}",
                                            color = ComposeUtils.AppColorPalette.Gray.color,
                                            fontSize = 12.sp,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.size(12.dp))
            CommonButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.private_leagues_close),
                onClick = onDismiss,
            )
        }
    }
}

/**
 * Shared text style for every line of the history dialog.
 */
@Composable
private fun HistoryLine(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(vertical = 2.dp),
        color = ComposeUtils.AppColorPalette.GrayLight.color,
        fontSize = 13.sp,
    )
}
