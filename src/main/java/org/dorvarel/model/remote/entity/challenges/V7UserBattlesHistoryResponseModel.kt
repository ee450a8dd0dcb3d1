package org.dorvarel.model.remote.entity.challenges

/**
 * A page of the user's battle history; the app reads none of its fields.
 */
class V7UserBattlesHistoryResponseModel
