/*
 * Stores in default shared preferences whether automatic Play Games sign-in is blocked; block and
 * allow both write one key, and a never-written key reads as not blocked.
 */
package org.dorvarel.ui.fragment.login

import android.content.Context
import androidx.preference.PreferenceManager

object PlayGamesSession {

    private const val AUTO_SIGN_IN_BLOCKED = "play_games_auto_sign_in_blocked"

    @JvmStatic
    fun isAutoSignInBlocked(context: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(AUTO_SIGN_IN_BLOCKED, false)
    }

    @JvmStatic
    fun blockAutoSignIn(context: Context) {
        setBlocked(context, true)
    }

    @JvmStatic
    fun allowAutoSignIn(context: Context) {
        setBlocked(context, false)
    }

    private fun setBlocked(context: Context, blocked: Boolean) {
        // apply persists to disk asynchronously but updates the in-memory preferences at once, so
        // an immediate isAutoSignInBlocked sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(AUTO_SIGN_IN_BLOCKED, blocked)
            .apply()
    }
}
