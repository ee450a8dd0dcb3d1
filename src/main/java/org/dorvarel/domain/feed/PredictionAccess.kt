package org.dorvarel.domain.feed

/** Доступ клиента к содержимому прогноза. */
public enum class PredictionAccess {
    LOCKED,
    PURCHASED,
    OWN,
    MATCH_COMPLETED,
}
