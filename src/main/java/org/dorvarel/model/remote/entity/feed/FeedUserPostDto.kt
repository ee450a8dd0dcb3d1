/*
 * Maps the user_post_id, can_edit, review_status and review_reason JSON keys to nullable camelCase
 * properties; Gson leaves any missing key null.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class FeedUserPostDto(
    @SerializedName("user_post_id")
    val userPostId: Long?,
    @SerializedName("can_edit")
    val canEdit: Boolean?,
    @SerializedName("review_status")
    val reviewStatus: String?,
    @SerializedName("review_reason")
    val reviewReason: String?
)
