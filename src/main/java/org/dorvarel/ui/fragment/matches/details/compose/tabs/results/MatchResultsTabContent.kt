/*
 * Renders the match results tab from a MatchBettingStatsModel as a loading spinner, a no-data
 * message, or a LazyColumn of sections. MatchResultsTabContent picks the state.
 * ResultsLoadedContent lays out the king card, whale banner, overview KPIs, awards, leaderboard
 * and popular bets, and each section hands model values to small card, row and cell composables.
 * When the visual-effects preference is on, numbers count up from zero through
 * rememberAnimatedLong and rememberAnimatedDouble; otherwise they are shown as received. Money
 * goes through formatCompactBc and formatSignedCompactBc, percentages through formatSafePct and
 * odds through formatOdds, and missing or non-finite values become the em dash string.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToLong
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.details.MatchBettingLeaderboardEntryModel
import org.dorvarel.model.remote.entity.matches.details.MatchBettingPopularBetModel
import org.dorvarel.model.remote.entity.matches.details.MatchBettingStatsModel
import org.dorvarel.ui.fragment.matches.details.compose.tabs.battles.components.BattlesNoDataView
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette
import org.dorvarel.ui.views.ComposeUtils.sfProFontFamily
import org.dorvarel.utils.OddHelper
import org.dorvarel.utils.SharedPrefs
import org.dorvarel.utils.SnackbarHelper
import org.dorvarel.utils.formatRoiPercent

/**
 * Accent colours for the award title badges, one per kind as AwardsSection assigns them. Gold also
 * tints the king card, the first leaderboard row, the spinner and the section-header bars, and
 * green marks non-negative profit.
 */
private val AwardPurple = Color(0xFF7B4DFF)
private val AwardPink = Color(0xFFE85D3A)
private val AwardGreen = ComposeUtils.AppColorPalette.Green.color
private val AwardGold = ComposeUtils.AppColorPalette.Gold.color

/**
 * Fill and border of the whale banner; the border repeats the fill colour at a higher alpha.
 */
private val WhaleBannerBg = Color(0x33FFB03A)
private val WhaleBannerBorder = Color(0x66FFB03A)

/**
 * Background of the leaderboard and popular-bets header strips, and the colour of the 1dp line
 * ResultsRowDivider draws between rows.
 */
private val TableHeaderBg = Color(0xFF25232E)
private val TableDivider = Color(0x33FFFFFF)

/**
 * CardBg fills ResultsTableCard. TicketShape clips the KPI cards, award cards and king hero card,
 * and TableShape clips the tables; both use the same 10dp radius.
 */
private val CardBg = ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color
private val TicketShape = RoundedCornerShape(10.dp)
private val TableShape = RoundedCornerShape(10.dp)

private const val MATCH_BETTING_STATS_MIN_VERSION_NAME = "3.3.8"
private const val RESULTS_DEFAULT_AVATAR_URL = "https://avatars.example/uploads_api/user/incognito.jpg"
private const val SERVER_DEFAULT_GAME_TYPE = "Regular Time"
private const val SERVER_DEFAULT_PERIOD = "Full match"

/**
 * One 720 ms ease-in-out tween shared by both animated helpers, so count-ups started in the same
 * frame also finish together.
 */
private val CountUpSpec: TweenSpec<Float> = tween(durationMillis = 720, easing = FastOutSlowInEasing)

/**
 * Entry point of the tab. Callers pass the stats model, a loading flag, an optional odd type and a
 * callback that receives a user id.
 */
@Composable
fun MatchResultsTabContent(
    betDetail: MatchBettingStatsModel?,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    oddType: OddType? = null,
    onUserClick: (Long) -> Unit = {},
) {
    // The branch order matters: the spinner shows only while loading with nothing to display, so a
    // reload that keeps an older betDetail keeps showing that content. A null oddType becomes
    // DECIMAL before the loaded content sees it.
    when {
        isLoading && betDetail == null -> {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // A 32dp gold spinner centred in the full area the caller's modifier gives.
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = AwardGold
                )
            }
        }
        // Reached when there is no data and no load in progress. The caller's modifier is not
        // applied here, only to the spinner box and the loaded list.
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

/**
 * Builds a LazyColumn in a fixed order: top spacer, king card, whale banner, overview, awards,
 * leaderboard, popular bets, bottom spacer. Each table is one lazy item, so all of its rows
 * compose together rather than as they scroll into view.
 */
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
    // The flag is remembered per match id, so a preference change is picked up only when the id
    // changes or this content re-enters composition. This one flag drives every count-up animation
    // below.
    val visualEffectsEnabled = remember(matchId) {
        SharedPrefs.areVisualEffectsEnabled(context)
    }
    // This value reaches AwardsSection as hideKingOfMatch, so a king already shown as the hero
    // card is left out of the awards list.
    val hasKingOfMatch = betDetail.kingOfMatch != null

    LazyColumn(
        modifier = modifier.fillMaxSize().padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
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

        // A null whale block or a count of zero or less adds no banner item at all.
        if ((betDetail.whales?.count ?: 0) > 0) {
            item {
                WhalesItem(betDetail = betDetail)
            }
        }

        // Added unconditionally. OverviewSection draws nothing when the model has no overview,
        // which leaves an empty item inside the list spacing.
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

        // Section headers stay even when their list is empty, and a hint card then replaces the
        // table. A null list counts as empty.
        item { LeaderboardSectionHeader() }
        val leaderboard = betDetail.leaderboard.orEmpty()
        if (leaderboard.isEmpty()) {
            item { MatchResultsEmptyCard(textRes = R.string.match_results_empty_leaderboard) }
        } else {
            item {
                LeaderboardItem(
                    items = leaderboard,
                    showAnimation = visualEffectsEnabled,
                    onUserClick = onUserClick,
                )
            }
        }

        item { PopularBetsSectionHeader() }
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

/* -------------------- List items -------------------- */

@Composable
private fun KingOfMatchItem(
    king: MatchBettingLeaderboardEntryModel,
    showAnimation: Boolean,
    onUserClick: (Long) -> Unit,
) {
    // Profit counts up from zero when effects are on, and the detail text below is rebuilt on
    // every animation frame.
    val profit = rememberAnimatedLong(king.profit, showAnimation)
    // The detail gets signed compact profit, won/bets and ROI, with a missing or non-finite ROI
    // shown as the em dash. Only an id above zero makes the card clickable, and a null name is
    // shown as an empty string.
    KingHeroCard(
        name = king.name ?: "",
        detail = stringResource(
            R.string.match_results_king_detail,
            formatSignedCompactBc(profit),
            "${king.won}/${king.bets}",
            formatSafePct(king.roiPct) ?: stringResource(R.string.match_results_em_dash)
        ),
        onClick = if (king.id > 0) ({ onUserClick(king.id) }) else null,
    )
}

/**
 * Null whale fields fall back to zero here, though ResultsLoadedContent adds this item only when
 * the count is above zero.
 */
@Composable
private fun WhalesItem(betDetail: MatchBettingStatsModel) {
    WhaleBanner(
        whaleCount = betDetail.whales?.count ?: 0,
        amount = betDetail.whales?.totalStaked ?: 0L,
    )
}

@Composable
private fun StatsItem(betDetail: MatchBettingStatsModel, showAnimation: Boolean) {
    OverviewSection(betDetail, showAnimation)
}

/**
 * Passes every argument unchanged to AwardsSection. hasKingOfMatch is supplied by the caller, not
 * computed here.
 */
@Composable
private fun MatchResultsActionItem(
    betDetail: MatchBettingStatsModel,
    hasKingOfMatch: Boolean,
    showAnimation: Boolean,
    oddType: OddType,
    onUserClick: (Long) -> Unit,
) {
    // showAnimation lands in AwardsSection's parameter named compact, which AwardsSection hands on
    // to each AwardCard as showAnimations.
    AwardsSection(betDetail, hasKingOfMatch, showAnimation, oddType, onUserClick)
}

@Composable
private fun LeaderboardSectionHeader() {
    SectionHeader(title = stringResource(R.string.match_results_leaderboard))
}

@Composable
private fun PopularBetsSectionHeader() {
    SectionHeader(title = stringResource(R.string.match_results_popular_bets))
}

@Composable
private fun MatchResultsEmptyCard(textRes: Int) {
    EmptyHint(text = stringResource(textRes))
}

/**
 * Puts the leaderboard table inside a results card: the header first, then the rows in list order,
 * which is the rank order shown.
 */
@Composable
private fun LeaderboardItem(
    items: List<MatchBettingLeaderboardEntryModel>,
    showAnimation: Boolean,
    onUserClick: (Long) -> Unit,
) {
    ResultsTableCard {
        LeaderboardHeader()
        // Rank is the 1-based list index, not a field of the entry, so the incoming order alone
        // decides who gets rank 1 and the gold first-row styling. A divider precedes every row but
        // the first, and only entries with an id above zero get a click handler.
        items.forEachIndexed { index, entry ->
            if (index > 0) ResultsRowDivider()
            LeaderboardRow(
                rank = index + 1,
                model = entry,
                animate = showAnimation,
                onClick = if (entry.id > 0) ({ onUserClick(entry.id) }) else null,
            )
        }
    }
}

@Composable
private fun PopularBetsItem(
    popular: List<MatchBettingPopularBetModel>,
    oddType: OddType,
    showAnimation: Boolean,
) {
    ResultsTableCard {
        PopularBetsHeader()
        // Rows keep the incoming order, separated by dividers as in the leaderboard.
        popular.forEachIndexed { index, bet ->
            if (index > 0) ResultsRowDivider()
            PopularBetRow(bet, oddType, showAnimation)
        }
    }
}

/* -------------------- Helpers -------------------- */

/**
 * Animates a Long value from 0 to [target] once [play] is true.
 * Re-runs whenever [target] or [play] changes.
 */
@Composable
private fun rememberAnimatedLong(target: Long, play: Boolean): Long {
    // Keyed on target, so a new value gets a fresh Animatable starting at 0f. A change of play
    // alone keeps the same instance, and the effect below restarts from it.
    val anim = remember(target) { Animatable(0f) }
    // With play off, the animatable is snapped to the target so it already holds the final value.
    // With play on, it is reset to 0 and tweened with CountUpSpec. A change of either key cancels
    // a running tween and starts again.
    LaunchedEffect(target, play) {
        if (!play) anim.snapTo(target.toFloat())
        else {
            anim.snapTo(0f); anim.animateTo(target.toFloat(), CountUpSpec)
        }
    }
    // With play on, the first frame returns 0 before the coroutine runs, then rounded intermediate
    // values. For example, a target of 1500 reads 0, then climbs, and reaches 1500 after 720 ms.
    // With play off, the target is returned as is.
    return if (play) anim.value.roundToLong() else target
}

/**
 * Same as [rememberAnimatedLong] for a Double; returns null for a missing or non-finite [target].
 */
@Composable
private fun rememberAnimatedDouble(target: Double?, play: Boolean): Double? {
    // Returning before remember and the effect means a missing or non-finite value gets no
    // animation state at all. Callers turn the null into an em dash or 0.0.
    if (target == null || !target.isFinite()) return null
    val anim = remember(target) { Animatable(0f) }
    LaunchedEffect(target, play) {
        if (!play) anim.snapTo(target.toFloat())
        else {
            anim.snapTo(0f); anim.animateTo(target.toFloat(), CountUpSpec)
        }
    }
    // No rounding happens here; the caller's formatter decides how many digits are shown.
    return if (play) anim.value.toDouble() else target
}

@Composable
private fun SectionHeader(title: String) {
    // A 3×16dp gold bar followed by a single-line bold title. The overview, awards, leaderboard
    // and popular-bets sections use it.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 2.dp, bottom = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(
            modifier = Modifier
                .width(3.dp).height(16.dp).clip(RoundedCornerShape(2.dp))
                .background(AwardGold.copy(alpha = 0.85f))
        )
        Text(
            text = title,
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 15.sp, fontWeight = FontWeight.Bold,
                fontFamily = ComposeUtils.sfProFontFamily()
            ),
            maxLines = 1, overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
internal fun ResultsTableCard(
    content: @Composable ColumnScope.() -> Unit
) {
    // Clips to TableShape before the background and border are drawn, so the header strip and the
    // first-place tint stay inside the rounded corners. Children stack top-down with no spacing;
    // the gaps between rows come only from ResultsRowDivider.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(TableShape)
            .background(CardBg)
            .border(1.dp, ComposeUtils.AppBrushPalette.BorderGray.brush, TableShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}

@Composable
internal fun ResultsRowDivider() {
    // A full-width 1dp line that the table builders place between rows.
    Box(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(TableDivider)
    )
}

@Composable
private fun ResultsUserAvatar(
    url: String?,
    size: Dp,
    modifier: Modifier = Modifier,
    withAward: Boolean = false
) {
    // Blank or missing avatar URLs fall back to the incognito picture
    val safeUrl = if (url.isNullOrBlank()) "https://avatars.example/uploads_api/user/incognito.jpg" else url
    // Without the award, the avatar is a plain circular cropped image of the given size. The same
    // drawable serves as placeholder and error image, so a failed load still shows a picture.
    if (!withAward) {
        AsyncImage(
            model = safeUrl,
            contentDescription = null,
            modifier = modifier
                .size(size)
                .clip(CircleShape),
            placeholder = painterResource(R.drawable.default_push),
            error = painterResource(R.drawable.default_push),
            contentScale = ContentScale.Crop
        )
        return
    }
    // The cup geometry scales with the avatar size. At the 11dp LeaderboardRow uses, the cup is
    // about 11.55dp wide and 7.48dp tall and shifted 3.52dp left, and the avatar is pushed 3.74dp
    // down to make room above it.
    val cupSize = size * 1.05f
    val cupOffset = size * 0.32f
    val avatarInset = size * 0.34f
    val cupHeight = size * 0.68f
    // Clipping is turned off on this Box so the offset, tilted cup can draw past the avatar's
    // bounds.
    Box(
        modifier = modifier.graphicsLayer {
            clip = false
        },
        contentAlignment = Alignment.TopCenter
    ) {
        AsyncImage(
            model = safeUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(top = avatarInset)
                .size(size)
                .clip(CircleShape)
                .border(
                    width = 1.dp,
                    color = AwardGold.copy(alpha = 0.55f),
                    shape = CircleShape
                ),
            placeholder = painterResource(R.drawable.default_push),
            error = painterResource(R.drawable.default_push),
            contentScale = ContentScale.Crop
        )
        // The cup is drawn after the avatar and aligned to the top centre. It is then moved left
        // and 2dp up, tilted 10 degrees counter-clockwise, and raised with zIndex 2 so it stays on
        // top of the photo.
        Image(
            painter = painterResource(id = R.drawable.image_98),
            contentDescription = null,
            modifier = Modifier
                .width(cupSize)
                .height(cupHeight)
                .align(Alignment.TopCenter)
                .offset(x = -cupOffset, y = (-2).dp)
                .zIndex(2f)
                .graphicsLayer {
                    rotationZ = -10f
                    clip = false
                }
        )
    }
}

// --- King of match hero card ------------------------------------------------
// Banner image as background, with caption, name and stats stacked on its right part.
// ---------------------------------------------------------------------------

@Composable
private fun KingHeroCard(
    name: String,
    detail: String,
    onClick: (() -> Unit)? = null,
) {
    // Height follows width at the same ratio that bannerAspectRatio gives AwardKind.King, and the
    // king banner is stretched over it with FillBounds. The click modifier comes after clip, so
    // the touch feedback stays inside the rounded shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.1764705f)
            .clip(TicketShape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
    ) {
        // Full background inside the frame.
        Image(
            painter = painterResource(R.drawable.match_results_banner_king),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The text column covers the right 62% of the card minus 14dp of end padding, leaving the
        // left part of the banner uncovered, and each line is centred inside that column.
        Column(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxWidth(0.62f)
                .padding(end = 14.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Caption — King of match, 11 bold, uppercase
            Text(
                text = stringResource(R.string.match_results_king_of_match).uppercase(Locale.getDefault()),
                style = TextStyle(
                    color = AwardGold,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                    letterSpacing = 0.6.sp,
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // User name, 22 bold
            Text(
                text = name,
                style = TextStyle(
                    color = AwardGold,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Stats line, 12 medium
            Text(
                text = detail,
                style = TextStyle(
                    color = AwardGold,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                    lineHeight = 16.sp,
                ),
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

// --- Whale banner ---

@Composable
private fun WhaleBanner(whaleCount: Int, amount: Long) {
    // The text takes all the width left beside the 14dp coin, which keeps the coin at the right
    // edge. The string receives the whale count and the unsigned compact stake, for example 4 and
    // 1.2M for 1,200,000.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(WhaleBannerBg)
            .border(1.dp, WhaleBannerBorder, RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Stats: 12 medium, gold
        Text(
            text = stringResource(
                R.string.match_results_whales_banner,
                whaleCount,
                formatCompactBc(amount),
            ),
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = AwardGold,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily(),
                lineHeight = 16.sp,
            ),
        )
        Image(
            painter = painterResource(R.drawable.betcoin),
            contentDescription = stringResource(R.string.cd_betcoin),
            modifier = Modifier.size(14.dp),
        )
    }
}

// Overview section of the match results tab: KPI cards for bets, bettors,
// stakes, win rate and the players' net result.
@Composable
private fun OverviewSection(model: MatchBettingStatsModel, animate: Boolean) {
    // With no overview block nothing is drawn, not even the section header.
    val overview = model.overview ?: return
    // Each figure animates separately, but all share CountUpSpec and are keyed to the same flag,
    // so they count up in step.
    val animTotalBets = rememberAnimatedLong(overview.totalBets, animate)
    val animBettors = rememberAnimatedLong(overview.bettors, animate)
    val animSingle = rememberAnimatedLong(overview.singleBets, animate)
    val animMulti = rememberAnimatedLong(overview.multiBets, animate)
    val animStaked = rememberAnimatedLong(overview.totalPlaced, animate)
    val animPlayersNet = rememberAnimatedLong(overview.playersNet, animate)
    // A null or non-finite win rate yields null here, and its card then shows the em dash.
    val animWinRate = rememberAnimatedDouble(overview.winRatePct, animate)

    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionHeader(stringResource(id = R.string.match_results_overview))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            KpiCard(
                label = stringResource(id = R.string.match_results_total_bets),
                value = animTotalBets.toString(),
                modifier = Modifier.weight(1f),
            )
            KpiCard(
                label = stringResource(id = R.string.match_results_bettors),
                value = animBettors.toString(),
                modifier = Modifier.weight(1f),
            )
            // Single and multi counts share one card as "single / multi", for example "12 / 3".
            KpiCard(
                label = stringResource(id = R.string.match_results_single_multi),
                value = "$animSingle / $animMulti",
                modifier = Modifier.weight(1f),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            KpiCard(
                label = stringResource(id = R.string.match_results_total_staked),
                value = formatCompactBc(animStaked),
                modifier = Modifier.weight(1f),
                showCoinIcon = true,
            )
            // The formatted win rate gets a "%" suffix here.
            KpiCard(
                label = stringResource(id = R.string.win_rate),
                value = animWinRate?.let { "${formatRoiPercent(it)}%" }
                    ?: stringResource(id = R.string.match_results_em_dash),
                modifier = Modifier.weight(1f),
            )
            // The colour comes from the final playersNet, not the animated value, so a loss is red
            // from the first frame. Zero counts as non-negative and is green.
            KpiCard(
                label = stringResource(id = R.string.match_results_players_net),
                value = formatSignedCompactBc(animPlayersNet),
                modifier = Modifier.weight(1f),
                valueColor = if (overview.playersNet >= 0) AwardGreen else AppColorPalette.Red.color,
                showCoinIcon = true,
            )
        }
    }
}

// ─── KPI card ────────────────────────────────────────────────────────────────

// Bordered ticket with an uppercase label, a single-line value and an optional coin icon.
@Composable
private fun KpiCard(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    valueColor: Color = ComposeUtils.AppColorPalette.White.color,
    showCoinIcon: Boolean = false
) {
    // OverviewSection sets weight(1f) on each card, so the three cards in a row split the width
    // equally.
    Column(
        modifier = modifier
            .clip(TicketShape)
            .background(ComposeUtils.AppBrushPalette.ButtonBackgroundGrayDouble.brush)
            .border(1.dp, ComposeUtils.AppBrushPalette.BorderGray.brush, TicketShape)
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label.uppercase(Locale.getDefault()),
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.Gray.color,
                fontSize = 9.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = ComposeUtils.sfProFontFamily(),
                letterSpacing = 0.4.sp
            ),
            overflow = TextOverflow.Ellipsis, maxLines = 1
        )

        Spacer(modifier = Modifier.height(6.dp))

        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // weight with fill = false lets a long value shrink and ellipsize rather than push the
            // coin icon out. A short value keeps its natural width, so the icon sits right after
            // it.
            Text(
                text = value,
                modifier = Modifier.weight(1f, fill = false),
                style = TextStyle(
                    color = valueColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily()
                ),
                overflow = TextOverflow.Ellipsis, maxLines = 1
            )
            if (showCoinIcon) {
                Image(
                    painter = painterResource(R.drawable.betcoin),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
            }
        }
    }
}

// Draws the award card: a banner image, the award title, name, optional bet line and the detail text.
@Composable
private fun AwardCard(
    ui: AwardUi,
    oddType: OddType,
    showAnimations: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    val emDash = stringResource(R.string.match_results_em_dash)
    // All four amounts are animated on every card, including those the card's kind does not
    // display.
    val animatedProfit = rememberAnimatedLong(ui.profit, showAnimations)
    val animatedPlaced = rememberAnimatedLong(ui.placed, showAnimations)
    val animatedPayout = rememberAnimatedLong(ui.payout, showAnimations)
    val animatedStake = rememberAnimatedLong(ui.stake, showAnimations)
    // Non-finite odds are not animated
    val animatedOdds = rememberAnimatedDouble(ui.odds.takeIf { it.isFinite() }, showAnimations)
    // A missing odds value is formatted as 0.0. Only BiggestWin and LongestOdds put this label
    // into their text.
    val oddsLabel = formatOdds(oddType, animatedOdds ?: 0.0)

    // Each kind fills its own string resource. King shows profit, won/bets and ROI, like the hero
    // card. BestRoi shows ROI, profit and the amount placed. BiggestWin shows payout, stake and
    // odds, and LongestOdds shows only the odds.
    val detail = when (ui.kind) {
        AwardKind.King -> stringResource(
            R.string.match_results_king_detail,
            formatSignedCompactBc(animatedProfit),
            "${ui.won}/${ui.bets}",
            formatSafePct(ui.roiPct) ?: emDash
        )
        AwardKind.BestRoi -> stringResource(
            R.string.match_results_best_roi_detail,
            formatSafePct(ui.roiPct) ?: emDash,
            formatSignedCompactBc(animatedProfit),
            formatCompactBc(animatedPlaced)
        )
        AwardKind.BiggestWin -> stringResource(
            R.string.match_results_biggest_win_detail,
            formatCompactBc(animatedPayout),
            formatCompactBc(animatedStake),
            oddsLabel
        )
        AwardKind.LongestOdds -> stringResource(
            R.string.match_results_longest_odds_detail,
            oddsLabel
        )
    }

    // The bet line appears for every kind except King, and only with a non-blank bet type.
    // AwardsSection turns a null bet type into an empty string, which hides the line.
    val betType = when (ui.kind) {
        AwardKind.BestRoi,
        AwardKind.BiggestWin,
        AwardKind.LongestOdds -> ui.betType.takeIf { it.isNotBlank() }
        AwardKind.King -> null
    }

    // Height is width divided by the kind's ratio; for example, a 340dp-wide LongestOdds card is
    // about 110dp tall. The click modifier follows clip, so touch feedback keeps the rounded
    // shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(ui.kind.bannerAspectRatio())
            .clip(TicketShape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
    ) {
        Image(
            painter = painterResource(ui.kind.bannerRes()),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The 118dp start padding keeps the text off the left part of the banner image. The text
        // block is centred vertically in the space that remains.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 118.dp, top = 10.dp, end = 12.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                // The award title sits on a small badge filled with the kind's accent colour at
                // 92% opacity.
                Text(
                    text = ui.title.uppercase(Locale.getDefault()),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = AppColorPalette.White.color,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = sfProFontFamily(),
                        letterSpacing = 0.35.sp
                    ),
                    modifier = Modifier
                        .background(ui.accent.copy(alpha = 0.92f), RoundedCornerShape(4.dp))
                        .padding(horizontal = 7.dp, vertical = 2.dp)
                )
                Text(
                    text = ui.name,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = AwardGold,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = sfProFontFamily()
                    )
                )
                betType?.let {
                    Text(
                        text = stringResource(R.string.match_results_award_bet, it),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            color = AppColorPalette.White.color,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = sfProFontFamily(),
                            lineHeight = 14.sp
                        )
                    )
                }
                Text(
                    text = detail,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = AppColorPalette.GrayLight.color,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = sfProFontFamily(),
                        lineHeight = 14.sp
                    )
                )
            }
        }
    }
}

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
        // The weights 0.12, 1, 0.42, 0.62 and 0.42 must match the cells in LeaderboardRow, which
        // also uses 8dp horizontal padding and 4dp spacing. If they differ, the labels drift away
        // from their columns.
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

@Composable
private fun LeaderboardRow(
    rank: Int,
    model: MatchBettingLeaderboardEntryModel,
    animate: Boolean,
    onClick: (() -> Unit)? = null
) {
    // The first place gets a gold tint and border
    val isFirst = rank == 1
    // Only profit animates; won/bets and ROI are printed as received.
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
        // Ranks 1 to 3 are bold, but only rank 1 is gold; all other ranks use gray.
        Text(
            text = rank.toString(),
            modifier = Modifier.weight(0.12f),
            textAlign = TextAlign.Center,
            style = cellStyle(
                color = if (isFirst) AwardGold else ComposeUtils.AppColorPalette.Gray.color,
                bold = rank <= 3
            )
        )
        // The user cell has weight 1 and a zero base width, so the weight alone sizes it. This
        // cell, not the whole row, carries the click handler.
        Row(
            modifier = Modifier
                .weight(1f)
                .width(0.dp)
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // An 11dp avatar, with the cup overlay drawn only on the first row.
            ResultsUserAvatar(
                url = model.photoUrl,
                size = 11.dp,
                withAward = isFirst
            )
            // Names are gold and bold on the first row and on every row that has a click handler,
            // which LeaderboardItem gives to ids above zero.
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
        Text(
            text = "${model.won}/${model.bets}",
            modifier = Modifier.weight(0.42f),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = cellStyle(ComposeUtils.AppColorPalette.GrayLight.color)
        )
        // The colour follows the final profit, so it matches the sign once counting ends. A zero
        // profit prints as "0" in green.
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
        // Here ROI gets a "%" suffix, while a missing or non-finite ROI shows the em dash alone.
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
        // The weights 1.15, 0.38, 0.48 and 0.42 mirror the cells of PopularBetRow and must change
        // together with them.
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
    val context = LocalContext.current
    // The cell shows the compact label, and tapping it shows the full label (period, group and
    // type) in a short snackbar.
    val compactLabel = buildPopularBetCompactLabel(model)
    val fullLabel = buildPopularBetFullLabel(model)
    // Falls back to the compact label when the full one is blank. If both are blank, the click is
    // disabled.
    val fullForDialog = fullLabel.ifBlank { compactLabel }
    val hitPct = model.hitPct?.takeIf { it.isFinite() }
    val backed = rememberAnimatedLong(model.backed, animate)
    // Non-finite average odds skip the animation and are formatted as 0.0.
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
            // A null or non-finite hit rate shows a gray em dash instead of an icon.
            if (hitPct == null) {
                Text(
                    text = stringResource(id = R.string.match_results_em_dash),
                    style = cellStyle(ComposeUtils.AppColorPalette.Gray.color),
                    textAlign = TextAlign.End,
                    softWrap = false,
                    maxLines = 1
                )
            } else {
                when {
                    // The percentage itself is never printed. A hit rate of 50.0 or more shows the
                    // won icon and anything lower the lost icon, so 49.9 shows lost.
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

@Composable
private fun HeaderCell(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start
) {
    // Header labels are 8sp and uppercase, and may wrap onto a second line before ellipsizing in
    // narrow columns. The alignment passed in travels through the style.
    val ts = TextStyle(
        color = ComposeUtils.AppColorPalette.Gray.color,
        fontSize = 8.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = ComposeUtils.sfProFontFamily(),
        letterSpacing = 0.15.sp,
        textAlign = textAlign,
        lineHeight = 10.sp
    )
    Text(
        text = text.uppercase(Locale.getDefault()),
        style = ts,
        modifier = modifier.fillMaxWidth(),
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        softWrap = true
    )
}

@Composable
internal fun EmptyHint(text: String) {
    // A bordered gray card holding a message, shown where the leaderboard or popular-bets list is
    // empty.
    Text(
        text = text,
        style = TextStyle(
            color = ComposeUtils.AppColorPalette.Gray.color,
            fontSize = 13.sp,
            fontFamily = ComposeUtils.sfProFontFamily()
        ),
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ComposeUtils.AppBrushPalette.ButtonBackgroundGrayDouble.brush)
            .border(1.dp, ComposeUtils.AppBrushPalette.BorderGray.brush, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 12.dp)
    )
}

/**
 * A shared 11sp style for table cells: bold means SemiBold, otherwise Medium.
 */
@Composable
private fun cellStyle(color: Color, bold: Boolean = false) = TextStyle(
    color = color,
    fontSize = 11.sp,
    fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Medium,
    fontFamily = ComposeUtils.sfProFontFamily()
)

/**
 * Formats the magnitude with a K, M or B suffix and no sign; formatSignedCompactBc adds the sign.
 * Locale.US keeps the decimal separator a dot, so the trailing-zero regexes match.
 */
private fun formatCompactBc(value: Long): String {
    val abs = abs(value)
    return when {
        // Billions start at 999,995,000 rather than 1,000,000,000 because those values at two
        // decimals in millions would round up to 1000.00M. For example, 999,995,000 gives 1.00B,
        // then 1B, and 2,500,000,000 gives 2.50B, then 2.5B.
        abs >= 999_995_000L -> String.format(Locale.US, "%.2fB", abs / 1_000_000_000.0)
            .replace(Regex("\\.00B$"), "B")
            .replace(Regex("(\\.\\d)0B$"), "$1B")

        // The same idea one step down: from 999,950 the K form would round to 1000.0K, so M is
        // used instead. For example, 999,950 gives 1.00M, then 1M, and 1,234,567 gives 1.23M.
        abs >= 999_950L -> String.format(Locale.US, "%.2fM", abs / 1_000_000.0)
            .replace(Regex("\\.00M$"), "M")
            .replace(Regex("(\\.\\d)0M$"), "$1M")

        // Thousands keep one decimal, with a trailing .0 removed, so 1,000 gives 1K and 12,345
        // gives 12.3K. Below 1,000 the plain digits are returned.
        abs >= 1_000L -> String.format(Locale.US, "%.1fK", abs / 1_000.0)
            .replace(Regex("\\.0K$"), "K")

        else -> abs.toString()
    }
}

/**
 * Puts "+" before positive values and "-" before negative ones on the unsigned compact form, and
 * zero gets no sign. For example, -2,500 gives -2.5K and 1,500,000 gives +1.5M.
 */
internal fun formatSignedCompactBc(value: Long): String {
    if (value > 0) return "+${formatCompactBc(value)}"
    if (value < 0) return "-${formatCompactBc(value)}"
    return formatCompactBc(value)
}

/**
 * Starts with the bet type, then appends game type and period after " · ", but only when they are
 * non-blank and differ from "Regular Time" and "Full match". The usual case therefore shows the
 * bet type alone, and type "Over 2.5" with period "1st half" gives "Over 2.5 · 1st half".
 */
private fun buildPopularBetCompactLabel(bet: MatchBettingPopularBetModel): String {
    return buildString {
        append(bet.betType.orEmpty())
        bet.gameType
            ?.takeIf { it.isNotBlank() && it != "Regular Time" }
            ?.let { append(" · ").append(it) }
        bet.period
            ?.takeIf { it.isNotBlank() && it != "Full match" }
            ?.let { append(" · ").append(it) }
    }
}

/**
 * Joins the trimmed period, bet group and bet type with ". ", skipping null or empty parts. Unlike
 * the compact label it keeps default values, so it can read "Full match. Total. Over 2.5", and it
 * is empty when none of the three is present.
 */
private fun buildPopularBetFullLabel(bet: MatchBettingPopularBetModel): String {
    return listOfNotNull(
        bet.period?.trim()?.takeIf { it.isNotEmpty() },
        bet.betGroup?.trim()?.takeIf { it.isNotEmpty() },
        bet.betType?.trim()?.takeIf { it.isNotEmpty() }
    ).joinToString(". ")
}

/**
 * NaN and the infinities become 0.0 before they reach OddHelper.
 */
private fun safeOdds(value: Double): Double = if (value.isFinite()) value else 0.0

/**
 * A null result from OddHelper.format becomes an empty string, so the cell is left blank.
 */
private fun formatOdds(oddType: OddType, value: Double): String {
    return OddHelper.format(oddType, safeOdds(value)).orEmpty()
}

/**
 * Compares two fixed version names. 3.4.4 and 3.3.8 first differ at the second part, where 4 is
 * greater than 3, so this returns true on every call and the no-data branch uses
 * match_results_not_ready.
 */
private fun isMatchBettingStatsLikelyPending(): Boolean {
    return compareVersionNames("3.4.4", "3.3.8") >= 0
}

/**
 * Compares the versions part by part as integers and pads the shorter list with zeros, so "3.4"
 * equals "3.4.0" and "3.10" ranks above "3.9". It returns the sign of the first differing part, or
 * 0 when none differs.
 */
private fun compareVersionNames(left: String, right: String): Int {
    val leftParts = parseVersionParts(left)
    val rightParts = parseVersionParts(right)
    val max = maxOf(leftParts.size, rightParts.size)
    for (index in 0 until max) {
        val leftValue = leftParts.getOrElse(index) { 0 }
        val rightValue = rightParts.getOrElse(index) { 0 }
        if (leftValue != rightValue) return leftValue.compareTo(rightValue)
    }
    return 0
}

// Splits on '.', '-' and '_', keeping only the digits of each part.
private fun parseVersionParts(version: String): List<Int> {
    // Parts with no digits, or with too many to fit an Int, are dropped, so "3.4.4-beta2" gives
    // [3, 4, 4, 2]. A string with no digits at all, such as "abc", falls back to [0].
    return version
        .trim()
        .split('.', '-', '_')
        .mapNotNull { part ->
            val digits = part.filter { it.isDigit() }
            digits.toIntOrNull()
        }
        .ifEmpty { listOf(0) }
}

/**
 * Null, NaN and infinite values give null, which callers turn into the em dash. Other values go to
 * formatRoiPercent, and callers add "%" where they print it.
 */
internal fun formatSafePct(value: Double?): String? {
    if (value == null || !value.isFinite()) return null
    return formatRoiPercent(value)
}

/**
 * Builds up to four award entries in a fixed order: king unless hidden, best ROI, biggest single
 * win, then longest odds. Any award the model lacks is skipped, and null names and bet types
 * become empty strings. The compact argument is passed to each AwardCard as showAnimations.
 */
@Composable
internal fun AwardsSection(
    model: MatchBettingStatsModel,
    hideKingOfMatch: Boolean,
    compact: Boolean,
    type: OddType,
    onUserClick: (Long) -> Unit = {}
) {
    val awards = buildList {
        // ResultsLoadedContent sets this whenever a king exists, because it already draws the king
        // as the hero card, so the king is not shown twice.
        if (!hideKingOfMatch) {
            model.kingOfMatch?.let { king ->
                add(
                    AwardUi(
                        title = stringResource(R.string.match_results_king_of_match),
                        accent = AwardGold,
                        name = king.name ?: "",
                        kind = AwardKind.King,
                        photoUrl = king.photoUrl,
                        userId = king.id,
                        profit = king.profit,
                        won = king.won,
                        bets = king.bets,
                        roiPct = king.roiPct
                    )
                )
            }
        }
        model.bestRoi?.let { best ->
            add(
                AwardUi(
                    title = stringResource(R.string.match_results_best_roi),
                    accent = AwardGreen,
                    name = best.name ?: "",
                    kind = AwardKind.BestRoi,
                    photoUrl = best.photoUrl,
                    userId = best.id,
                    profit = best.profit,
                    placed = best.placed,
                    roiPct = best.roiPct,
                    betType = best.betType ?: ""
                )
            )
        }
        model.awards?.biggestSingleWin?.let { win ->
            add(
                AwardUi(
                    title = stringResource(R.string.match_results_biggest_win),
                    accent = AwardPurple,
                    name = win.name ?: "",
                    kind = AwardKind.BiggestWin,
                    photoUrl = win.photoUrl,
                    userId = win.id,
                    payout = win.payout,
                    stake = win.stake,
                    odds = win.odds,
                    betType = win.betType ?: ""
                )
            )
        }
        model.awards?.longestOddsWinner?.let { longest ->
            add(
                AwardUi(
                    title = stringResource(R.string.match_results_longest_odds),
                    accent = AwardPink,
                    name = longest.name ?: "",
                    kind = AwardKind.LongestOdds,
                    photoUrl = longest.photoUrl,
                    userId = longest.id,
                    odds = longest.odds,
                    betType = longest.betType ?: ""
                )
            )
        }
    }
    // Returning before the Column means an empty list draws no Awards header either.
    if (awards.isEmpty()) return

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(stringResource(R.string.match_results_awards))
        awards.forEach { ui ->
            AwardCard(
                ui,
                type,
                compact,
                // Only awards tied to a real user are clickable
                onClick = if (ui.userId > 0L) {
                    { onUserClick(ui.userId) }
                } else null
            )
        }
    }
}

/**
 * The banner drawable for each award kind. The King banner is the same image KingHeroCard draws.
 */
private fun AwardKind.bannerRes(): Int = when (this) {
    AwardKind.King -> R.drawable.match_results_banner_king
    AwardKind.BestRoi -> R.drawable.match_results_banner_best_roi
    AwardKind.BiggestWin -> R.drawable.match_results_banner_biggest_win
    AwardKind.LongestOdds -> R.drawable.match_results_banner_longest_odds
}

/**
 * The width-to-height ratio of each award card, so card height is width divided by it. LongestOdds
 * is 370 to 120, about 3.08, and King repeats the ratio hard-coded in KingHeroCard, so the two
 * must be changed together.
 */
private fun AwardKind.bannerAspectRatio(): Float = when (this) {
    AwardKind.King -> 2.1764705f
    AwardKind.BestRoi -> 3.3919413f
    AwardKind.BiggestWin -> 3.2041523f
    AwardKind.LongestOdds -> 370f / 120f
}
