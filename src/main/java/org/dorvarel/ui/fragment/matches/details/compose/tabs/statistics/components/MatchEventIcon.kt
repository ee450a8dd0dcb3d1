/*
 * Draws a 22dp marker for one match event kind. Yellow and red cards become small rounded coloured
 * rectangles centred in the box, and every other kind becomes a drawable icon whose content
 * description comes from the label mapping. `iconRes` and `labelRes` are exhaustive `when`
 * expressions with no `else`, so a new `MatchEventKind` value will not compile until both are
 * extended.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.dorvarel.R
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventKind
import org.dorvarel.ui.views.ComposeUtils

/**
 * Only the yellow fill is defined here; the red card takes its colour from the shared app palette.
 */
private val YellowCardColor = Color(0xFFF5C84B)

@Composable
fun MatchEventIcon(kind: MatchEventKind, modifier: Modifier = Modifier) {
    // The caller's modifier goes only on the outer 22dp box or the icon. The inner card uses a
    // fresh `Modifier`, so caller padding or clicks never resize the card.
    when (kind) {
        MatchEventKind.YELLOW_CARD -> Box(
            modifier = modifier.size(22.dp),
            contentAlignment = Alignment.Center
        ) {
            // A 13×17dp card centred in 22dp keeps both card kinds the same footprint as the
            // drawable icons.
            Box(
                modifier = Modifier
                    .size(width = 13.dp, height = 17.dp)
                    .background(YellowCardColor, RoundedCornerShape(2.dp))
            )
        }

        MatchEventKind.RED_CARD -> Box(
            modifier = modifier.size(22.dp),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(width = 13.dp, height = 17.dp)
                    .background(ComposeUtils.AppColorPalette.Red.color, RoundedCornerShape(2.dp))
            )
        }

        else -> Icon(
            painter = painterResource(kind.iconRes()),
            contentDescription = stringResource(kind.labelRes()),
            modifier = modifier.size(22.dp),
            tint = Color.Unspecified
        )
    }
}

/**
 * Maps each kind to its event drawable. Cards are drawn as coloured rectangles in
 * [MatchEventIcon], so their entries here are not used for display.
 */
private fun MatchEventKind.iconRes(): Int = when (this) {
    // Scored and missed penalties share one drawable and differ only by their label.
    MatchEventKind.PENALTY_GOAL, MatchEventKind.PENALTY_MISSED -> R.drawable.ic_match_event_penalty
    MatchEventKind.SUBSTITUTION -> R.drawable.ic_match_event_sub
    MatchEventKind.GOAL,
    MatchEventKind.OWN_GOAL,
    MatchEventKind.GOAL_DISALLOWED,
    MatchEventKind.YELLOW_CARD,
    MatchEventKind.RED_CARD -> R.drawable.ic_match_event_goal
}

/**
 * Public entry point to the private label mapping for callers outside this file.
 */
fun matchEventLabelRes(kind: MatchEventKind): Int = kind.labelRes()

private fun MatchEventKind.labelRes(): Int = when (this) {
    MatchEventKind.YELLOW_CARD -> R.string.match_event_yellow_card
    MatchEventKind.RED_CARD -> R.string.match_event_red_card
    MatchEventKind.GOAL -> R.string.match_event_goal
    MatchEventKind.OWN_GOAL -> R.string.match_event_own_goal
    MatchEventKind.GOAL_DISALLOWED -> R.string.match_event_goal_disallowed
    MatchEventKind.PENALTY_GOAL -> R.string.match_event_penalty_goal
    MatchEventKind.PENALTY_MISSED -> R.string.match_event_penalty_missed
    MatchEventKind.SUBSTITUTION -> R.string.match_event_substitution
}
