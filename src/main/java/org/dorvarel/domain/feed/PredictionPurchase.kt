package org.dorvarel.domain.feed

/** Итог покупки: купленный прогноз и баланс, если он известен. */
public data class PredictionPurchase(
    val prediction: FeedPrediction,
    val balance: Long?,
)
