package org.dorvarel.ui.fragment.privateleague.compose

import org.dorvarel.model.remote.entity.privateleague.PrivateClubRoundSummaryDto

/** Maps an item index to the key of the round at that position. */
internal class LeaderboardItemKey(
    private val key: (PrivateClubRoundSummaryDto) -> Any,
    private val items: List<PrivateClubRoundSummaryDto>,
) : (Int) -> Any {
    /**
     * index must lie within items. The key function should give each round a distinct key.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
