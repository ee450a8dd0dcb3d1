package org.dorvarel.domain.feed

/** Прогноз в посте ленты: доступ, блокировка, цена, пики, комментарий и итог. */
data class FeedPrediction(
    val matchId: Long,
    val predictorId: Long,
    val access: PredictionAccess,
    val locked: Boolean,
    val forSale: Boolean,
    val price: Long?,
    val betsCount: Int,
    val picks: List<FeedPick>,
    val comment: String?,
    val commentPreview: String?,
    val outcome: BetOutcome,
    val stake: Long?,
)
