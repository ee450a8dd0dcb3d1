/*
 * Turns a bet into event items for the report dialog and builds the plain-text support message
 * from the betslip id, the chosen event and the user's comment. Each line of the message comes
 * from a localized string resource, and lines are joined with newlines.
 */
package org.dorvarel.ui.dialogs

import android.content.Context
import org.dorvarel.R
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel

/**
 * Placed bets with no match, or whose team names are both blank, are dropped. A missing match id
 * becomes 0 and missing odds become 0.0, and the message builder treats both as absent.
 */
fun BetsListModel.toReportErrorEvents(): ArrayList<ReportBetErrorEventItem> {
    return placedBets
        .orEmpty()
        .mapNotNull { placedBet ->
            val sportMatch = placedBet.sportMatch ?: return@mapNotNull null
            val homeTeam = sportMatch.homeTeam?.name.orEmpty()
            val awayTeam = sportMatch.awayTeam?.name.orEmpty()
            if (homeTeam.isBlank() && awayTeam.isBlank()) {
                return@mapNotNull null
            }
            ReportBetErrorEventItem(
                matchId = sportMatch.id ?: 0,
                homeTeam = homeTeam,
                awayTeam = awayTeam,
                betName = placedBet.betName.orEmpty(),
                odds = placedBet.placedCoeficient ?: 0.0
            )
        }
        .toCollection(arrayListOf())
}

fun buildReportErrorMessage(
    context: Context,
    betslipId: Int,
    event: ReportBetErrorEventItem?,
    comment: String
): String {
    val lines = mutableListOf<String>()
    lines += context.getString(R.string.report_error_message_betslip, betslipId)

    // A null event leaves only the betslip line. For example, matchId 0, an empty betName and odds
    // of 1.85 give the betslip, event and odds lines.
    if (event != null) {
        lines += context.getString(R.string.report_error_message_event, event.displayName(context))
        if (event.matchId > 0) {
            lines += context.getString(R.string.report_error_message_match_id, event.matchId)
        }
        if (event.betName.isNotBlank()) {
            lines += context.getString(R.string.report_error_message_selection, event.betName)
        }
        if (event.odds > 0.0) {
            lines += context.getString(R.string.report_error_message_odds, event.odds.toString())
        }
    }

    // A comment of only whitespace is left out; otherwise a blank line separates it from the
    // details above.
    val trimmedComment = comment.trim()
    if (trimmedComment.isNotEmpty()) {
        lines += ""
        lines += context.getString(R.string.report_error_message_comment_header)
        lines += trimmedComment
    }

    return lines.joinToString(separator = "\n")
}
