package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

/**
 * A match quiz: one question per bet section.
 */
data class QuizModel(
    @SerializedName("questions") val questions: List<BetSectionModel> = emptyList(),
    @SerializedName("match") val match: MatchShortDetailsDataModel = MatchShortDetailsDataModel()
)
