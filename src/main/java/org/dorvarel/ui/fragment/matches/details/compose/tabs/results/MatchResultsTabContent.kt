package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.details.MatchBettingStatsModel
import org.dorvarel.ui.fragment.matches.details.compose.tabs.battles.components.BattlesNoDataView
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.SharedPrefs

private val AwardPurple = Color(0xFF7B4DFF)
private val AwardPink = Color(0xFFE85D3A)
private val AwardGreen = ComposeUtils.AppColorPalette.Green.color
private val AwardGold = ComposeUtils.AppColorPalette.Gold.color

private val WhaleBannerBg = Color(0x33FFB03A)
private val WhaleBannerBorder = Color(0x66FFB03A)

private val TableHeaderBg = Color(0xFF25232E)
private val TableDivider = Color(0x33FFFFFF)

private val CardBg = ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color
private val TicketShape = RoundedCornerShape(10.dp)
private val TableShape = RoundedCornerShape(10.dp)

private const val MATCH_BETTING_STATS_MIN_VERSION_NAME = "3.3.8"
private const val RESULTS_DEFAULT_AVATAR_URL = "https://avatars.example/uploads_api/user/incognito.jpg"
private const val SERVER_DEFAULT_GAME_TYPE = "Regular Time"
private const val SERVER_DEFAULT_PERIOD = "Full match"

private val CountUpSpec: TweenSpec<Float> = tween(durationMillis = 720, easing = FastOutSlowInEasing)

@Composable
fun MatchResultsTabContent(
    betDetail: MatchBettingStatsModel?,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    oddType: OddType? = null,
    onUserClick: (Long) -> Unit = {},
) {
    // The spinner shows only while nothing is loaded yet. When a reload runs over existing data,
    // the loaded content stays on screen. This branch must come before the null check.
    when {
        isLoading && betDetail == null -> {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = AwardGold
                )
            }
        }
        // Not loading and no data. isMatchBettingStatsLikelyPending() picks between the "not
        // ready" and "unavailable" messages.
        betDetail == null -> {
            BattlesNoDataView(
                text = stringResource(
                    if (isMatchBettingStatsLikelyPending()) {
                        R.string.match_results_not_ready
                    } else {
                        R.string.match_results_unavailable
                    }
                ),
                null,
            )
        }
        else -> ResultsLoadedContent(
            betDetail = betDetail,
            oddType = oddType ?: OddType.DECIMAL,
            modifier = modifier,
            onUserClick = onUserClick,
        )
    }
}

@Composable
private fun ResultsLoadedContent(
    betDetail: MatchBettingStatsModel,
    oddType: OddType,
    modifier: Modifier = Modifier,
    onUserClick: (Long) -> Unit = {},
) {
    val context = LocalContext.current
    // Настройка визуальных эффектов перечитывается при смене матча.
    val matchId = betDetail.match?.id
    // The preference is read once per match id, not on every recomposition. Toggling the setting
    // while the same match stays open has no effect until the id changes.
    val visualEffectsEnabled = remember(matchId) {
        SharedPrefs.areVisualEffectsEnabled(context)
    }
    // The action item gets this flag because the king item above is optional.
    val hasKingOfMatch = betDetail.kingOfMatch != null

    LazyColumn(
        modifier = modifier.fillMaxSize().padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The padding is a list item so it scrolls with the content instead of staying fixed.
        item { Spacer(Modifier.height(8.dp)) }

        betDetail.kingOfMatch?.let { king ->
            item {
                KingOfMatchItem(
                    king = king,
                    showAnimation = visualEffectsEnabled,
                    onUserClick = onUserClick,
                )
            }
        }

        // Null whales count as zero, so the banner appears only for a positive count.
        if ((betDetail.whales?.count ?: 0) > 0) {
            item {
                WhalesItem(betDetail = betDetail)
            }
        }

        item {
            StatsItem(betDetail, showAnimation = visualEffectsEnabled)
        }

        item {
            MatchResultsActionItem(
                betDetail = betDetail,
                hasKingOfMatch = hasKingOfMatch,
                showAnimation = visualEffectsEnabled,
                oddType = oddType,
                onUserClick = onUserClick,
            )
        }

        item { LeaderboardSectionHeader() }
        // A null leaderboard is treated as empty. The placeholder card keeps the header from
        // standing alone.
        val leaderboard = betDetail.leaderboard.orEmpty()
        if (leaderboard.isEmpty()) {
            item { MatchResultsEmptyCard(textRes = R.string.match_results_empty_leaderboard) }
        } else {
            item {
                // The whole leaderboard is one lazy item, so all its rows are composed together.
                LeaderboardItem(
                    items = leaderboard,
                    showAnimation = visualEffectsEnabled,
                    onUserClick = onUserClick,
                )
            }
        }

        item { PopularBetsSectionHeader() }
        // Same null-as-empty rule as the leaderboard.
        val popular = betDetail.popularBets.orEmpty()
        if (popular.isEmpty()) {
            item { MatchResultsEmptyCard(textRes = R.string.match_results_empty_popular_bets) }
        } else {
            item {
                PopularBetsItem(popular, oddType, visualEffectsEnabled)
            }
        }

        item { Spacer(Modifier.height(16.dp)) }
    }
}
