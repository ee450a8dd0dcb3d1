/*
 * Suspending contract for prediction purchases, sales settings and earnings, comments and paging
 * own predictions; each call wraps its result in FeedResult.
 */
package org.dorvarel.domain.feed

public interface PredictionRepository {
    public suspend fun purchase(
        matchId: Long,
        predictorId: Long,
        expectedPrice: Long,
    ): FeedResult<PredictionPurchase>

    public suspend fun updateSales(enabled: Boolean?, price: Long?): FeedResult<PredictionSalesSummary>

    public suspend fun salesSummary(): FeedResult<PredictionSalesSummary>

    public suspend fun claimEarnings(): FeedResult<PredictionSalesSummary>

    /** Приписать или заменить комментарий к собственному прогнозу. */
    public suspend fun setComment(matchId: Long, comment: String?): FeedResult<Unit>

    /**
     * Takes an offset; hasMore on the returned page tells whether a further request is worthwhile.
     */
    public suspend fun myPredictions(offset: Int): FeedResult<MyPredictionsPage>
}
