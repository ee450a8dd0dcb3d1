package org.dorvarel.utils

import android.os.Bundle
import org.dorvarel.bus.NavigateMessage
import org.greenrobot.eventbus.EventBus

/** Navigation requests posted on the bus for the main screen. */
object NavigationHelper {

    /** Opens the matches of a league (season); the flag travels as "isTeamOne". */
    @JvmStatic
    fun navigateToLeagueMatches(newSeasonId: Int, isTeamOne: Boolean) {
        val bundle = Bundle().apply {
            putInt("id", newSeasonId)
            putBoolean("isLive", false)
            putBoolean("isTeamOne", isTeamOne)
        }
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.LEAGUE_MATCHES, bundle))
    }

    /** Opens another user's profile. */
    @JvmStatic
    fun navigateToForeignUser(userId: Int) {
        val bundle = Bundle().apply {
            putInt("id", userId)
            putBoolean("return", true)
        }
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.USER_DETAILS, bundle))
    }
}
