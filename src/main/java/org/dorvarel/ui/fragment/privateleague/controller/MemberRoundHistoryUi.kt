/*
 * Holds the display state of one member's history view: the chosen round or the season summary,
 * the loading and error flags, and the fetched round picks or season summary.
 */
package org.dorvarel.ui.fragment.privateleague.controller

import org.dorvarel.model.remote.entity.privateleague.PrivateClubMemberRoundPicksResponseDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubMemberSeasonSummaryDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubRoundSummaryDto

/**
 * A new instance starts with loading true, error false and both results null.
 */
data class MemberRoundHistoryUi(
    val memberName: String,
    val memberUserId: Long,
    val round: PrivateClubRoundSummaryDto? = null,
    val isSeasonSummary: Boolean = false,
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val roundPicks: PrivateClubMemberRoundPicksResponseDto? = null,
    val seasonSummary: PrivateClubMemberSeasonSummaryDto? = null
)
