/*
 * Wraps each prediction endpoint of FeedApi in the authorized caller, which hands a token to each
 * request lambda, and turns the raw DTO results into domain results. Failures from the caller pass
 * through untouched. A success is mapped through FeedDtoMapper, and a missing or unmappable
 * payload becomes a generic failure in the summary and purchase paths. claimEarnings may issue a
 * second request through salesSummary, and my-predictions pages compute hasMore locally from
 * PAGE_SIZE.
 */
package org.dorvarel.model.remote.repository

import org.dorvarel.domain.feed.FeedError
import org.dorvarel.domain.feed.FeedResult
import org.dorvarel.domain.feed.MyPredictionsPage
import org.dorvarel.domain.feed.PredictionPurchase
import org.dorvarel.domain.feed.PredictionRepository
import org.dorvarel.domain.feed.PredictionSalesSummary
import org.dorvarel.model.remote.api.AuthorizedApiCaller
import org.dorvarel.model.remote.api.infrastructure.FeedApi
import org.dorvarel.model.remote.entity.feed.FeedDtoMapper
import org.dorvarel.model.remote.entity.feed.PredictionCommentRequestDto
import org.dorvarel.model.remote.entity.feed.PredictionPurchaseRequestDto
import org.dorvarel.model.remote.entity.feed.PredictionSalesSummaryDto
import org.dorvarel.model.remote.entity.feed.PredictionSalesUpdateDto

/**
 * Prediction sales, purchases, comments and the user's own predictions, fetched
 * through the authorized API caller and mapped to domain results.
 */
class RemotePredictionRepository(
    private val api: FeedApi,
    private val caller: AuthorizedApiCaller,
) : PredictionRepository {

    override suspend fun salesSummary(): FeedResult<PredictionSalesSummary> =
        toSummary(caller.call { token -> api.predictionSales(token) })

    /**
     * enabled and price go into the update DTO as given, nulls included, and the response is
     * mapped like a plain summary fetch.
     */
    override suspend fun updateSales(enabled: Boolean?, price: Long?): FeedResult<PredictionSalesSummary> =
        toSummary(
            caller.call { token -> api.updatePredictionSales(token, PredictionSalesUpdateDto(enabled, price)) },
        )

    override suspend fun claimEarnings(): FeedResult<PredictionSalesSummary> =
        when (val result = caller.call { token -> api.claimPredictionSales(token) }) {
            is FeedResult.Success -> {
                // The fallback is a separate request, so its failure is what the caller receives
                // even though the claim succeeded.
                val summary = result.value?.summary
                // When the claim response has no usable summary, fetch it separately.
                FeedDtoMapper.salesSummary(summary)
                    ?.let { FeedResult.Success(it) }
                    ?: salesSummary()
            }
            is FeedResult.Failure -> result
        }

    override suspend fun myPredictions(offset: Int): FeedResult<MyPredictionsPage> =
        when (val result = caller.call { token -> api.myPredictions(token, offset, PAGE_SIZE) }) {
            is FeedResult.Success -> {
                // A null payload or null item list yields an empty page rather than a failure.
                val items = result.value?.items.orEmpty().map(FeedDtoMapper::myPrediction)
                val total = result.value?.totalItems ?: 0
                // hasMore needs both unseen items and a full page: offset 20, 20 items, total 45
                // gives 40 < 45, so true; offset 40, 5 items gives false. A missing total counts
                // as 0, which makes hasMore false.
                FeedResult.Success(
                    MyPredictionsPage(
                        items = items,
                        hasMore = offset + items.size < total && items.size == PAGE_SIZE,
                    ),
                )
            }
            is FeedResult.Failure -> result
        }

    override suspend fun purchase(
        matchId: Long,
        predictorId: Long,
        expectedPrice: Long,
    ): FeedResult<PredictionPurchase> =
        when (
            val result = caller.call { token ->
                api.purchasePrediction(token, matchId, predictorId, PredictionPurchaseRequestDto(expectedPrice))
            }
        ) {
            is FeedResult.Success ->
                result.value?.let { value ->
                    FeedDtoMapper.prediction(value)
                        ?.let {
                            // The balance comes from the purchase response itself.
                            FeedResult.Success(
                                PredictionPurchase(
                                    prediction = it,
                                    balance = value.moneyBalance,
                                ),
                            )
                        }
                }
                    ?: FeedResult.Failure(FeedError.GENERIC)
            is FeedResult.Failure -> result
        }

    /**
     * The response payload is discarded, and only success or the caller's failure is reported.
     */
    override suspend fun setComment(matchId: Long, comment: String?): FeedResult<Unit> =
        when (val result = caller.call { token -> api.setPredictionComment(
            token,
            matchId,
            PredictionCommentRequestDto(comment)
        ) }) {
            is FeedResult.Success -> FeedResult.Success(Unit)
            is FeedResult.Failure -> result
        }

    /**
     * A success whose payload is null or rejected by the mapper becomes FeedError.GENERIC.
     */
    private fun toSummary(result: FeedResult<PredictionSalesSummaryDto?>): FeedResult<PredictionSalesSummary> =
        when (result) {
            is FeedResult.Success -> FeedDtoMapper.salesSummary(result.value)
                ?.let { FeedResult.Success(it) }
                ?: FeedResult.Failure(FeedError.GENERIC)
            is FeedResult.Failure -> result
        }

    private companion object {
        /**
         * Serves as both the request limit and the full-page test in hasMore.
         */
        const val PAGE_SIZE = 20
    }
}
