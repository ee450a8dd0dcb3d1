package org.dorvarel.ui.fragment.home.compose

import android.os.Bundle
import org.dorvarel.bus.NavigateMessage
import org.greenrobot.eventbus.EventBus

/** Opens the user's own profile from the home stats. */
object HomeStatsNavigation {
    /** The signed-in user's id; the home screen sets it from UserService. */
    @Volatile
    var ownUserId: Int = 0

    /** [showRanks] is passed to the profile as "showRanks" for the global rank tile. */
    fun navigateToOwnProfile(showRanks: Boolean) {
        val bundle = Bundle()
        bundle.putInt("id", ownUserId)
        bundle.putBoolean("showRanks", showRanks)
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.USER_DETAILS, bundle))
    }
}
