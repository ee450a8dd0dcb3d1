package org.dorvarel.domain.feed

/** Задание в посте ленты: номер, название и звёзды. */
data class FeedMission(
    val number: Int?,
    val title: String,
    val stars: Int,
)
