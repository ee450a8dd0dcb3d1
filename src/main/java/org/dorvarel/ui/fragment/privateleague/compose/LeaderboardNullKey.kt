package org.dorvarel.ui.fragment.privateleague.compose

import org.dorvarel.model.remote.entity.privateleague.PrivateClubRoundSummaryDto

/** Default content type of the round chip items: none. */
internal object LeaderboardNullKey : (PrivateClubRoundSummaryDto) -> Any? {
    /**
     * A null for every round puts all round chips under one shared content type.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: PrivateClubRoundSummaryDto): Any? = null
}
