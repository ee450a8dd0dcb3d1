/*
 * Policy helpers: a limit lookup that treats unknown placements as disabled, and a hardcoded
 * ActivePolicy.
 */
@file:JvmName("InterstitialPolicyGateKt")

package org.dorvarel.services.offer.interstitial

fun ActivePolicy.limits(placement: String): PlacementLimit = placements[placement] ?: PlacementLimit(enabled = false)

/**
 * Arguments follow ActivePolicy's constructor order. Only BET_WON, with a 5-minute cooldown, and
 * MINIGAME, every 3 wins, are listed, so limits() reports every other placement as disabled.
 */
fun hardcodedFallbackPolicy(): ActivePolicy = ActivePolicy(
    "default",
    "fallback",
    0,
    true,
    60,
    0,
    0,
    0,
    false,
    0,
    mapOf(
        InterstitialPolicyGate.BET_WON to PlacementLimit(enabled = true, cooldownMinutes = 5),
        InterstitialPolicyGate.MINIGAME to PlacementLimit(enabled = true, everyNWins = 3),
    ),
    true,
    null,
    false,
    3600,
)
