package org.dorvarel.model.remote.entity.challenges

import com.google.gson.annotations.SerializedName

/**
 * One battle of a user's battle lists.
 */
data class NewUserBattleModel(
    @SerializedName("id") val id: Long
)
