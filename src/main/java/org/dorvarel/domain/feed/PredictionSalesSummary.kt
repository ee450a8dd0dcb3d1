package org.dorvarel.domain.feed

/** Summary of a prediction's sales: pricing, royalty and earnings. */
data class PredictionSalesSummary(
    val enabled: Boolean,
    val price: Long,
    val minPrice: Long,
    val maxPrice: Long,
    val presets: List<Long>,
    val royaltyPercent: Double,
    val earningPerSale: Long,
    val salesCount: Long,
    val totalEarned: Long,
    val unclaimed: Long,
)
