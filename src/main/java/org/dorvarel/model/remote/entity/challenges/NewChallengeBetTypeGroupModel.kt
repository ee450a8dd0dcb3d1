/*
 * Gson maps a bet-type group with its name, level and experience figures; every field is nullable,
 * so any key missing from the JSON arrives as null.
 */
package org.dorvarel.model.remote.entity.challenges

import com.google.gson.annotations.SerializedName

/**
 * The keys mix snake_case (user_available) with camelCase (displayColumns, expToNextLevel,
 * levelStartExp), and each annotation must match the server key exactly or that field stays null.
 */
data class NewChallengeBetTypeGroupModel(@SerializedName("id") val id: Long?,
                                         @SerializedName("level") val level: Int?,
                                         @SerializedName("name") val name: String?,
                                         @SerializedName("user_available") val userAvailable: Boolean?,
                                         @SerializedName("displayColumns") val displayColumns: Int?,
                                         @SerializedName("expToNextLevel") val expToNextLevel: Long?,
                                         @SerializedName("levelStartExp") val levelStartExp: Long?)
