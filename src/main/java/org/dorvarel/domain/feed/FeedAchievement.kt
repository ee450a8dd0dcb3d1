package org.dorvarel.domain.feed

/** Обложка достижения. */
data class FeedAchievement(val name: String, val description: String, val photoUrl: String?, val reward: Long?)
