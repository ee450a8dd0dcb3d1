/*
 * Gson maps a created bet; because bet is Any?, Gson fills it with generic maps, lists, numbers or
 * strings.
 */
package org.dorvarel.model.remote.entity.challenges

import com.google.gson.annotations.SerializedName

data class NewChallengeCreatedBetModel(@SerializedName("id") val id: Long?,
                                       @SerializedName("bet") val bet: Any?)
