/*
 * Gson request body for reporting a post, with a nullable reason string.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class ReportPostRequestDto(
    @SerializedName("reason")
    val reason: String?
)
