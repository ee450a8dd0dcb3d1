/*
 * Turns feed items into teaser entries for the home strip. `entries` runs each item through
 * `entry`, which needs both a text from `text` and an author name, or it drops the item. Surviving
 * entries are then de-duplicated by text and capped at three.
 */
package org.dorvarel.ui.fragment.home.controller

import org.dorvarel.domain.feed.FeedItem
import org.dorvarel.domain.feed.FeedMatchStatus

/**
 * Maps central-feed items to at most [MAX_ENTRIES] lightweight teasers for the home strip,
 * skipping items without usable text or author and entries that repeat an earlier text.
 */
object HomeFeedPeekMapper {
    const val MAX_ENTRIES = 3
    private const val MAX_TEXT_LENGTH = 160
    private const val MIN_TEXT_LENGTH = 12
    private val WHITESPACE = Regex("\\s+")

    /**
     * The sequence is lazy, so mapping stops once three distinct entries exist; `distinctBy` keeps
     * the first occurrence, so earlier items win.
     */
    fun entries(items: List<FeedItem>): List<HomeFeedPeekEntry> =
        items
            .asSequence()
            .mapNotNull(::entry)
            .distinctBy { it.text }
            .take(MAX_ENTRIES)
            .toList()

    private fun entry(item: FeedItem): HomeFeedPeekEntry? {
        val text = text(item) ?: return null
        val match = item.match
        val channel = item.channel
        val author = item.author

        // Falls back from channel to author, then non-blank league, then home team; if all are
        // null the item is skipped.
        val authorName = channel?.name
            ?: author?.name
            ?: match?.leagueName?.takeIf { it.isNotBlank() }
            ?: match?.home?.name
            ?: return null
        return HomeFeedPeekEntry(
            item.id,
            authorName,
            channel?.logoUrl ?: author?.photoUrl ?: match?.home?.photoUrl,
            text,
            score(item),
            match?.status == FeedMatchStatus.LIVE,
        )
    }

    private fun text(item: FeedItem): String? {
        // Order: whitespace-collapsed post text, achievement name, mission title, then "Home –
        // Away" only when both team names exist.
        val candidate =
            item.text
                ?.replace(WHITESPACE, " ")
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?: item.achievement?.name
                ?: item.mission?.title
                ?: listOfNotNull(item.match?.home?.name, item.match?.away?.name)
                    .takeIf { it.size == 2 }
                    ?.joinToString(" – ")
        val trimmed = candidate?.trim().orEmpty()
        if (trimmed.length < MIN_TEXT_LENGTH) return null
        // A 200-character text becomes its first 159 characters, trailing spaces trimmed, plus
        // "…".
        return if (trimmed.length <= MAX_TEXT_LENGTH) trimmed else trimmed.take(MAX_TEXT_LENGTH - 1).trimEnd() + "…"
    }

    private fun score(item: FeedItem): String? {
        val match = item.match ?: return null
        val home = match.scoreHome ?: return null
        val away = match.scoreAway ?: return null
        // A 0–0 score is shown only for live or finished matches; any non-zero total is shown
        // regardless of status.
        if (match.status != FeedMatchStatus.LIVE && match.status != FeedMatchStatus.FINISHED && home + away <= 0) {
            return null
        }
        return "$home–$away"
    }
}
