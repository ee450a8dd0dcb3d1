/*
 * Shows the most recent match event as a one-row banner, animates each new event in and plays a
 * sound when a different event replaces the one shown. MatchLatestEventBanner keys its sound
 * effect and its AnimatedContent on event.contentKey, so only a change of key brings a new sound,
 * a slide and fade transition and a scale bounce. LatestEventRow passes the event kind through
 * latestAccent to get its colours and picks the text for the second line. playLatestEventSound
 * maps the kind to a sound call. The sound helper is prepared when the banner enters composition
 * and again before every playback.
 */
package org.dorvarel.ui.fragment.matches.details.compose

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.R
import org.dorvarel.ui.fragment.flashbet.FlashBetGoalSoundEffect
import org.dorvarel.ui.fragment.flashbet.FlashBetUiSoundEffect
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components.MatchEventIcon
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components.matchEventLabelRes
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventKind
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

/**
 * Used by clip, background and border alike, so all three follow the same 6dp corners.
 */
private val LatestEventShape = RoundedCornerShape(6.dp)

/**
 * Fixed accents for kinds that take no colour from AppColorPalette.
 */
private val YellowAccent = Color(0xFFFFCC00)
private val SubAccent = Color(0xFF7AD7FF)
private val DisallowedAccent = Color(0xFFFF8A4C)

/**
 * Maps each event kind to its fill, border and minute colours. The when is returned as a value and
 * has no else branch, so a new MatchEventKind value will not compile until it gets a branch here.
 * Fill alphas run from 0.16 to 0.26 and border alphas from 0.40 to 0.60.
 */
private fun MatchEventKind.latestAccent(): LatestEventAccent {
    val gold = AppColorPalette.Gold.color
    val red = AppColorPalette.Red.color
    val green = AppColorPalette.Green.color
    return when (this) {
        // A plain goal gets a green fill under a gold border. Penalty goals and own goals share a
        // stronger gold fill.
        MatchEventKind.GOAL -> LatestEventAccent(
            fill = green.copy(alpha = 0.20f),
            border = gold.copy(alpha = 0.55f),
            minute = gold,
        )
        MatchEventKind.PENALTY_GOAL, MatchEventKind.OWN_GOAL -> LatestEventAccent(
            fill = gold.copy(alpha = 0.26f),
            border = gold.copy(alpha = 0.55f),
            minute = gold,
        )
        MatchEventKind.YELLOW_CARD -> LatestEventAccent(
            fill = YellowAccent.copy(alpha = 0.22f),
            border = YellowAccent.copy(alpha = 0.55f),
            minute = YellowAccent,
        )
        MatchEventKind.RED_CARD -> LatestEventAccent(
            fill = red.copy(alpha = 0.24f),
            border = red.copy(alpha = 0.60f),
            minute = red,
        )
        MatchEventKind.SUBSTITUTION -> LatestEventAccent(
            fill = SubAccent.copy(alpha = 0.18f),
            border = SubAccent.copy(alpha = 0.45f),
            minute = SubAccent,
        )
        // Uses the same red as a red card but lighter (fill 0.16 against 0.24), and the minute
        // colour is dimmed to 0.85.
        MatchEventKind.PENALTY_MISSED -> LatestEventAccent(
            fill = red.copy(alpha = 0.16f),
            border = red.copy(alpha = 0.40f),
            minute = red.copy(alpha = 0.85f),
        )
        MatchEventKind.GOAL_DISALLOWED -> LatestEventAccent(
            fill = DisallowedAccent.copy(alpha = 0.20f),
            border = DisallowedAccent.copy(alpha = 0.50f),
            minute = DisallowedAccent,
        )
    }
}

/**
 * When onClick is null the row gets no clickable modifier.
 */
@Composable
fun MatchLatestEventBanner(
    event: MatchLatestEventUi,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val latestEventDescription = stringResource(R.string.cd_match_latest_event)
    // Remembered, so it survives recomposition. It starts as null each time the banner enters
    // composition, which is why the first event after that stays silent.
    var lastPlayedKey by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so it runs once each time the banner enters composition, preparing the sound
    // helper before any event changes.
    LaunchedEffect(Unit) {
        FlashBetUiSoundEffect.prepare(context)
    }

    // The first event shown is silent; a sound plays only when a new event replaces it.
    LaunchedEffect(event.contentKey) {
        // The old key must be read before it is overwritten. For example, keys arriving as "a"
        // then "b" give null to "a" (silent) and then "a" to "b" (sound for the kind of "b").
        val previousKey = lastPlayedKey
        lastPlayedKey = event.contentKey
        if (previousKey != null && previousKey != event.contentKey) {
            playLatestEventSound(context, event.kind)
        }
    }

    // Because contentKey is it.contentKey, a transition runs only when the key changes. A new
    // event with the same key updates the row in place. The entering row slides down from half its
    // height above over 420ms and fades in over 320ms, while the old row fades out in 140ms.
    AnimatedContent(
        targetState = event,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 36.dp)
            .semantics {
                // The description is the same string resource whatever the event shows.
                contentDescription = latestEventDescription
            },
        transitionSpec = {
            slideInVertically(animationSpec = tween(420)) { height -> -height / 2 } +
                fadeIn(tween(320)) togetherWith
                fadeOut(tween(140))
        },
        contentKey = { it.contentKey },
        label = "latest_match_event",
    ) { current ->
        LatestEventRow(ui = current, onClick = onClick)
    }
}

@Composable
private fun LatestEventRow(
    ui: MatchLatestEventUi,
    onClick: (() -> Unit)?,
) {
    val accent = ui.kind.latestAccent()
    val white = AppColorPalette.White.color
    val brush = Brush.horizontalGradient(listOf(accent.fill, white.copy(alpha = 0.04f)))
    // A blank or whitespace-only player name falls back to the team name.
    val playerLabel = ui.playerName.ifBlank { ui.teamName }
    val actionLabel = stringResource(matchEventLabelRes(ui.kind))
    // A null related name becomes an empty string, which hides the second line for a substitution
    // at the isNotBlank check below.
    val relatedPlayerName = ui.relatedPlayerName?.trim().orEmpty()
    val isSubstitution = ui.kind == MatchEventKind.SUBSTITUTION
    // For a substitution this is the related player. For kinds with highlightsAsGoal it is the
    // action label formatted with the score after the event, for example the label with 2 and 1.
    // For every other kind it is just the action label.
    val relatedLabel = when {
        isSubstitution -> relatedPlayerName
        ui.kind.highlightsAsGoal -> stringResource(
            R.string.match_event_kind_with_score,
            actionLabel,
            ui.homeScoreAfter,
            ui.awayScoreAfter,
        )
        else -> actionLabel
    }
    // A new Animatable is made for each contentKey. The effect snaps it to 0.92 and springs it to
    // 1 with damping 0.5, so the row overshoots briefly before it settles.
    val enterScale = remember(ui.contentKey) { Animatable(0.92f) }
    LaunchedEffect(ui.contentKey) {
        enterScale.snapTo(0.92f)
        enterScale.animateTo(
            targetValue = 1f,
            animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
        )
    }

    // clip comes before background and clickable, so the ripple stays inside the rounded shape.
    // The end padding comes after clickable, so the padded area also takes clicks.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                // The scale is read inside the layer block, so each animation frame updates the
                // layer and does not recompose the row.
                scaleX = enterScale.value
                scaleY = enterScale.value
            }
            .clip(LatestEventShape)
            .background(brush, LatestEventShape)
            .border(1.dp, accent.border, LatestEventShape)
            .then(
                if (onClick != null) Modifier.clickable(onClick = onClick)
                else Modifier,
            )
            .padding(end = 8.dp)
            .heightIn(min = 36.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(7.dp),
    ) {
        // A 3dp bar in the minute colour. Its left corners are rounded to match the 6dp outer
        // shape.
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(36.dp)
                .background(
                    accent.minute,
                    RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp),
                ),
        )

        Text(
            text = stringResource(R.string.flash_bet_event_minute, ui.minute),
            style = TextStyle(
                color = accent.minute,
                fontSize = 9.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ComposeUtils.sfProFontFamily(),
            ),
        )

        MatchEventIcon(
            kind = ui.kind,
            modifier = Modifier.size(14.dp),
        )

        // weight(1f) gives the labels the space left over, so long names are cut off with an
        // ellipsis and do not push the logo out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 5.dp),
        ) {
            Text(
                text = playerLabel,
                style = TextStyle(
                    color = AppColorPalette.White.color,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (relatedLabel.isNotBlank()) {
                // Substitution lines stay mixed case in gray at medium weight. Other kinds are
                // shown uppercase, bold, in the accent colour, with 0.5sp letter spacing.
                Text(
                    text = if (isSubstitution) relatedLabel else relatedLabel.uppercase(),
                    modifier = Modifier.padding(top = 2.dp),
                    style = TextStyle(
                        color = if (isSubstitution) {
                            AppColorPalette.GrayLight.color
                        } else {
                            accent.minute.copy(alpha = 0.85f)
                        },
                        fontSize = 9.sp,
                        fontWeight = if (isSubstitution) {
                            FontWeight.Medium
                        } else {
                            FontWeight.Bold
                        },
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        letterSpacing = if (isSubstitution) 0.sp else 0.5.sp,
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        // A blank URL is turned into a null model, so the default drawable stands in for a missing
        // logo.
        AsyncImage(
            model = ui.teamLogoUrl.ifBlank { null },
            contentDescription = ui.teamName,
            modifier = Modifier
                .size(18.dp)
                .clip(CircleShape),
            placeholder = painterResource(id = R.drawable.default_push),
            error = painterResource(id = R.drawable.default_push),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Prepares the helper again before playing, so the sounds can be played even if the effect that
 * prepared them at entry has not run yet.
 */
private fun playLatestEventSound(context: Context, kind: MatchEventKind) {
    FlashBetUiSoundEffect.prepare(context)
    when (kind) {
        MatchEventKind.GOAL, MatchEventKind.OWN_GOAL ->
            FlashBetGoalSoundEffect.play(context)
        // A penalty goal plays two sounds in order: the penalty cue, then the goal sound with its
        // flag set to true.
        MatchEventKind.PENALTY_GOAL -> {
            FlashBetUiSoundEffect.playPenalty(context)
            FlashBetGoalSoundEffect.play(context, true)
        }
        // Yellow and red cards share the same sound call.
        MatchEventKind.YELLOW_CARD,
        MatchEventKind.RED_CARD,
        -> FlashBetUiSoundEffect.playYellowCard(context)
        MatchEventKind.SUBSTITUTION ->
            FlashBetUiSoundEffect.playSubstitution(context)
        MatchEventKind.PENALTY_MISSED ->
            FlashBetUiSoundEffect.playPenaltyMissed(context)
        // A disallowed goal has no sound of its own and uses the ambient event sound.
        MatchEventKind.GOAL_DISALLOWED ->
            FlashBetUiSoundEffect.playAmbientEvent(context)
    }
}
