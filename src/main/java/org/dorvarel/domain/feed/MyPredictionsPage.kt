/*
 * A page of own predictions and whether more pages follow.
 */
package org.dorvarel.domain.feed

public data class MyPredictionsPage(
    val items: List<MyPrediction>,
    val hasMore: Boolean,
)
