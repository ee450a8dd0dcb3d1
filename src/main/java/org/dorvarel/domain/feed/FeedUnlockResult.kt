package org.dorvarel.domain.feed

/** Итог разблокировки: элемент ленты и баланс, если они известны. */
public data class FeedUnlockResult(
    val item: FeedItem?,
    val balance: Long?,
)
