package org.dorvarel.model.remote.entity.quest

/**
 * Result of claiming a daily quest; the app reads none of its fields.
 */
class UserClaimDailyQuestResponseDto
