package org.dorvarel.ui.fragment.privateleague.controller

import org.dorvarel.model.remote.entity.privateleague.PrivateClubCurrentRoundMatchDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubGrabbedBetDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubGrabbedBetsResponseDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubPlacedBetDto

/**
 * UI state for picking bets on one match: grabbed bet sections, pending selections,
 * placed bets, loading flags and the last error.
 */
data class MatchPickUiState(
    val match: PrivateClubCurrentRoundMatchDto,
    val grabbedSections: PrivateClubGrabbedBetsResponseDto? = null,
    val placedBets: List<PrivateClubPlacedBetDto> = emptyList(),
    val pendingSelections: Map<Long, PrivateClubGrabbedBetDto> = emptyMap(),
    val isLoadingGrabbed: Boolean = false,
    val isPlacing: Boolean = false,
    val error: String? = null
)
