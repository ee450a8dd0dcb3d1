package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

/**
 * Reply to a new quiz participation; participation is null when it was not created.
 */
data class QuizParticipationResponseModel(
    @SerializedName("participation") val participation: QuizParticipationModel? = null
)
