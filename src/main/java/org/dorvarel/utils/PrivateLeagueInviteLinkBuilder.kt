package org.dorvarel.utils

import android.net.Uri
import java.util.Locale
import kotlin.jvm.JvmStatic

object PrivateLeagueInviteLinkBuilder {
    private const val DEFAULT_INVITE_HOST = "primary.example"
    /**
     * Checked after uppercasing, so "ab12" becomes "AB12" and passes.
     */
    private val TOKEN_REGEX = Regex("^[A-Za-z0-9]{4,6}$")

    @JvmStatic
    fun build(inviteToken: String): String? {
        val token = inviteToken.trim().uppercase(Locale.ROOT)
        if (!TOKEN_REGEX.matches(token)) return null

        val host = DEFAULT_INVITE_HOST.trim().trimEnd('/')
        if (host.isEmpty()) return null
        return "https://$host/leagues/join/$token"
    }

    @JvmStatic
    fun parseToken(urlOrUri: String?): String? {
        if (urlOrUri.isNullOrBlank()) return null

        return try {
            // Any exception while parsing gives null instead of being thrown.
            parseToken(Uri.parse(normalize(urlOrUri)))
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun parseToken(uri: Uri?): String? {
        if (uri == null) return null

        val host = uri.host?.lowercase(Locale.ROOT) ?: return null
        if (!isSupportedHost(host)) return null

        val segments = uri.pathSegments ?: return null
        // Segments after the third are ignored, so "/leagues/join/abcd/x" yields "ABCD".
        if (segments.size < 3 ||
            !segments[0].equals("leagues", ignoreCase = true) ||
            !segments[1].equals("join", ignoreCase = true)) {
            return null
        }

        val token = segments[2].trim().uppercase(Locale.ROOT)
        return if (TOKEN_REGEX.matches(token)) token else null
    }

    private fun isSupportedHost(hostLower: String): Boolean {
        // Subdomain checks include the leading dot, so "evilprimary.example" is rejected.
        return hostLower == "primary.example" ||
            hostLower.endsWith(".primary.example") ||
            hostLower == "secondary.example" ||
            hostLower.endsWith(".secondary.example")
    }

    private fun normalize(url: String): String {
        val trimmed = url.trim()
        // Without a scheme, Uri.parse would find no host.
        if (trimmed.startsWith("http://", ignoreCase = true) ||
            trimmed.startsWith("https://", ignoreCase = true)) {
            return trimmed
        }
        return "https://$trimmed"
    }
}
