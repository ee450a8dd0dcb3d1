/*
 * One match from a betslip, made Serializable so it can travel in fragment arguments; displayName
 * fills the localized home-versus-away pattern with the two team names.
 */
package org.dorvarel.ui.dialogs

import android.content.Context
import java.io.Serializable
import org.dorvarel.R

data class ReportBetErrorEventItem(
    val matchId: Int,
    val homeTeam: String,
    val awayTeam: String,
    val betName: String,
    val odds: Double
) : Serializable {
    fun displayName(context: Context): String {
        return context.getString(R.string.home_vs_away, homeTeam, awayTeam)
    }
}
