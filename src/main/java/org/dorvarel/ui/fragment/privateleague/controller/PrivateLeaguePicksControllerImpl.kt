package org.dorvarel.ui.fragment.privateleague.controller

import android.content.Context

import org.dorvarel.R

/**
 * Text for the reason a placement of picks failed, as held in MatchPickUiState.error.
 */
object PrivateLeaguePicksControllerImpl {

    fun localizePlaceBetError(reason: String, context: Context): String = when (reason) {
        "NO_CONNECTION" -> context.getString(R.string.private_leagues_pick_failed_no_connection)
        else -> context.getString(R.string.private_leagues_pick_failed)
    }
}
