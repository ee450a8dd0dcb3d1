/*
 * Building blocks of the flash bet game screen: answer chips, the question countdown ring,
 * overlays for match-event flashes and goal glows, rows of answered bets, event-row side tags and
 * the momentum bar. An event becomes a FlashBetEventFlash through toEventFlashKind and
 * parseEventFlashLabel. The flash's key drives the overlay's remember and LaunchedEffect, so each
 * new flash restarts its animation. The countdown restarts the same way on its key, and the goal
 * glow on its animation index.
 */
package org.dorvarel.ui.fragment.flashbet.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import org.dorvarel.R
import org.dorvarel.games.flashbet.model.FlashBetGameAnswerDto
import org.dorvarel.games.flashbet.model.FlashBetGameEventDto
import org.dorvarel.ui.fragment.flashbet.FlashBetEventKind
import org.dorvarel.ui.fragment.flashbet.parseGoalDescriptionLabel
import org.dorvarel.ui.views.ComposeUtils

/** The side that scored. */
enum class FlashBetGoalSide { HOME, AWAY }

/** What a flash over the game shows. */
enum class FlashBetEventFlashKind { GOAL, YELLOW_CARD, RED_CARD, PENALTY_MISSED, GOAL_DISALLOWED }

/** One flash over the game; seq makes each flash's key new, logoUrl is the scoring team's. */
data class FlashBetEventFlash(
    val kind: FlashBetEventFlashKind,
    val label: String,
    val seq: Int,
    val logoUrl: String? = null
) {
    /**
     * For example, kind GOAL with seq 4 gives "GOAL_4". Two goals in a row differ only in seq, so
     * the second still restarts the overlay's animation.
     */
    val key: String get() = "${kind}_$seq"
}

/** The flash form of an event kind; null for kinds that have none. */
internal fun FlashBetEventKind.toEventFlashKind(): FlashBetEventFlashKind? = when (this) {
    // All three goal kinds map to one flash, so the title does not tell a penalty or own goal
    // apart. Any difference can only show in the label.
    FlashBetEventKind.GOAL, FlashBetEventKind.PENALTY_GOAL, FlashBetEventKind.OWN_GOAL -> FlashBetEventFlashKind.GOAL
    FlashBetEventKind.YELLOW_CARD -> FlashBetEventFlashKind.YELLOW_CARD
    FlashBetEventKind.RED_CARD -> FlashBetEventFlashKind.RED_CARD
    FlashBetEventKind.PENALTY_MISSED -> FlashBetEventFlashKind.PENALTY_MISSED
    FlashBetEventKind.GOAL_DISALLOWED -> FlashBetEventFlashKind.GOAL_DISALLOWED
    else -> null
}

/**
 * Goal labels go through parseGoalDescriptionLabel; every other kind shows its description
 * trimmed.
 */
internal fun parseEventFlashLabel(kind: FlashBetEventFlashKind, description: String): String =
    if (kind == FlashBetEventFlashKind.GOAL) parseGoalDescriptionLabel(description) else description.trim()

/**
 * The seconds left to answer, counting down from totalSeconds while running; restarts for each new
 * key. onTick hears every second left, onFinished the end.
 */
@Composable
internal fun FlashBetQuestionCountdownRing(
    totalSeconds: Int,
    key: Any,
    running: Boolean,
    onFinished: () -> Unit,
    onTick: (Int) -> Unit
) {
    // remember(key) resets the count to totalSeconds when the key changes. A new totalSeconds
    // under the same key does not reset it.
    var secondsLeft by remember(key) { mutableIntStateOf(totalSeconds) }
    // rememberUpdatedState lets the running loop call the latest callbacks without restarting when
    // the caller passes new lambdas.
    val finished by rememberUpdatedState(onFinished)
    val tick by rememberUpdatedState(onTick)
    // The effect restarts on a change of key or running. When running turns false the loop is
    // cancelled and secondsLeft keeps its value, so counting resumes from there.
    LaunchedEffect(key, running) {
        if (!running) return@LaunchedEffect
        // With totalSeconds 10, onTick hears 9 down to 1, then onFinished runs after the tenth
        // second. A count already at 0 or below calls onFinished as soon as the effect runs while
        // running.
        while (secondsLeft > 0) {
            delay(1000)
            secondsLeft--
            if (secondsLeft > 0) tick(secondsLeft)
        }
        finished()
    }
    // The ring and number turn red at 3 seconds or fewer.
    val color = if (secondsLeft <= 3) ComposeUtils.AppColorPalette.Red.color else ComposeUtils.AppColorPalette.Gold.color
    Box(modifier = Modifier.size(32.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            progress = if (totalSeconds > 0) secondsLeft / totalSeconds.toFloat() else 0f,
            modifier = Modifier.size(32.dp),
            color = color,
            strokeWidth = 3.dp
        )
        Text(text = secondsLeft.toString(), color = color, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}

/** One answer to pick: its text and coefficient, gold when picked. */
@Composable
internal fun FlashBetAnswerOption(
    answer: FlashBetGameAnswerDto,
    isSelected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(6.dp)
    val gold = ComposeUtils.AppColorPalette.Gold.color
    Row(
        modifier = Modifier
            .background(if (isSelected) gold else ComposeUtils.AppColorPalette.GrayDark.color, shape)
            .border(1.dp, if (isSelected) gold else ComposeUtils.AppColorPalette.ScreenBorder.color, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textColor = if (isSelected) ComposeUtils.AppColorPalette.Black.color else ComposeUtils.AppColorPalette.White.color
        Text(text = answer.answer, color = textColor, fontSize = 13.sp, fontWeight = FontWeight.Medium)
        // Only a positive coefficient is shown. It uses two decimals with a US locale, so 1.5
        // reads "1.50" with a point in every locale.
        if (answer.coefficient > 0.0) {
            Text(
                text = String.format(java.util.Locale.US, "%.2f", answer.coefficient),
                color = if (isSelected) textColor else gold,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/** A goal, card or missed penalty shown over the game for a moment; nothing without a flash. */
@Composable
internal fun FlashBetEventFlashOverlay(flash: FlashBetEventFlash?, modifier: Modifier = Modifier) {
    // The function returns before any remember, so no animation state is kept while there is no
    // flash.
    if (flash == null) return
    val title = when (flash.kind) {
        FlashBetEventFlashKind.GOAL -> stringResource(R.string.flash_bet_flash_goal)
        FlashBetEventFlashKind.YELLOW_CARD -> stringResource(R.string.flash_bet_flash_yellow_card)
        FlashBetEventFlashKind.RED_CARD -> stringResource(R.string.flash_bet_flash_red_card)
        FlashBetEventFlashKind.PENALTY_MISSED -> stringResource(R.string.flash_bet_flash_penalty_missed)
        FlashBetEventFlashKind.GOAL_DISALLOWED -> stringResource(R.string.flash_bet_flash_goal_disallowed)
    }
    // Each new key gets a fresh Animatable starting at 0.6, and the effect below drives it; the
    // same flash recomposed keeps its current scale.
    val scale = remember(flash.key) { Animatable(0.6f) }
    LaunchedEffect(flash.key) { scale.animateScaleProgress() }
    // The caller's modifier sets the overlay's size and place; this box only dims it and centres
    // the text.
    Box(
        modifier = modifier.background(ComposeUtils.AppColorPalette.Black.color.copy(alpha = 0.6f)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = title, color = ComposeUtils.AppColorPalette.Gold.color, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            // A blank label shows the title alone.
            if (flash.label.isNotBlank()) {
                Text(text = flash.label, color = ComposeUtils.AppColorPalette.White.color, fontSize = 16.sp)
            }
        }
    }
}

/**
 * One answered question: its market, the picked answer and coefficient, and (unless
 * disableIndicator) a dot that is green when right, red when wrong and gray while unsettled.
 */
@Composable
fun FlashBetDetailsBetItem(
    marketTitle: String,
    selectionText: String,
    coefficient: Double?,
    result: Boolean?,
    disableIndicator: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ComposeUtils.AppColorPalette.BackgroundListBetsItem.color, RoundedCornerShape(6.dp))
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The second 8dp box is only a gap between the dot and the text.
        if (!disableIndicator) {
            val dot = when (result) {
                true -> ComposeUtils.AppColorPalette.Green.color
                false -> ComposeUtils.AppColorPalette.Red.color
                null -> ComposeUtils.AppColorPalette.Gray.color
            }
            Box(Modifier.size(8.dp).background(dot, CircleShape))
            Box(Modifier.size(8.dp))
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(text = marketTitle, color = ComposeUtils.AppColorPalette.Gray.color, fontSize = 12.sp)
            Text(
                text = selectionText,
                color = when (result) {
                    true -> ComposeUtils.AppColorPalette.Green.color
                    false -> ComposeUtils.AppColorPalette.Red.color
                    null -> ComposeUtils.AppColorPalette.White.color
                },
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // A null coefficient leaves the right side empty.
        if (coefficient != null) {
            Text(
                text = String.format(java.util.Locale.US, "%.2f", coefficient),
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/** The side tag of an event row: home or away (short: its first three letters), else the fallback. */
@Composable
internal fun flashBetEventTeamTag(team: String?, fallbackAbbreviation: String, short: Boolean): String {
    // team is matched against "HOME" and "AWAY" ignoring case, so "home" matches too. Any other
    // value, including null, returns the fallback unchanged.
    val name = when {
        team.equals(FlashBetGoalSide.HOME.name, ignoreCase = true) -> stringResource(R.string.flash_bet_home)
        team.equals(FlashBetGoalSide.AWAY.name, ignoreCase = true) -> stringResource(R.string.flash_bet_away)
        else -> return fallbackAbbreviation
    }
    // For example, a localized "Home" in short form gives "HOM".
    return if (short) name.take(3).uppercase() else name
}

/** An event of neither side is tagged by its source's first three letters. */
internal fun flashBetTickerFallbackAbbreviation(event: FlashBetGameEventDto): String =
    event.source.trim().take(3).uppercase()

/** A gold glow over the scoring side's half of the teams row, replayed for each goal. */
@Composable
internal fun FlashBetGoalCelebrationOverlay(animationIndex: Int, side: FlashBetGoalSide, modifier: Modifier = Modifier) {
    // Each new animationIndex gets a fresh Animatable starting at 0, so the glow replays for every
    // goal.
    val progress = remember(animationIndex) { Animatable(0f) }
    LaunchedEffect(animationIndex) { progress.animateSlideProgress() }
    Row(modifier = modifier) {
        val glow = Modifier
            .weight(1f)
            .fillMaxHeight()
            .graphicsLayer { alpha = 1f - progress.value }
            .background(ComposeUtils.AppColorPalette.Gold.color.copy(alpha = 0.35f), RoundedCornerShape(8.dp))
        // The other half is an empty box with equal weight, so the glow always covers exactly one
        // half.
        if (side == FlashBetGoalSide.HOME) {
            Box(glow)
            Box(Modifier.weight(1f))
        } else {
            Box(Modifier.weight(1f))
            Box(glow)
        }
    }
}

/**
 * Possession and momentum: the home share (momentumFrag, in percent) in gold against the away
 * share, with the momentum (-1 away .. 1 home) as an arrow towards the pushing side.
 */
@Composable
internal fun FlashBetMomentumBar(momentumFrag: Int, controlledMomentum: Float, modifier: Modifier = Modifier) {
    // The share is clamped, so for example 130 counts as 100 and -5 as 0.
    val home = momentumFrag.coerceIn(0, 100)
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = "$home%", color = ComposeUtils.AppColorPalette.Gold.color, fontSize = 10.sp)
            Text(
                text = when {
                    // Momentum above 0.1 points towards home on the left, below -0.1 towards away.
                    // Between them no arrow shows.
                    controlledMomentum > 0.1f -> "◀"
                    controlledMomentum < -0.1f -> "▶"
                    else -> ""
                },
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
            Text(text = "${100 - home}%", color = ComposeUtils.AppColorPalette.GrayLight.color, fontSize = 10.sp)
        }
        Row(modifier = Modifier.fillMaxWidth().height(4.dp)) {
            // Compose rejects a weight of 0, so each side is drawn only when its share is
            // positive. For example, 65 gives weights 65 and 35, while 100 draws the gold side
            // alone.
            if (home > 0) Box(Modifier.weight(home.toFloat()).fillMaxHeight().background(ComposeUtils.AppColorPalette.Gold.color))
            if (home < 100) Box(Modifier.weight((100 - home).toFloat()).fillMaxHeight().background(ComposeUtils.AppColorPalette.GrayLight.color))
        }
    }
}
