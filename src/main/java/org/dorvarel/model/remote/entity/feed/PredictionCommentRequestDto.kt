package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/** Request body carrying a prediction comment. */
data class PredictionCommentRequestDto(
    @SerializedName("comment") val comment: String?,
)
