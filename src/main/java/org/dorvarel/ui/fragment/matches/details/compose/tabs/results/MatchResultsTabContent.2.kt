package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.views.ComposeUtils
import kotlin.math.roundToLong

private val AwardGold = ComposeUtils.AppColorPalette.Gold.color

/**
 * Default tween: 300 ms with FastOutSlowIn easing.
 */
private val CountUpSpec: TweenSpec<Float> = tween()

/* -------------------- Helpers -------------------- */

/**
 * Animates a Long value from 0 to [target] once [play] is true.
 * Re-runs whenever [target] or [play] changes.
 */
@Composable
private fun rememberAnimatedLong(target: Long, play: Boolean): Long {
    // Keyed on target, so a new target gets a fresh Animatable starting at 0, not one left at the
    // old value.
    val anim = remember(target) { Animatable(0f) }
    LaunchedEffect(target, play) {
        if (!play) anim.snapTo(target.toFloat())
        else {
            // Snapping to 0 first replays the full count-up whenever play turns true, even if the
            // value already sits at target.
            anim.snapTo(0f); anim.animateTo(target.toFloat(), CountUpSpec)
        }
    }
    // The Float round trip is exact only up to 2^24 (16,777,216); larger targets show the nearest
    // Float while playing.
    return if (play) anim.value.roundToLong() else target
}

/**
 * Same as [rememberAnimatedLong] for a Double; returns null for a missing or non-finite [target].
 */
@Composable
private fun rememberAnimatedDouble(target: Double?, play: Boolean): Double? {
    // Returning before remember drops the animation state, so a target that becomes finite again
    // counts up from 0.
    if (target == null || !target.isFinite()) return null
    val anim = remember(target) { Animatable(0f) }
    LaunchedEffect(target, play) {
        if (!play) anim.snapTo(target.toFloat())
        else {
            anim.snapTo(0f); anim.animateTo(target.toFloat(), CountUpSpec)
        }
    }
    return if (play) anim.value.toDouble() else target
}

@Composable
private fun SectionHeader(title: String) {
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
