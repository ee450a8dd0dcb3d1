package org.dorvarel.utils

import java.util.Locale

/**
 * Match id to share-link token: "m" + the id in base 36 + one check char (digit sum mod 36).
 */
object ShareInstallLinkCodec {
    fun encodeMatch(matchId: Int): String? {
        if (matchId <= 0) return null
        val body = matchId.toString(36).lowercase(Locale.ROOT)
        val check = body.sumOf { Character.digit(it, 36) } % 36
        return "m" + body + check.toString(36)
    }
}
