/*
 * Ties one FeedPlayer to an EngagementKind, plus an Int count named others.
 */
package org.dorvarel.domain.feed

data class FeedEngagement(val user: FeedPlayer, val kind: EngagementKind, val others: Int)
