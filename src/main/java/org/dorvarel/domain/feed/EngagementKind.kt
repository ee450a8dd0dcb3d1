/*
 * Kind of interaction a FeedEngagement records: either a like or a comment.
 */
package org.dorvarel.domain.feed

enum class EngagementKind { LIKE, COMMENT }
