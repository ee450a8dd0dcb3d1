package org.dorvarel.domain.feed

/** Общий тип ошибки домена ленты. */
enum class FeedError { NO_CONNECTION, UNAUTHORIZED, FORBIDDEN, NOT_FOUND, PRICE_CHANGED, NOT_ENOUGH_BETCOINS, REJECTED, GENERIC }
