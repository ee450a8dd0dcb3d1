package org.dorvarel.ui.fragment.privateleague.compose

import org.dorvarel.model.remote.entity.privateleague.PrivateClubRoundSummaryDto

/** Maps an item index to the content type of the round at that position. */
internal class LeaderboardContentType(
    private val contentType: (PrivateClubRoundSummaryDto) -> Any?,
    private val items: List<PrivateClubRoundSummaryDto>,
) : (Int) -> Any? {
    /**
     * index must lie within items. A null result means the round has no specific content type.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
