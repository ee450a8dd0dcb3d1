package org.dorvarel.ui.fragment.home.compose

import java.util.Locale

/** Countdown text of the home timers. */
object HomeCountdownFormat {
    /** "mm:ss" (minutes go past 59 for long waits); negative counts as 0. */
    fun formatMmSs(secondsLeft: Long): String {
        val total = secondsLeft.coerceAtLeast(0L)
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60)
    }
}
