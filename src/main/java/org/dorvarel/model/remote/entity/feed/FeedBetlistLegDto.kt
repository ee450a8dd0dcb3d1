/*
 * Gson maps one bet list leg JSON object onto nullable fields, with match and pick parsed as
 * nested DTOs.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class FeedBetlistLegDto(
    @SerializedName("state") val state: Int?,
    @SerializedName("locked") val locked: Boolean?,
    @SerializedName("match") val match: FeedMatchDto?,
    @SerializedName("pick") val pick: FeedPickDto?
)
