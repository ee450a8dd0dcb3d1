package org.dorvarel.utils

/**
 * Counts the fullscreen ads on screen: each shown ad enters once and exits once when it goes.
 */
object AdsFullscreenSessionGuard {

    private var activeSessions = 0

    @JvmStatic
    @Synchronized
    fun enter() {
        activeSessions++
    }

    @JvmStatic
    @Synchronized
    fun exit() {
        if (activeSessions > 0) activeSessions--
    }

    /** Drops every open session, so the reward UI shown after an ad is not held back. */
    @JvmStatic
    @Synchronized
    fun forceReleaseForRewardUi() {
        activeSessions = 0
    }
}
