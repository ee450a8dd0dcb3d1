/*
 * Immutable price-and-lock pair; price is required, unlike the nullable price in FeedPrediction.
 */
package org.dorvarel.domain.feed

data class FeedPremium(
    val price: Long,
    val locked: Boolean,
)
