/*
 * Enumerates the card kinds a FeedItem carries in its type field, including an UNKNOWN value.
 */
package org.dorvarel.domain.feed

/** Типы карточек ленты. */
enum class FeedItemType {
    MATCH_BET,
    BETLIST_RESULT,
    ACHIEVEMENT_UNLOCKED,
    MISSION_COMPLETED,
    MATCH_COMMENTED,
    MATCH_LIKED,
    BATTLE,
    LEVEL_UP,
    USER_POST,
    AGENT_POST,
    TEAM_MATCH,
    TEAM_EVENT,
    UNKNOWN,
}
