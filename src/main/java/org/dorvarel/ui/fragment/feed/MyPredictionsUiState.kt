/*
 * Immutable state for a paged list of MyPrediction entries with an optional sales summary, a
 * hasMore flag, an error and separate flags for each in-flight operation.
 */
package org.dorvarel.ui.fragment.feed

import org.dorvarel.domain.feed.FeedError
import org.dorvarel.domain.feed.MyPrediction
import org.dorvarel.domain.feed.PredictionSalesSummary

/**
 * A default instance starts with isLoading true and an empty list.
 */
data class MyPredictionsUiState(
    val summary: PredictionSalesSummary? = null,
    val predictions: List<MyPrediction> = emptyList(),
    val hasMore: Boolean = false,
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isSaving: Boolean = false,
    val isClaiming: Boolean = false,
    val error: FeedError? = null,
)
