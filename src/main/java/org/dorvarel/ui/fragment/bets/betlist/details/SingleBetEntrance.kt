/*
 * Plays a single bet's entrance by resetting three animatables, then running the content fade and
 * the entrance progress in parallel over 430 ms while a delayed balloon pulse overshoots and
 * settles back to 1; it returns only after progress and pulse both finish.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val SINGLE_BET_ENTRANCE_MS = 430

// Share of the entrance duration to wait before the balloon starts pulsing.
private const val SINGLE_BET_BALLOON_DELAY_FRACTION = 0.55f

suspend fun CoroutineScope.animateSingleBetEntrance(
    singleBetEntranceProgress: Animatable<Float, AnimationVector1D>,
    singleBetBalloonPulse: Animatable<Float, AnimationVector1D>,
    singleBetContentAlpha: Animatable<Float, AnimationVector1D>,
    entranceEase: CubicBezierEasing,
    fadeEase: CubicBezierEasing,
    balloonEase: CubicBezierEasing,
) {
    // Snapping first makes every run start from the same values, even if an earlier run stopped
    // mid-animation.
    singleBetEntranceProgress.snapTo(0f)
    singleBetBalloonPulse.snapTo(1f)
    singleBetContentAlpha.snapTo(0f)

    launch {
        singleBetContentAlpha.animateTo(1f, tween(SINGLE_BET_ENTRANCE_MS, 0, fadeEase))
    }

    // 430 × 0.55 = 236.5, which is truncated to 236 ms.
    val balloonPulseDelay = (SINGLE_BET_ENTRANCE_MS * SINGLE_BET_BALLOON_DELAY_FRACTION).toLong()
    val defaultEase = FastOutSlowInEasing
    // The pulse steps run one after another for 795 ms in total, so the pulse ends near 1031 ms,
    // well after progress ends at 430 ms.
    val balloonPulseJob = launch {
        delay(balloonPulseDelay)
        singleBetBalloonPulse.animateTo(1.034f, tween(200, 0, balloonEase))
        singleBetBalloonPulse.animateTo(0.992f, tween(190, 0, balloonEase))
        singleBetBalloonPulse.animateTo(1f, tween(180, 0, balloonEase))
        singleBetBalloonPulse.animateTo(1.0028f, tween(95, 0, defaultEase))
        singleBetBalloonPulse.animateTo(1f, tween(130, 0, balloonEase))
    }

    singleBetEntranceProgress.animateTo(1f, tween(SINGLE_BET_ENTRANCE_MS, 0, entranceEase))
    // Suspends until the pulse ends; the fade job is not joined here.
    balloonPulseJob.join()
}
