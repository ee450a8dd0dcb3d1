package org.dorvarel.model.remote.api.rest.user

/** Daily quest client event; [nonce] defaults to [System.nanoTime]. */
data class ReportDailyQuestClientEventParams(
    val eventType: String,
    val delta: Int,
    private val nonce: Long = System.nanoTime()
)
