package org.dorvarel.model.remote.entity.quest

/**
 * The user's daily quests; the app reads none of its fields.
 */
class UserDailyQuestInstanceDto
