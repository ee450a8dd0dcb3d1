package org.dorvarel.ui.fragment.home.controller

/** One teaser of the home feed strip; [score] only for match items that have one. */
data class HomeFeedPeekEntry(
    val id: Long,
    val name: String,
    val avatarUrl: String?,
    val text: String,
    val score: String?,
    val isLive: Boolean,
)
