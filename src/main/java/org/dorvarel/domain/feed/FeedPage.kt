package org.dorvarel.domain.feed

/** Страница ленты/канала; [nextCursor] — курсор следующей страницы. */
data class FeedPage(
    val items: List<FeedItem>,
    val nextCursor: String?,
)
