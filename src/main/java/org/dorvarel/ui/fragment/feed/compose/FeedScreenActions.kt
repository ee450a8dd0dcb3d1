/*
 * Holds the feed screen's callbacks in one object, including the card actions and the predictions
 * tab actions; it only stores these functions and never calls them.
 */
package org.dorvarel.ui.fragment.feed.compose

import org.dorvarel.domain.feed.FeedChannel
import org.dorvarel.ui.fragment.feed.FeedTab

class FeedScreenActions(
    val card: FeedCardActions,
    val onTabSelected: (FeedTab) -> Unit,
    val onLangOnlyChanged: (Boolean) -> Unit,
    val onRefresh: () -> Unit,
    val onLoadMore: () -> Unit,
    val onConfirmUnlock: () -> Unit,
    val onDismissUnlock: () -> Unit,
    val onConfirmReport: (String) -> Unit,
    val onDismissReport: () -> Unit,
    val onToggleSubscription: (FeedChannel) -> Unit,
    val onToggleAlerts: (FeedChannel) -> Unit,
    val onCloseChannel: () -> Unit,
    val predictions: PredictionsTabActions,
)
