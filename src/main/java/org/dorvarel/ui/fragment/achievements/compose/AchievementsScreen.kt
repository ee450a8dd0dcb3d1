/*
 * Renders the achievements screen from an AchievementsUiState. The top-level composable switches
 * between loading, error and content. Content shows either an empty placeholder or a lazy list
 * with one summary card, then a header and its achievement rows for each category. One tier
 * mapping supplies the icon, label and colour for badges, rows and rarity text, so a tier looks
 * the same everywhere. The only local state is the animated progress fraction and a remembered
 * number formatter; refresh and retry are driven by the caller through the state and the onRetry
 * callback.
 */
package org.dorvarel.ui.fragment.achievements.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import java.text.DecimalFormat
import org.dorvarel.R
import org.dorvarel.domain.achievement.Achievement
import org.dorvarel.domain.achievement.AchievementCategory
import org.dorvarel.domain.achievement.AchievementTier
import org.dorvarel.domain.achievement.TierProgress
import org.dorvarel.domain.achievement.TrophyRoom
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.fragment.achievements.AchievementsErrorReason
import org.dorvarel.ui.fragment.achievements.AchievementsUiState
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.FormatHelper

/**
 * Opacity for a locked achievement's artwork, reward amount and coin icon; unlocked rows use 1f.
 * Locked titles are not faded but switch to a grey colour instead.
 */
private const val LOCKED_ALPHA = 0.4f

/**
 * Top-level Jetpack Compose screen for the achievements ("Trophy Room")
 * view, rendering the given [AchievementsUiState].
 */
@Composable
fun AchievementsScreen(
    state: AchievementsUiState,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A Box is used so that the refresh bar can be aligned to the top edge and drawn over the list
    // or empty state, rather than pushing them down.
    Box(modifier = modifier.fillMaxSize().background(ComposeUtils.AppColorPalette.ScreenBackground.color)) {
        when (state) {
            is AchievementsUiState.Loading -> LoadingState()
            is AchievementsUiState.Error -> ErrorState(state.reason, onRetry)
            is AchievementsUiState.Content -> {
                // A room with zero achievements in total shows the empty placeholder instead of a
                // list whose only item would be a summary card reading zero of zero.
                if (state.trophyRoom.totalCount == 0) EmptyState()
                else TrophyRoomContent(state.trophyRoom)

                // Thin, non-blocking progress bar at the top while a background refresh runs.
                if (state.isRefreshing) {
                    // Emitted after the content in the same Box, so it is drawn on top. No
                    // progress value is passed, so the bar is indeterminate; the transparent track
                    // leaves only the moving gold segment visible.
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter),
                        color = ComposeUtils.AppColorPalette.Gold.color,
                        trackColor = Color.Transparent,
                    )
                }
            }
        }
    }
}

@Composable
private fun TrophyRoomContent(room: TrophyRoom) {
    // Every item has an explicit key, and lazy list keys must be unique across the whole list. The
    // "summary", "category_" and "achievement_" prefixes keep the three kinds apart, but the same
    // achievement id appearing in two categories would still give two identical keys.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item(key = "summary") { SummaryCard(room) }

        // Items are emitted in list order: each category header comes directly before its own
        // achievements, so the list reads as grouped sections under one summary card.
        room.categories.forEach { category ->
            item(key = "category_${category.id}") { CategoryHeader(category) }
            items(
                items = category.achievements,
                key = { "achievement_${it.id}" },
            ) { achievement ->
                AchievementRow(achievement)
            }
        }
    }
}

@Composable
internal fun SummaryCard(room: TrophyRoom) {
    // The zero check avoids dividing by zero. Example: 3 unlocked out of 12 gives 3f / 12 = 0.25,
    // so the gold bar fills a quarter of the track.
    val progress = if (room.totalCount > 0) {
        room.unlockedCount.toFloat() / room.totalCount
    } else {
        0f
    }
    // On first composition the animated value starts at the target, so the bar appears already
    // filled. Only later changes, such as after a refresh, slide to the new fraction over 800 ms.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 800),
        label = "trophy_room_progress",
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(
                R.string.achievements_count_format,
                room.unlockedCount,
                room.totalCount
            ),
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 32.sp,
                fontWeight = FontWeight(900),
                fontFamily = ComposeUtils.sfProFontFamily(),
            ),
        )
        Text(
            text = stringResource(R.string.achievements_unlocked_label),
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.GrayLight.color,
                fontSize = 14.sp,
                fontFamily = ComposeUtils.sfProFontFamily(),
            ),
        )
        Spacer(Modifier.height(12.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                .clip(RoundedCornerShape(50))
                .background(ComposeUtils.AppColorPalette.GrayDark.color)
        ) {
            // The inner gold Box is the filled part of the bar; its width is the animated fraction
            // of the grey track. Clamping keeps the fraction within 0..1 even if the unlocked
            // count were larger than the total.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(animatedProgress.coerceIn(0f, 1f))
                    .clip(RoundedCornerShape(50))
                    .background(ComposeUtils.AppBrushPalette.ButtonBackgroundGold.brush)
            )
        }
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // One badge per entry in tierProgress, in the order given and spread evenly across the
            // row. An empty list leaves the row with no content.
            room.tierProgress.forEach { TierBadge(it) }
        }
        Spacer(Modifier.height(16.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The room's total earned reward is formatted by the shared shop formatter and
            // followed by a coin icon on the same baseline row.
            Text(
                text = stringResource(R.string.achievements_earned_total,
                    FormatHelper.getShopBetcoinsFormated(room.earnedBetcoins)),
                style = TextStyle(
                    color = ComposeUtils.AppColorPalette.White.color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
            )
            Spacer(Modifier.width(6.dp))
            Image(
                painter = painterResource(R.drawable.betcoin),
                contentDescription = stringResource(R.string.betcoins),
                modifier = Modifier.size(18.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
private fun TierBadge(progress: TierProgress) {
    // The tier decides the badge's cup icon, its accessibility label and the colour of the count
    // below it.
    val style = style(progress.tier)
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(style.iconRes),
            contentDescription = stringResource(style.labelRes),
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.height(4.dp))
        // Uses the same count format resource as the summary card, filled with this tier's
        // unlocked and total numbers.
        Text(
            text = stringResource(R.string.achievements_count_format, progress.unlocked, progress.total),
            style = TextStyle(
                color = style.color,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ComposeUtils.sfProFontFamily(),
            ),
        )
    }
}

@Composable
internal fun CategoryHeader(category: AchievementCategory) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the name all the width the count text does not need, so a long
            // category name is cut with an ellipsis on one line rather than pushing the count off
            // screen.
            Text(
                text = category.name,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = ComposeUtils.AppColorPalette.Gold.color,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The unlocked figure comes from the category's own unlockedCount, but the total is
            // the size of its achievement list as displayed.
            Text(
                text = stringResource(
                    R.string.achievements_count_format,
                    category.unlockedCount,
                    category.achievements.size,
                ),
                style = TextStyle(
                    color = ComposeUtils.AppColorPalette.GrayLight.color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
            )
        }
        // A description that is empty or only whitespace skips both the spacer and the text, so
        // the header keeps no extra gap.
        if (category.description.isNotBlank()) {
            Spacer(Modifier.height(2.dp))
            Text(
                text = category.description,
                style = TextStyle(
                    color = ComposeUtils.AppColorPalette.GrayLight.color,
                    fontSize = 13.sp,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
            )
        }
    }
}

@Composable
internal fun AchievementRow(achievement: Achievement) {
    val style = style(achievement.tier)
    // Locked rows are dimmed through this value, while their title is greyed separately further
    // down.
    val alpha = if (achievement.isUnlocked) 1f else LOCKED_ALPHA
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(56.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Loads the achievement's image from its URL. While the image loads, and if loading
            // fails, the tier's cup icon is shown instead, at the same size and alpha.
            AsyncImage(
                model = achievement.imageUrl,
                contentDescription = achievement.name,
                modifier = Modifier
                    .size(56.dp)
                    .alpha(alpha),
                placeholder = painterResource(style.iconRes),
                error = painterResource(style.iconRes),
                contentScale = ContentScale.Fit,
            )
            // A locked achievement gets a small grey lock drawn over the bottom-end corner of the
            // 56 dp image box, in addition to the faded artwork.
            if (!achievement.isUnlocked) {
                Image(
                    painter = painterResource(R.drawable.new_lock_icon),
                    contentDescription = stringResource(R.string.achievements_locked),
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.BottomEnd),
                    colorFilter = ColorFilter.tint(
                        ComposeUtils.AppColorPalette.GrayLight.color,
                    ),
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = achievement.name,
                style = TextStyle(
                    color = if (achievement.isUnlocked)
                        ComposeUtils.AppColorPalette.White.color
                    else
                        ComposeUtils.AppColorPalette.GrayLight.color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = achievement.description,
                style = TextStyle(
                    color = ComposeUtils.AppColorPalette.GrayLight.color,
                    fontSize = 13.sp,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
            )
            Spacer(Modifier.height(6.dp))
            // Shows the tier name, with the rarity percentage added when one is present. It uses
            // the tier colour so that it matches the artwork's fallback cup.
            Text(
                text = rarityLabel(achievement),
                style = TextStyle(
                    color = style.color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
            )
        }
        Spacer(Modifier.width(8.dp))
        Column(horizontalAlignment = Alignment.End) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = FormatHelper.getShopBetcoinsFormated(achievement.rewardBetcoins),
                    modifier = Modifier.alpha(alpha),
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.Gold.color,
                        fontSize = 15.sp,
                        fontWeight = FontWeight(900),
                        fontFamily = ComposeUtils.sfProFontFamily(),
                    ),
                )
                Spacer(Modifier.width(4.dp))
                Image(
                    painter = painterResource(R.drawable.betcoin),
                    contentDescription = stringResource(R.string.cd_coin),
                    modifier = Modifier
                        .size(16.dp)
                        .alpha(alpha),
                )
            }
            // The check mark appears under the reward only for unlocked achievements; locked rows
            // show only the faded reward.
            if (achievement.isUnlocked) {
                Spacer(Modifier.height(8.dp))
                Image(
                    painter = painterResource(R.drawable.check_img),
                    contentDescription = stringResource(R.string.cd_check),
                    modifier = Modifier.size(22.dp),
                )
            }
        }
    }
}

@Composable
private fun rarityLabel(achievement: Achievement): String {
    // Returns the tier label alone when rarityPercent is zero or negative. Otherwise the
    // percentage is formatted and combined with the label through a format resource.
    val tierLabel = stringResource(style(achievement.tier).labelRes)
    if (achievement.rarityPercent <= 0.0) return tierLabel
    // remember keeps one formatter across recompositions. Pattern "0.#" keeps at most one decimal
    // and drops a trailing zero: 62.0 gives "62", 14.5 gives "14.5" and 33.33 gives "33.3".
    // DecimalFormat takes its decimal separator from the default locale.
    val formatter = remember { DecimalFormat("0.#") }
    val rarity = stringResource(
        R.string.achievements_rarity,
        formatter.format(achievement.rarityPercent),
    )
    // The final text is built from the localized tier label and the localized rarity phrase, so
    // their order and punctuation come from the string resources.
    return stringResource(R.string.achievements_tier_with_rarity, tierLabel, rarity)
}

@Composable
private fun LoadingState() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = ComposeUtils.AppColorPalette.Gold.color,
        )
    }
}

@Composable
private fun ErrorState(reason: AchievementsErrorReason, onRetry: () -> Unit) {
    // The when is used as an expression over the enum, so adding a new AchievementsErrorReason
    // will not compile until it is mapped to a message here.
    val messageRes = when (reason) {
        AchievementsErrorReason.NO_CONNECTION -> R.string.conection_internet_failed
        AchievementsErrorReason.GENERIC -> R.string.achievements_load_failed
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(messageRes),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 16.sp,
                fontFamily = ComposeUtils.sfProFontFamily(),
            ),
        )
        Spacer(Modifier.height(16.dp))
        // The button only invokes onRetry. The screen leaves the error view only when the caller
        // supplies a new state.
        CommonButton(
            text = stringResource(R.string.retry),
            enabled = true,
            onClick = onRetry,
        )
    }
}

@Composable
private fun EmptyState() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The trophy image is decorative, so its null content description leaves it out of
        // accessibility announcements; the texts below carry the message.
        Image(
            painter = painterResource(R.drawable.cup_gold),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.achievements_empty_title),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ComposeUtils.sfProFontFamily(),
            ),
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.achievements_empty_subtitle),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.GrayLight.color,
                fontSize = 14.sp,
                fontFamily = ComposeUtils.sfProFontFamily(),
            ),
        )
    }
}

/**
 * Maps each tier to its cup icon, label resource and accent colour. This single mapping is used by
 * the badges, the achievement rows and rarityLabel. Each call builds a new TierStyle, and the
 * exhaustive when forces any new tier to be given a style.
 */
private fun style(tier: AchievementTier): TierStyle = when (tier) {
    AchievementTier.BRONZE -> TierStyle(
        iconRes = R.drawable.cup_bronze,
        labelRes = R.string.achievements_tier_bronze,
        color = ComposeUtils.AppColorPalette.Bronze.color
    )
    AchievementTier.SILVER -> TierStyle(
        iconRes = R.drawable.cup_silver,
        labelRes = R.string.achievements_tier_silver,
        color = ComposeUtils.AppColorPalette.Silver.color
    )
    // Unknown tiers fall back to the gold style.
    AchievementTier.GOLD, AchievementTier.UNKNOWN -> TierStyle(
        iconRes = R.drawable.cup_gold,
        labelRes = R.string.achievements_tier_gold,
        color = ComposeUtils.AppColorPalette.Gold.color
    )
    AchievementTier.DIAMOND -> TierStyle(
        iconRes = R.drawable.diamonds_icon,
        labelRes = R.string.achievements_tier_diamond,
        color = ComposeUtils.AppColorPalette.Blue.color,
    )
}

/**
 * The sample has one category with three achievements: a bronze one unlocked at 62% rarity, shown
 * as "62", and two locked ones at 14.5% and 0.8%. This shows faded rows, lock overlays, the check
 * mark and each rarity format in a single frame.
 */
@Preview(showBackground = true)
@Composable
private fun AchievementsScreenPreview() {
    val achievements = listOf(
        Achievement(1, "First Blood", "Join your first battle", null,
            300L, AchievementTier.BRONZE, 62.0, isUnlocked = true),
        Achievement(2, "Gladiator", "Win 10 battles", null,
            2000L, AchievementTier.SILVER, 14.5, isUnlocked = false),
        Achievement(3, "Untouchable", "Win 50 battles", null,
            5000L, AchievementTier.DIAMOND, 0.8, isUnlocked = false),
    )
    AchievementsScreen(
        state = AchievementsUiState.Content(
            TrophyRoom(
                categories = listOf(
                    AchievementCategory(1, "Battles", "Prove yourself against others", achievements)
                )
            )
        ),
        onRetry = {},
    )
}
