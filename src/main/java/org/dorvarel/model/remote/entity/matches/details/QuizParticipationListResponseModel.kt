package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's quiz participations.
 */
data class QuizParticipationListResponseModel<T>(
    @SerializedName("content") val content: List<T> = emptyList()
)
