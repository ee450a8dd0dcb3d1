package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/** Comment of a prediction for a match; `comment` may be null. */
data class PredictionCommentDto(
    @SerializedName("match_id") val matchId: Long?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("can_comment") val canComment: Boolean?,
)
