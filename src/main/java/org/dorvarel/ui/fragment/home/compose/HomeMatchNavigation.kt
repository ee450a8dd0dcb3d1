package org.dorvarel.ui.fragment.home.compose

import android.os.Bundle
import org.dorvarel.bus.NavigateMessage
import org.greenrobot.eventbus.EventBus

/** Navigation from the home match sections. */
object HomeMatchNavigation {
    fun navigateToMatchDetails(matchId: Long, isLiveMatches: Boolean) {
        val bundle = Bundle()
        bundle.putInt("matchId", matchId.toInt())
        bundle.putBoolean("isLive", isLiveMatches)
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCH_DETAILS, bundle))
    }

    /** "View all": the matches screen, with "isLive" telling live from scheduled (as the drawer sends it). */
    fun navigateToTopMatches(isLiveMatches: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("isLive", isLiveMatches)
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCHES, bundle))
    }
}
