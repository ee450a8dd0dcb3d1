/*
 * Models the prediction composer sheet as hidden, loading, a ready form holding the sales summary
 * and the user's edits, or a failed load.
 */
package org.dorvarel.ui.fragment.bets.sheet.prediction

import org.dorvarel.domain.feed.FeedError
import org.dorvarel.domain.feed.PredictionSalesSummary

sealed interface PredictionComposerState {
    data object Hidden : PredictionComposerState
    data object Loading : PredictionComposerState

    data class Ready(
        val summary: PredictionSalesSummary,
        val selectedPrice: Long,
        val note: String = "",
        val isSubmitting: Boolean = false,
        val error: FeedError? = null,
    ) : PredictionComposerState {
        /**
         * Truncates toward zero: a price of 150 with royaltyPercent 15 gives 22.5, stored as 22.
         */
        val earningPerSale: Long
            get() = (selectedPrice * summary.royaltyPercent / 100.0).toLong()
    }

    data class Failed(val error: FeedError) : PredictionComposerState
}
