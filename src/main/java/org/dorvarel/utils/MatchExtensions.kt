package org.dorvarel.utils

import androidx.annotation.DrawableRes
import org.dorvarel.R
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel

private val CLOCK_REGEX = Regex("^(\\d+):\\d{2}$")
private val MINUTES_REGEX = Regex("^\\d+$")

fun isLive(match: MatchDetailsDataModel): Boolean = match.state == MatchState.LIVE

/** Live or over, or a scheduled match whose kick-off time has passed. */
fun isStarted(match: MatchDetailsDataModel): Boolean = when (match.state) {
    MatchState.LIVE, MatchState.FINISHED, MatchState.PROCESSING -> true
    else -> {
        val start = DateHelper.getTimestamp(match.date)
        start > 0L && start <= System.currentTimeMillis()
    }
}

/** Whether the match of the bet has started; false without a match. */
fun BetsPlaceModel.isStarted(): Boolean = sportMatch?.let { isStarted(it) } ?: false

/**
 * Match clock or period as shown: a minutes clock "67:12" or a bare "67" becomes "67'", anything
 * else is trimmed; null, blank and "null" give "".
 */
fun normalizeMatchTime(time: String?): String {
    val value = time?.trim().orEmpty()
    if (value.isEmpty() || value.equals("null", ignoreCase = true)) return ""
    CLOCK_REGEX.matchEntire(value)?.let { return "${it.groupValues[1]}'" }
    if (MINUTES_REGEX.matches(value)) return "$value'"
    return value
}

/** Flash bet pitch background for the match minute: first half, second half or extra time. */
@DrawableRes
fun getBackgroundImageResource(minute: Int): Int = when {
    minute <= 45 -> R.drawable.flash_bet_background_first_half
    minute <= 90 -> R.drawable.flash_bet_background_second_half
    else -> R.drawable.flash_bet_background_extra_time
}
