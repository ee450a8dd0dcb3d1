package org.dorvarel.utils

import org.dorvarel.model.remote.entity.matches.MatchState

/** Whether a match is shown as live. */
object MatchDisplayState {

    private const val SOCCER_SPORT_ID = 1
    private const val SOCCER_LIVE_WINDOW_MS = 150 * 60 * 1000L
    private const val DEFAULT_LIVE_WINDOW_MS = 240 * 60 * 1000L

    /**
     * LIVE, or still SCHEDULED although the kick-off [date] has passed by less than the length of
     * a match of the sport (the state lags behind the clock).
     */
    @JvmStatic
    fun isLive(matchState: Int, date: String?, sportId: Int?): Boolean {
        if (matchState == MatchState.LIVE.value) return true
        if (matchState != MatchState.SCHEDULED.value) return false
        val start = DateHelper.getTimestamp(date)
        if (start <= 0L) return false
        val window = if (sportId == SOCCER_SPORT_ID) SOCCER_LIVE_WINDOW_MS else DEFAULT_LIVE_WINDOW_MS
        val now = System.currentTimeMillis()
        return now >= start && now - start < window
    }
}
