/*
 * Request body for joining a quiz; quizId is @Transient, so Gson skips it and sends only tierId
 * and bets.
 */
package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

data class CreateQuizParticipationModel(
    @Transient val quizId: Long,
    @SerializedName("tierId") val tierId: Long,
    @SerializedName("bets") val bets: List<PlaceBetRequestModel>
)
