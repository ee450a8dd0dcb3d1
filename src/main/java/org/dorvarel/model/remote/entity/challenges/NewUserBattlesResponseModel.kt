package org.dorvarel.model.remote.entity.challenges

/**
 * A page of the user's available or private battles; the app reads none of its fields.
 */
class NewUserBattlesResponseModel
