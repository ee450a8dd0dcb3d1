package org.dorvarel.services.offer.interstitial

import java.time.Instant
import org.dorvarel.model.remote.entity.promo.InterstitialPolicyResponse

/**
 * Нормализует wire-ответ в [ActivePolicy]. Отрицательные счётчики и лимиты зажимаются до 0;
 * `everyNWins` не меньше 1 (по умолчанию 1); пустые `policyId`/`group` заменяются на
 * `"default"`/`"fallback"`; `ttlSeconds` не меньше 60. Некорректный `accountCreatedAt` даёт `null`.
 */
internal fun InterstitialPolicyResponse.toActivePolicy(localFallback: Boolean): ActivePolicy {
    val g = global
    // Without a placements block the policy carries no per-placement limits at all.
    val p = placements ?: emptyMap()
    // With no global block every limit becomes 0 and requireFirstBet false; a placement's
    // everyNWins of null, 0 or -3 all become 1.
    return ActivePolicy(
        policyId = policyId?.takeIf { it.isNotBlank() } ?: "default",
        group = group?.takeIf { it.isNotBlank() } ?: "fallback",
        configVersion = configVersion,
        interstitialsEnabled = interstitialsEnabled,
        minGapSec = g?.minGapSeconds?.coerceAtLeast(0) ?: 0,
        maxPerSession = g?.maxPerSession?.coerceAtLeast(0) ?: 0,
        maxPerDay = g?.maxPerDay?.coerceAtLeast(0) ?: 0,
        signupGraceMinutes = g?.signupGraceMinutes?.coerceAtLeast(0) ?: 0,
        requireFirstBet = g?.requireFirstBet ?: false,
        rewardedQuietMinutes = g?.rewardedQuietMinutes?.coerceAtLeast(0) ?: 0,
        placements = p.mapValues { (_, s) ->
            PlacementLimit(
                enabled = s.enabled,
                cooldownMinutes = s.cooldownMinutes.coerceAtLeast(0),
                everyNWins = (s.everyNWins ?: 1).coerceAtLeast(1)
            )
        },
        localFallback = localFallback,
        signupAtMillis = accountCreatedAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() },
        hasPlacedBet = hasPlacedBet,
        ttlSeconds = ttlSeconds.coerceAtLeast(60)
    )
}
