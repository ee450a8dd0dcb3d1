package org.dorvarel.domain.feed

/** Переводит успех, сохраняя отказ и исходные данные ошибки. */
inline fun <T, R> FeedResult<T>.map(transform: (T) -> R): FeedResult<R> = when (this) {
    is FeedResult.Success -> FeedResult.Success(transform(value))
    is FeedResult.Failure -> this
}
