/*
 * Collects fixed string identifiers in one singleton object, so every caller references the same
 * spelling instead of repeating literals.
 */
package org.dorvarel.services.analytics

object HomeActions {
    /**
     * Each value is the lowercase snake_case form of its constant name, and no two values repeat.
     */
    const val WIN_RATE = "win_rate"
    const val BEST_STREAK = "best_streak"
    const val GLOBAL_RANK = "global_rank"
    const val LIVE_ARENA_MATCH = "live_arena_match"
    /**
     * The paired match and view-all entries share a prefix, so a prefix test on the string groups
     * them by section.
     */
    const val LIVE_ARENA_VIEW_ALL = "live_arena_view_all"
    const val TOP_MATCHES_MATCH = "top_matches_match"
    const val TOP_MATCHES_VIEW_ALL = "top_matches_view_all"
    const val FEED = "feed"
    const val BATTLES = "battles"
    const val RANKING = "ranking"
    const val PRIVATE_LEAGUES = "private_leagues"
    const val COMPETITIONS = "competitions"
    const val MINIGAMES = "minigames"
    const val TV_BET = "tv_bet"
    const val BET_ODD = "bet_odd"
    const val FLASH_BET = "flash_bet"
    const val SPECIAL_OFFER = "special_offer"
    const val VIDEO_REWARD = "video_reward"
    const val DAILY_QUEST_CLAIM = "daily_quest_claim"
    const val DAILY_QUEST_TASK = "daily_quest_task"
}
