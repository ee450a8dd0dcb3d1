package org.dorvarel.domain.feed

/** Результат запроса ленты: значение или ошибка. */
sealed interface FeedResult<out T> {
    data class Success<T>(val value: T) : FeedResult<T>

    /**
     * Typed Nothing so, through out variance, it fits any FeedResult.
     */
    data class Failure(val error: FeedError) : FeedResult<Nothing>
}

/** Переводит успех, сохраняя отказ и исходные данные ошибки. */
inline fun <T, R> FeedResult<T>.map(transform: (T) -> R): FeedResult<R> = when (this) {
    is FeedResult.Success -> FeedResult.Success(transform(value))
    is FeedResult.Failure -> this
}
