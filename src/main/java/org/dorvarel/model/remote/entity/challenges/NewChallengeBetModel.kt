/*
 * Gson maps a challenge bet entry: a numeric id plus bet details that are null when absent.
 */
package org.dorvarel.model.remote.entity.challenges

import com.google.gson.annotations.SerializedName

data class NewChallengeBetModel(@SerializedName("id") val id: Long,
                                @SerializedName("bet") val bet: NewChallengeBetDetailsModel?)
