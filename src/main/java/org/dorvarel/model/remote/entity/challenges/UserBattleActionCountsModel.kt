package org.dorvarel.model.remote.entity.challenges

/**
 * Counts of the user's battles that wait for an action; the app reads none of its fields.
 */
class UserBattleActionCountsModel
