/*
 * Returns null when the id falls outside 1..Int.MAX_VALUE, because the codec takes an Int, or when
 * the codec or the host yields nothing.
 */
package org.dorvarel.utils

/**
 * Builds the match invite URL: `https://{host}/share/{token}`.
 */
object MatchShareLinkBuilder {
    fun build(matchId: Long): String? {
        if (matchId <= 0L || matchId > Int.MAX_VALUE) return null
        val token = ShareInstallLinkCodec.encodeMatch(matchId.toInt()) ?: return null
        val host = "sharehost.example".trim().trimEnd('/')
        if (host.isEmpty()) return null
        return "https://$host/share/$token"
    }
}
