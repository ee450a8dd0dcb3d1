package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/** Page of the viewer's own predictions. */
data class MyPredictionsPageDto(
    @SerializedName("items") val items: List<MyPredictionDto>?,
    @SerializedName("totalItems") val totalItems: Int?,
)
