package org.dorvarel.ui.fragment.feed.compose

import org.dorvarel.domain.feed.FeedMatch

/**
 * Every action the predictions tab needs from the host.
 */
class PredictionsTabActions(
    val onRefresh: () -> Unit,
    val onLoadMore: () -> Unit,
    val onSalesEnabledChanged: (Boolean) -> Unit,
    val onPriceSelected: (Long) -> Unit,
    val onClaim: () -> Unit,
    val onFindMatch: () -> Unit,
    val onOpenMatch: (FeedMatch) -> Unit,
)
